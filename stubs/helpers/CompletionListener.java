// Stand-in for the Play Core review bookkeeping listener (the store's review service is absent here): kind 15 drops a finished request.
package helpers;

import reviewservice.ReviewSession;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

public class CompletionListener implements OnCompleteListener {
    private final ReviewSession session;
    private final int kind;
    private final TaskCompletionSource completion;

    public CompletionListener(ReviewSession session, int kind, TaskCompletionSource completion) {
        if (kind != 15) {
            throw new IllegalArgumentException("Unknown completion listener kind: " + kind);
        }
        this.session = session;
        this.kind = kind;
        this.completion = completion;
    }

    @Override
    public void onComplete(Task task) {
        switch (kind) {
            case 15:
                synchronized (session.lock) {
                    session.pendingTasks.remove(completion);
                }
                break;
            default:
                break;
        }
    }
}
