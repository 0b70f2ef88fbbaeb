/*
 * Static helpers that set up the Robolectric device and read back what the app did, all against
 * the shared test application. install builds a PackageInfo and registers it with the shadow
 * package manager, and installStore adds the store package with a launcher activity. offline
 * removes the active network. started and toast report what the app launched or showed. State set
 * here lasts for the rest of the current test.
 */
package com.dalronix.updateplayservices;

import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * The test device: installed packages, the network, and what the app started or toasted.
 */
final class Device {
    /**
     * This package name serves both as the installed store package and as the prefix of its
     * launcher activity.
     */
    static final String STORE = "com.android.vending";

    static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    static PackageInfo install(String packageName, String label, String versionName, long versionCode, long updated, boolean system) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.versionName = versionName;
        info.setLongVersionCode(versionCode);
        // The first install time is set one day (86,400,000 ms) before the given update time. For
        // example, updated = 1,700,000,000,000 gives 1,699,913,600,000.
        info.firstInstallTime = updated - 86_400_000L;
        info.lastUpdateTime = updated;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        info.applicationInfo.nonLocalizedLabel = label;
        // A system app gets FLAG_SYSTEM; any other app gets no flags at all.
        info.applicationInfo.flags = system ? ApplicationInfo.FLAG_SYSTEM : 0;
        shadowOf(app().getPackageManager()).installPackage(info);
        return info;
    }

    /** The store app, with a launcher entry. */
    static PackageInfo installStore() {
        // Tests compare against these exact values, such as "41.2.21" and 84122100.
        PackageInfo store = install(STORE, "Play Store", "41.2.21", 84122100, 1_700_000_000_000L, true);
        ComponentName main = new ComponentName(STORE, STORE + ".Main");
        PackageManager manager = app().getPackageManager();
        // The MAIN/LAUNCHER filter on STORE.Main lets a launch for the store package resolve to
        // that activity.
        shadowOf(manager).addActivityIfNotPresent(main);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(manager).addIntentFilterForActivity(main, filter);
        return store;
    }

    static void offline() {
        // A null active network is how the app sees that there is no connection.
        shadowOf((ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    /** Starting an intent that no activity resolves throws, as on a device. */
    static void checkActivities() {
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
    }

    static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    static String started() {
        Intent intent = nextStarted();
        if (intent == null) {
            return null;
        }
        // An explicit intent reports its class name; an implicit one reports its action, a space
        // and its data. With no data this gives "android.settings.SYSTEM_UPDATE_SETTINGS null".
        return intent.getComponent() != null ? intent.getComponent().getClassName() : intent.getAction() + " " + intent.getDataString();
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /**
     * Formats in the JVM's default zone and locale, so comparisons hold only while the screen
     * formats the same way.
     */
    static String time(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(millis));
    }
}
