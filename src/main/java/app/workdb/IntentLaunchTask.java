package app.workdb;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import app.model.InfoItem;

import review.ReviewClient;

/**
 * kind 18 starts the intent on the activity. Built with a package name it holds that package and
 * the package manager and makes its detail rows; built with a review client it holds that client.
 */
public final class IntentLaunchTask implements Runnable {
    public final Activity activity;
    public final int kind;
    public final Intent intent;
    public Object packageName;
    public Object packageManager;
    public Object delegate;

    public IntentLaunchTask(Activity activity, int kind, Intent intent) {
        this.activity = activity;
        this.kind = kind;
        this.intent = intent;
    }

    public IntentLaunchTask(Activity activity, String packageName) {
        this(activity, -1, null);
        this.packageName = packageName;
        this.packageManager = activity.getPackageManager();
    }

    public IntentLaunchTask(ReviewClient client) {
        this(null, -1, null);
        this.delegate = client;
    }

    /**
     * Row 0 is the version name and code, any other row the target SDK; "[unavailable]" when the
     * package is not installed.
     */
    public final InfoItem createItem(int row) {
        String label = row == 0 ? "version" : "target sdk";
        try {
            PackageInfo info = ((PackageManager) packageManager).getPackageInfo((String) packageName, 0);
            String value = row == 0 ? info.versionName + " (" + info.getLongVersionCode() + ")"
                    : String.valueOf(info.applicationInfo.targetSdkVersion);
            return new InfoItem(label, value);
        } catch (PackageManager.NameNotFoundException e) {
            return new InfoItem(label, "[unavailable]");
        }
    }

    @Override
    public final void run() {
        switch (kind) {
            case 18:
                activity.startActivity(intent);
                break;
            default:
                break;
        }
    }
}
