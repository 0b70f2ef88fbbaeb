package app.workdb;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.format.Formatter;
import android.view.View;
import android.widget.FrameLayout;

import app.model.AppInfo;

import java.io.File;

/**
 * Built on an ad include's view, the binding of its root FrameLayout; built on a Context, the
 * lookup of installed apps.
 */
public final class AdContainerBinding {
    public final FrameLayout container;
    public final Context context;

    public AdContainerBinding(FrameLayout container) {
        this.container = container;
        this.context = container.getContext();
    }

    public AdContainerBinding(Context context) {
        this.container = null;
        this.context = context;
    }

    public static AdContainerBinding bind(View view) {
        return new AdContainerBinding((FrameLayout) view);
    }

    /**
     * The installed package's label, icon, version, apk size and times. A package that is not
     * installed gives its name as label and nothing else.
     */
    public AppInfo getAppInfo(String packageName) {
        AppInfo info = new AppInfo();
        info.packageName = packageName;
        info.appName = packageName;
        PackageManager manager = context.getPackageManager();
        try {
            PackageInfo packageInfo = manager.getPackageInfo(packageName, 0);
            ApplicationInfo applicationInfo = packageInfo.applicationInfo;
            info.versionName = packageInfo.versionName;
            info.installTime = packageInfo.firstInstallTime;
            info.updateTime = packageInfo.lastUpdateTime;
            if (applicationInfo != null) {
                info.appName = String.valueOf(applicationInfo.loadLabel(manager));
                info.icon = applicationInfo.loadIcon(manager);
                long bytes = applicationInfo.sourceDir == null ? 0 : new File(applicationInfo.sourceDir).length();
                info.size = Formatter.formatShortFileSize(context, bytes);
                CharSequence description = applicationInfo.loadDescription(manager);
                info.summary = description == null ? "No description" : String.valueOf(description);
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return info;
    }
}
