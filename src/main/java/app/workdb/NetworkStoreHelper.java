/*
 * Static helpers: a connectivity check, and a shortcut to the store app's own page through
 * AppStoreUtils.
 */
package app.workdb;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import util.AppStoreUtils;

/**
 * Connectivity and the store's own details page.
 */
public final class NetworkStoreHelper {

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing connectivity service or no active network both count as offline, and so does a
        // network that is present but not connected.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static void openPlayStoreDetails(Activity activity) {
        AppStoreUtils.openAppDetails(activity, "com.android.vending");
    }
}
