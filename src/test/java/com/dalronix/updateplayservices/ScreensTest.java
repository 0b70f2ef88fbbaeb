/*
 * Opens every screen in Robolectric and checks that it came up properly. open() points the given
 * intent at the class, runs queued main-thread work, and requires exactly one content child, an
 * activity that is not finishing, and the RESUMED state for AppCompat screens. assertToolbarTitle
 * builds on open() to compare toolbar titles. Screens that need input get it through extras: a
 * package name under "AppModel" or "package_name", or a page under "HTML_URL".
 */
package com.dalronix.updateplayservices;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.Lifecycle;

import com.dalronix.updateplayservices.views.IntroActivity;
import com.dalronix.updateplayservices.views.appsupdate.AppDetailActivity;
import com.dalronix.updateplayservices.views.appsupdate.AppPermissionDetailsActivity;
import com.dalronix.updateplayservices.views.appsupdate.AppsListActivity;
import com.dalronix.updateplayservices.views.playtools.DeveloperModeActivity;
import com.dalronix.updateplayservices.views.playtools.PlayToolsActivity;
import com.dalronix.updateplayservices.views.playtools.StopPlayVideoActivity;
import com.dalronix.updateplayservices.views.playtools.StopUpdateAppsActivity;
import com.dalronix.updateplayservices.views.playtools.StoreHistoryActivity;
import com.dalronix.updateplayservices.views.playtools.StoreNotificationActivity;
import com.dalronix.updateplayservices.views.playtools.StoreThemeActivity;
import com.dalronix.updateplayservices.views.playtools.UpdateAppsNetworkActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * Every activity of the manifest opens: it reaches RESUMED with its layout and its title.
 */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    private static Activity open(Class<? extends Activity> type, Intent intent) {
        // setClass changes the caller's intent in place and returns it. A shared intent can still
        // be reused because every call sets its class again first.
        Activity activity = Robolectric.buildActivity(type, intent.setClass(RuntimeEnvironment.getApplication(), type)).setup().get();
        ShadowLooper.idleMainLooper();
        ViewGroup content = activity.findViewById(android.R.id.content);
        // One child means a single root layout was set. Zero children means no layout, and
        // finishing usually means the screen gave up on its input. The class simple name is the
        // failure message.
        assertTrue(type.getSimpleName(), content.getChildCount() == 1 && !activity.isFinishing());
        // Only AppCompat screens are checked for RESUMED, since a plain Activity has no
        // getLifecycle.
        if (activity instanceof AppCompatActivity) {
            assertEquals(type.getSimpleName(), Lifecycle.State.RESUMED, ((AppCompatActivity) activity).getLifecycle().getCurrentState());
        }
        return activity;
    }

    private static void assertToolbarTitle(String title, Class<? extends Activity> type, Intent intent) {
        // A screen without R.id.toolbar gives a null here, so the test fails on that screen.
        Toolbar toolbar = open(type, intent).findViewById(R.id.toolbar);
        assertEquals(type.getSimpleName(), title, String.valueOf(toolbar.getTitle()));
    }

    @Test
    public void toolbarScreensOpenWithTheirTitles() {
        Intent none = new Intent();
        // Same-named classes exist in both the views.update and update packages, so the names are
        // written in full.
        assertToolbarTitle("More Help", com.dalronix.updateplayservices.views.update.HelpActivity.class, none);
        assertToolbarTitle("Update Play Info", com.dalronix.updateplayservices.views.update.OriginalActivity.class, none);
        assertToolbarTitle("Update Play Info", com.dalronix.updateplayservices.views.update.StoreErrorsHelpActivity.class, none);
        assertToolbarTitle("Update Play Info", com.dalronix.updateplayservices.views.update.UpdateActivity.class, none);
        assertToolbarTitle("Update Play Info", com.dalronix.updateplayservices.views.update.UpdateDashboardActivity.class, none);
        assertToolbarTitle("Update Play Info", com.dalronix.updateplayservices.views.update.UpdateFitActivity.class, none);
        assertToolbarTitle("Update Play Info", PlayToolsActivity.class, none);
        assertToolbarTitle("Play Store Video Guide", StopPlayVideoActivity.class, none);
        assertToolbarTitle("Play Store Apps Guide", StopUpdateAppsActivity.class, none);
        assertToolbarTitle("Play Store History", StoreHistoryActivity.class, none);
        assertToolbarTitle("Play Store Notification Guide", StoreNotificationActivity.class, none);
        assertToolbarTitle("Play Store Theme Guide", StoreThemeActivity.class, none);
        assertToolbarTitle("Play Store Apps Guide", UpdateAppsNetworkActivity.class, none);
        assertToolbarTitle("Developer Mode Guide", DeveloperModeActivity.class, none);
        // The apps list title comes from a string resource rather than a literal.
        assertToolbarTitle(RuntimeEnvironment.getApplication().getString(R.string.open_apps), AppsListActivity.class, none);
        String self = RuntimeEnvironment.getApplication().getPackageName();
        String label = RuntimeEnvironment.getApplication().getString(R.string.app_name);
        // The app's own package is passed, so the detail screen's title is this app's label.
        assertToolbarTitle(label, AppDetailActivity.class, new Intent().putExtra("AppModel", self));
        // The package is installed first so the permission screen can look it up and show its
        // label "Notes".
        Device.install("com.example.notes", "Notes", "2.3", 23, 1_700_000_000_000L, false);
        assertToolbarTitle("Notes", AppPermissionDetailsActivity.class, new Intent().putExtra("package_name", "com.example.notes"));
    }

    @Test
    public void otherScreensOpen() {
        Intent none = new Intent();
        // These screens are checked only for opening, with no toolbar title comparison.
        open(com.dalronix.updateplayservices.serviceserror.SplashActivity.class, none);
        open(IntroActivity.class, none);
        open(com.dalronix.updateplayservices.views.update.DashBoard.class, none);
        open(com.dalronix.updateplayservices.serviceserror.MainActivity.class, none);
        open(com.dalronix.updateplayservices.serviceserror.WebViewActivity.class, new Intent().putExtra("HTML_URL", "error-905.html"));
        // These are the update package's screens, which share simple names with the views.update
        // ones.
        open(com.dalronix.updateplayservices.update.DashBoard.class, none);
        open(com.dalronix.updateplayservices.update.HelpActivity.class, none);
        open(com.dalronix.updateplayservices.update.OriginalActivity.class, none);
        open(com.dalronix.updateplayservices.update.UpdateActivity.class, none);
        open(com.dalronix.updateplayservices.update.UpdateDashboardActivity.class, none);
        open(com.dalronix.updateplayservices.update.UpdateFitActivity.class, none);
    }
}
