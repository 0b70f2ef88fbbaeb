/*
 * One Runnable type serves several destinations: run() reads the kind fixed at construction and
 * starts the matching screen from the stored activity.
 */
package listener;

import android.app.Activity;
import android.content.Intent;

import com.dalronix.updateplayservices.views.update.DashBoard;
import com.dalronix.updateplayservices.views.update.OriginalActivity;
import com.dalronix.updateplayservices.views.update.UpdateActivity;
import com.dalronix.updateplayservices.views.update.UpdateFitActivity;

/**
 * Runs after an ad step: kind 0 opens OriginalActivity, 1 UpdateFitActivity, 9 UpdateActivity;
 * kind 2 opens the DashBoard and ends the intro.
 */
public final class ActivityCallback implements Runnable {
    public final int kind;
    public final Activity activity;

    public ActivityCallback(int kind, Activity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void run() {
        // Any kind other than 0, 1 or 2 falls to the default branch, so 9 and any unknown value
        // both open UpdateActivity. Only kind 2 finishes the calling activity; after the other
        // kinds the user can go back to it.
        switch (kind) {
            case 0:
                activity.startActivity(new Intent(activity, OriginalActivity.class));
                break;
            case 1:
                activity.startActivity(new Intent(activity, UpdateFitActivity.class));
                break;
            case 2:
                activity.startActivity(new Intent(activity, DashBoard.class));
                // The activity finishes after the start, so the DashBoard ends up on top and back
                // does not return to the calling screen.
                activity.finish();
                break;
            default:
                activity.startActivity(new Intent(activity, UpdateActivity.class));
                break;
        }
    }
}
