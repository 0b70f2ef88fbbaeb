// Stand-in for the Play in-app review request steps (the store's review service is absent here): kind 0 connects, kind 2 requests.
package reviewservice;

import android.os.Bundle;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.TaskCompletionSource;

import review.ReviewResultError;
import reviewerrors.ReviewErrorCodes;

public class ReviewTask implements Runnable {
    private final Object host;
    private final TaskCompletionSource completion;
    private final Object next;
    private final int kind;

    public ReviewTask(Object host, TaskCompletionSource completion, Object next, int kind) {
        if (kind != 0 && kind != 2) {
            throw new IllegalArgumentException("Unknown review task kind: " + kind);
        }
        this.host = host;
        this.completion = completion;
        this.next = next;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                ReviewSession session = (ReviewSession) host;
                if (!session.bind((Runnable) next)) {
                    String message = "Review Error(-100): " + ReviewErrorCodes.messages.get(-100);
                    completion.setException(new ReviewResultError(new Status(-100, message)));
                }
                break;
            // Kind 2 completes with an empty Bundle without calling the bound service, unlike Play
            // Core, whose request asks the Play Store review service for the review flow.
            case 2:
                completion.setResult(new Bundle());
                break;
            default:
                break;
        }
    }
}
