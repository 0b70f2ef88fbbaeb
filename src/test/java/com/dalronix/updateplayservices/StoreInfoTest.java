/*
 * Checks the Play Store screens under Robolectric: the update dashboard, the update, original and
 * fit screens, and the play tools screen with its guides. Each test first sets the device state
 * through Device (store installed, offline, activity checks) and only then opens a screen, which
 * is expected to show that state as soon as it opens. Click handlers are called directly with a
 * null view. Their result is read back through Device.started() and compared with an activity
 * class name, a launcher class or an action-and-URI string. Device.toast() is read instead when a
 * click should only show a message.
 */
package com.dalronix.updateplayservices;

import static com.dalronix.updateplayservices.Device.STORE;
import static com.dalronix.updateplayservices.Device.started;
import static com.dalronix.updateplayservices.Device.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.pm.PackageInfo;
import android.graphics.Color;
import android.view.View;

import com.dalronix.updateplayservices.views.playtools.DeveloperModeActivity;
import com.dalronix.updateplayservices.views.playtools.PlayToolsActivity;
import com.dalronix.updateplayservices.views.playtools.StopPlayVideoActivity;
import com.dalronix.updateplayservices.views.playtools.StopUpdateAppsActivity;
import com.dalronix.updateplayservices.views.playtools.StoreHistoryActivity;
import com.dalronix.updateplayservices.views.playtools.StoreNotificationActivity;
import com.dalronix.updateplayservices.views.playtools.StoreThemeActivity;
import com.dalronix.updateplayservices.views.playtools.UpdateAppsNetworkActivity;
import com.dalronix.updateplayservices.views.update.OriginalActivity;
import com.dalronix.updateplayservices.views.update.UpdateActivity;
import com.dalronix.updateplayservices.views.update.UpdateDashboardActivity;
import com.dalronix.updateplayservices.views.update.UpdateFitActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class StoreInfoTest {
    /**
     * An implicit start is expected as the action, a space and the data URI; here that URI is a
     * market details link for STORE.
     */
    private static final String STORE_PAGE = "android.intent.action.VIEW market://details?id=" + STORE;
    /**
     * Explicit starts are compared by class name only.
     */
    private static final String STORE_LAUNCH = STORE + ".Main";
    private static final String STORE_SETTINGS = "com.google.android.finsky.activities.SettingsActivity";

    /**
     * setup() runs create through resume. Idling then runs whatever the screen posted to the main
     * looper, so texts and visibility are final before any assertion.
     */
    private static <T extends android.app.Activity> T open(Class<T> type) {
        T activity = Robolectric.buildActivity(type).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    @Test
    public void updatePlayInfoShowsTheStoresVersionAndLeadsOn() {
        // Kept for its lastUpdateTime, which both info screens must show as Device.time formats
        // it.
        PackageInfo store = Device.installStore();
        UpdateDashboardActivity info = open(UpdateDashboardActivity.class);
        assertEquals(info.getString(R.string.updateplay_title), info.statusText.getText().toString());
        assertEquals(View.VISIBLE, info.detailsLayout.getVisibility());
        // Each detail line is its label string, a space and the value, e.g. the version name label
        // followed by " 41.2.21".
        assertEquals(info.getString(R.string.info_version_name) + " 41.2.21", info.versionNameText.getText().toString());
        assertEquals(info.getString(R.string.info_version_code) + " 84122100", info.versionCodeText.getText().toString());
        assertEquals(info.getString(R.string.info_updated_time) + " " + Device.time(store.lastUpdateTime), info.updateTimeText.getText().toString());
        // Each click is checked against the next start before the following click is made.
        info.onClickAppinfo(null);
        assertEquals(STORE_PAGE, started());
        info.onClickUpdateActivity(null);
        assertEquals(UpdateActivity.class.getName(), started());
        info.onClickOriginalActivity(null);
        assertEquals(OriginalActivity.class.getName(), started());
        info.onClickUpdateFitActivity(null);
        assertEquals(UpdateFitActivity.class.getName(), started());
        info.onClicklaunch(null);
        assertEquals(STORE_LAUNCH, started());
        info.onClickUpdateHelpActivity(null);
        // Help is expected to open the store's Play Protect deep-link screen.
        assertEquals("com.google.android.finsky.protect.impl.PlayProtectHomeDeepLinkActivity", started());
        // After Device.checkActivities(), the same help click must start nothing at all.
        Device.checkActivities();
        info.onClickUpdateHelpActivity(null);
        assertNull(started());
    }

    @Test
    public void updatePlayInfoOfflineHidesTheDetailsAndAsksForInternet() {
        Device.installStore();
        // Set before opening so the screen comes up already offline.
        Device.offline();
        UpdateDashboardActivity info = open(UpdateDashboardActivity.class);
        assertEquals(View.GONE, info.detailsLayout.getVisibility());
        assertEquals(info.getString(R.string.need_internet_msg), info.statusText.getText().toString());
        assertEquals(Color.RED, info.statusText.getCurrentTextColor());
        // While offline, the info click only toasts the same message the status line shows.
        info.onClickAppinfo(null);
        assertEquals(info.getString(R.string.need_internet_msg), toast());
        assertNull(started());
    }

    @Test
    public void updatePlayInfoWithoutTheStoreHidesTheDetails() {
        // With no store installed, the details hide but the status keeps its normal title, unlike
        // the offline case.
        UpdateDashboardActivity info = open(UpdateDashboardActivity.class);
        assertEquals(View.GONE, info.detailsLayout.getVisibility());
        assertEquals(info.getString(R.string.updateplay_title), info.statusText.getText().toString());
    }

    @Test
    public void storeScreensLaunchTheStoreItsSettingsAndItsPage() {
        Device.installStore();
        UpdateActivity update = open(UpdateActivity.class);
        update.onClickGoLaunchPlayStore(null);
        assertEquals(STORE_LAUNCH, started());
        update.onClickGoLaunchSettings(null);
        // Settings opens the store's own settings activity by its class name.
        assertEquals(STORE_SETTINGS, started());
        update.onClickGoPlayStoreDetails(null);
        assertEquals(STORE_PAGE, started());
        OriginalActivity original = open(OriginalActivity.class);
        original.onClickGoLaunch(null);
        assertEquals(STORE_LAUNCH, started());
        original.onClickGoPlayStoreDetails(null);
        assertEquals(STORE_PAGE, started());
        UpdateFitActivity fit = open(UpdateFitActivity.class);
        fit.onClickGoLaunch(null);
        assertEquals(STORE_LAUNCH, started());
        fit.onClickGoPlayStoreDetails(null);
        assertEquals(STORE_PAGE, started());
        // The toolbar's home item is expected to close the screen.
        org.robolectric.Shadows.shadowOf(fit).clickMenuItem(android.R.id.home);
        assertTrue(fit.isFinishing());
    }

    @Test
    public void settingsFallBackToLaunchingTheStoreAndAMissingStoreIsToasted() {
        // Called before the store exists, so the launch click is expected to toast text that
        // begins with a Java exception class name.
        Device.checkActivities();
        UpdateActivity update = open(UpdateActivity.class);
        update.onClickGoLaunchPlayStore(null);
        assertTrue(toast().startsWith("java.lang."));
        Device.installStore();
        // Even with the store installed, the settings click lands on the store's launcher entry
        // rather than STORE_SETTINGS while checkActivities holds, and the stop-video guide does
        // the same.
        update.onClickGoLaunchSettings(null);
        assertEquals(STORE_LAUNCH, started());
        StopPlayVideoActivity guide = open(StopPlayVideoActivity.class);
        guide.onClickGoLaunchSettings(null);
        assertEquals(STORE_LAUNCH, started());
    }

    @Test
    public void storeScreensOfflineOnlyToast() {
        Device.installStore();
        Device.offline();
        UpdateActivity update = open(UpdateActivity.class);
        update.onClickGoLaunchSettings(null);
        // Each screen has its own offline message: no_network here and on the original screen,
        // need_internet_msg on the fit screen, and error_network on the history and developer
        // screens.
        assertEquals(update.getString(R.string.no_network), toast());
        OriginalActivity original = open(OriginalActivity.class);
        original.onClickGoPlayStoreDetails(null);
        assertEquals(update.getString(R.string.no_network), toast());
        UpdateFitActivity fit = open(UpdateFitActivity.class);
        fit.onClickGoLaunch(null);
        assertEquals(update.getString(R.string.need_internet_msg), toast());
        StoreHistoryActivity history = open(StoreHistoryActivity.class);
        history.onClickGoPlayStoreDetails(null);
        assertEquals(update.getString(R.string.error_network), toast());
        DeveloperModeActivity developer = open(DeveloperModeActivity.class);
        developer.onClickGoLaunchPlayStore(null);
        assertEquals(update.getString(R.string.error_network), toast());
        // No click in this test may have started a screen.
        assertNull(started());
    }

    @Test
    public void playToolsShowTheStoreAndOpenEachGuide() {
        // The tools screen must show the online status and the same version details as the
        // dashboard, under its own labels, and must open each guide from its own handler.
        PackageInfo store = Device.installStore();
        PlayToolsActivity tools = open(PlayToolsActivity.class);
        assertEquals(tools.getString(R.string.online), tools.statusNetwork.getText().toString());
        assertEquals(tools.getString(R.string.title_version_app) + " 41.2.21", tools.versionName.getText().toString());
        assertEquals(tools.getString(R.string.title_version_code_app) + " 84122100", tools.versionCode.getText().toString());
        assertEquals(tools.getString(R.string.title_version_updated_app) + " " + Device.time(store.lastUpdateTime), tools.lastUpdate.getText().toString());
        tools.onClickStoreNotify(null);
        assertEquals(StoreNotificationActivity.class.getName(), started());
        tools.onClickStopPlayVideo(null);
        assertEquals(StopPlayVideoActivity.class.getName(), started());
        tools.onClickDeveloper(null);
        assertEquals(DeveloperModeActivity.class.getName(), started());
        tools.onClickStopUpdateActivity(null);
        assertEquals(StopUpdateAppsActivity.class.getName(), started());
        tools.onClickStoreHistory(null);
        assertEquals(StoreHistoryActivity.class.getName(), started());
        tools.onClickAppNetwork(null);
        assertEquals(UpdateAppsNetworkActivity.class.getName(), started());
        tools.onClickStoreTheme(null);
        assertEquals(StoreThemeActivity.class.getName(), started());
        tools.onClicklaunch(null);
        assertEquals(STORE_LAUNCH, started());
    }

    @Test
    public void playToolsOfflineShowTheNetworkErrorInRed() {
        // No store is installed here; being offline alone is expected to set the red network error
        // and hide the progress bar.
        Device.offline();
        PlayToolsActivity tools = open(PlayToolsActivity.class);
        assertEquals(tools.getString(R.string.error_network), tools.statusNetwork.getText().toString());
        assertEquals(Color.RED, tools.statusNetwork.getCurrentTextColor());
        assertEquals(View.GONE, tools.procebar.getVisibility());
    }

    @Test
    public void eachGuideKeepsItsBannerForItsLifecycle() {
        // Each guide and the tools screen must hold a created banner once set up.
        assertNotNull(open(StopPlayVideoActivity.class).bannerAd);
        assertNotNull(open(StopUpdateAppsActivity.class).bannerAd);
        assertNotNull(open(DeveloperModeActivity.class).bannerAd);
        assertNotNull(open(StoreHistoryActivity.class).bannerAd);
        assertNotNull(open(StoreNotificationActivity.class).bannerAd);
        assertNotNull(open(StoreThemeActivity.class).bannerAd);
        assertNotNull(open(UpdateAppsNetworkActivity.class).bannerAd);
        assertNotNull(open(PlayToolsActivity.class).bannerAd);
    }
}
