package listeners;

import android.util.Log;

import com.dalronix.updateplayservices.views.appsupdate.AppDetailActivity;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/**
 * kind 11: the end of the detail screen's review request. A failed request (no store review
 * service) is logged and the screen goes on.
 */
public final class ResultListener implements OnCompleteListener {
    public final int kind;
    public final AppDetailActivity activity;

    public ResultListener(int kind, AppDetailActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onComplete(Task task) {
        if (task.isSuccessful()) {
            Log.d(activity.logTag, "review request done");
        } else {
            Log.d(activity.logTag, "review request failed: " + task.getException().getMessage());
        }
    }
}
