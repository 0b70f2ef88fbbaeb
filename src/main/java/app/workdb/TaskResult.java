/*
 * Deferred step that starts the app detail screen for one app. Only the package name is sent,
 * under the extra key AppModel, not the whole AppInfo object.
 */
package app.workdb;

import android.app.Activity;
import android.content.Intent;

import app.model.AppInfo;

import com.dalronix.updateplayservices.views.appsupdate.AppDetailActivity;

/**
 * kind 17 opens the detail screen of the app.
 */
public final class TaskResult implements Runnable {
    public final Activity activity;
    public final AppInfo appInfo;
    public final int kind;

    public TaskResult(Activity activity, AppInfo appInfo, int kind) {
        this.activity = activity;
        this.appInfo = appInfo;
        this.kind = kind;
    }

    @Override
    public final void run() {
        // Any kind other than 17 does nothing.
        switch (kind) {
            case 17:
                Intent intent = new Intent(activity, AppDetailActivity.class);
                // appInfo must be non-null here, or run throws a NullPointerException.
                intent.putExtra("AppModel", appInfo.packageName);
                activity.startActivity(intent);
                break;
            default:
                break;
        }
    }
}
