package util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

/**
 * Store pages, the system app-info screen, rating and sharing.
 */
public final class AppStoreUtils {

    /**
     * Whether the package is installed with at least minVersionCode; a negative minimum takes any version.
     */
    public static boolean isPackageInstalled(Context context, String packageName, int minVersionCode) {
        try {
            long versionCode = context.getPackageManager().getPackageInfo(packageName, 0).getLongVersionCode();
            return minVersionCode < 0 || versionCode >= minVersionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * The package's page in the store app, or on the web when no store app handles it.
     */
    public static void openAppDetails(Activity activity, String packageName) {
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException e) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        }
    }

    public static void openAppInfo(Activity activity, String packageName) {
        activity.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + packageName)));
    }

    public static void rateApp(Activity activity, String packageName) {
        openAppDetails(activity, packageName);
    }

    public static void shareApp(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + activity.getPackageName());
        activity.startActivity(Intent.createChooser(intent, "Share"));
    }
}
