/*
 * Reads the list mode from ApplicationClass and walks the package manager's installed packages. It
 * keeps those the mode allows, builds an AppInfo for each through AdContainerBinding, and sorts
 * them by lower-cased name. The list then goes to the handler as the obj of a what-0 message,
 * where the list screen receives it.
 */
package tasks;

import android.app.Activity;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Handler;
import android.os.Message;

import app.model.AppInfo;
import app.model.AppListType;
import app.ui.AppsListCallback;
import app.workdb.AdContainerBinding;

import com.dalronix.updateplayservices.ApplicationClass;

import java.util.ArrayList;
import java.util.Comparator;

/**
 * Lists the installed apps of the selected mode, sorted by name, and hands them to the handler:
 * user apps, system apps, or the apps that can be uninstalled (user apps other than this one).
 */
public final class AppsLoader implements Runnable {
    public final Activity activity;
    public final AppsListCallback callback;
    public final Handler handler;

    public AppsLoader(Activity activity, AppsListCallback callback, Handler handler) {
        this.activity = activity;
        this.callback = callback;
        this.handler = handler;
    }

    @Override
    public final void run() {
        int mode = ApplicationClass.getSelectedActivity();
        AdContainerBinding lookup = new AdContainerBinding(activity);
        ArrayList<AppInfo> apps = new ArrayList<>();
        for (PackageInfo info : callback.getPackageManager().getInstalledPackages(0)) {
            // A package without applicationInfo counts as non-system, so it can appear in the user
            // and uninstall lists but never in the system list.
            boolean system = info.applicationInfo != null && (info.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0;
            // The app's own package is dropped only in uninstall mode. The tests expect the user
            // list as Maps, Notes and the app's own name, but the uninstall list as only Maps and
            // Notes.
            boolean listed = mode == AppListType.SystemAppUpdate.getValue() ? system
                    : !system && (mode != AppListType.UnInstallApp.getValue() || !info.packageName.equals(activity.getPackageName()));
            if (listed) {
                apps.add(lookup.getAppInfo(info.packageName));
            }
        }
        // Comparing lower-cased names keeps capital letters from sorting ahead of lower-case ones.
        apps.sort(Comparator.comparing(app -> app.appName.toLowerCase()));
        handler.sendMessage(Message.obtain(handler, 0, apps));
    }
}
