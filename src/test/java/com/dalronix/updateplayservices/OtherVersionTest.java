/*
 * Robolectric tests for the dashboard, store status, store action and help screens in the update
 * package, together with their ad behaviour. Ad fill is switched by static flags on the ad
 * classes, and AdManager keeps a static instance and click count; noAds resets all four after each
 * test so no state leaks into later tests. Screens open through open(), which also runs queued
 * main-thread work, and outcomes are read with Device.started and Device.toast. Whether
 * Device.installStore ran first decides whether the store buttons start store activities or only
 * toast the not-installed message.
 */
package com.dalronix.updateplayservices;

import static com.dalronix.updateplayservices.Device.started;
import static com.dalronix.updateplayservices.Device.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.sdk.AppLovinSdk;
import com.dalronix.updateplayservices.serviceserror.MainActivity;
import com.dalronix.updateplayservices.update.DashBoard;
import com.dalronix.updateplayservices.update.HelpActivity;
import com.dalronix.updateplayservices.update.OriginalActivity;
import com.dalronix.updateplayservices.update.UpdateActivity;
import com.dalronix.updateplayservices.update.UpdateDashboardActivity;
import com.dalronix.updateplayservices.update.UpdateFitActivity;
import com.facebook.ads.NativeAdBase;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import ads.applovin.AdManager;
import ads.applovin.SdkInitListener;

/**
 * The other app version's screens, started directly.
 */
@RunWith(RobolectricTestRunner.class)
public class OtherVersionTest {

    @After
    public void noAds() {
        // Without this reset, a filled ad, a cached manager or a nonzero click count from one test
        // could carry into later tests.
        MaxInterstitialAd.fills = false;
        NativeAdBase.fills = false;
        AdManager.instance = null;
        AdManager.clickCount = 0;
    }

    private static <T extends android.app.Activity> T open(Class<T> type) {
        T activity = Robolectric.buildActivity(type).setup().get();
        // Runs tasks posted during setup, so views are final before any assertion.
        ShadowLooper.idleMainLooper();
        return activity;
    }

    /** The interstitial is loaded once the SDK has started, as the splash starts it. */
    private static void interstitialReady(android.app.Activity activity) {
        MaxInterstitialAd.fills = true;
        // The cached manager is cleared so getInstance builds a fresh one bound to this activity.
        AdManager.instance = null;
        AdManager manager = AdManager.getInstance(activity);
        manager.loadInterstitial(activity);
        // Starting the SDK with the listener and then idling lets the pending load finish before
        // isReady is checked.
        AppLovinSdk.initializeSdk(activity, new SdkInitListener(manager));
        ShadowLooper.idleMainLooper();
        assertTrue(manager.interstitialAd.isReady());
    }

    @Test
    public void storeInfoTileShowsTheInterstitialOnEveryFourthReadyClick() {
        DashBoard board = open(DashBoard.class);
        // Before any ad is ready, the tile opens the screen directly.
        board.findViewById(R.id.playstore).performClick();
        assertEquals(UpdateDashboardActivity.class.getName(), started());
        interstitialReady(board);
        // Once the ad is ready, the first three clicks still start the screen straight away.
        for (int click = 1; click <= 3; click++) {
            board.findViewById(R.id.playstore).performClick();
            assertEquals(UpdateDashboardActivity.class.getName(), started());
        }
        // On the fourth ready click nothing starts at once. Only after the looper runs does the
        // screen start, with the click count back at 0 and the ad used up.
        board.findViewById(R.id.playstore).performClick();
        assertNull(started());
        ShadowLooper.idleMainLooper();
        assertEquals(UpdateDashboardActivity.class.getName(), started());
        assertEquals(0, AdManager.clickCount);
        assertFalse(AdManager.getInstance(board).interstitialAd.isReady());
    }

    @Test
    public void otherTilesOpenTheirScreensAndBackTwiceWithinTwoSecondsExits() {
        DashBoard board = open(DashBoard.class);
        board.findViewById(R.id.errors).performClick();
        assertEquals(MainActivity.class.getName(), started());
        board.findViewById(R.id.help).performClick();
        assertEquals(HelpActivity.class.getName(), started());
        board.findViewById(R.id.phoneupdate).performClick();
        // This tile sends an implicit system-update intent with no data.
        assertEquals("android.settings.SYSTEM_UPDATE_SETTINGS null", started());
        // With activity checking on, nothing resolves that intent, so the start throws. The app
        // catches the error and toasts the exception text.
        Device.checkActivities();
        board.findViewById(R.id.phoneupdate).performClick();
        assertEquals("android.content.ActivityNotFoundException: android.settings.SYSTEM_UPDATE_SETTINGS", toast());

        // The first press toasts app_prees and records its time. Moving lastBackPressTime 2500 ms
        // back makes the next press 2.5 s later, beyond the two-second window, so it counts as a
        // first press again and only resets the time. The third press falls inside the window and
        // finishes the activity.
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        board.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertEquals(board.getString(R.string.app_prees), toast());
        board.lastBackPressTime -= 2500;
        board.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertFalse(board.isFinishing());
        board.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertTrue(board.isFinishing());
    }

    @Test
    public void storeStatusShowsTheInstalledStoreAndItsButtonsLeadOn() {
        // With the store installed, each field shows its label string, a space and the value, for
        // example versionname followed by " 41.2.21".
        android.content.pm.PackageInfo store = Device.installStore();
        UpdateDashboardActivity info = open(UpdateDashboardActivity.class);
        assertEquals(View.VISIBLE, info.versionLayout.getVisibility());
        assertEquals(info.getString(R.string.playstoreinstalled), info.installStatusView.getText().toString());
        assertEquals(info.getString(R.string.versionname) + " 41.2.21", info.versionNameView.getText().toString());
        assertEquals(info.getString(R.string.versioncode) + " 84122100", info.versionCodeView.getText().toString());
        assertEquals(info.getString(R.string.updatetime) + " " + Device.time(store.lastUpdateTime), info.updateTimeView.getText().toString());
        // The click handlers are called directly with a null view, which works only while they do
        // not read it.
        info.onClickUpdateActivity(null);
        assertEquals(UpdateActivity.class.getName(), started());
        info.onClickOriginalActivity(null);
        assertEquals(OriginalActivity.class.getName(), started());
        info.onClickUpdateFitActivity(null);
        assertEquals(UpdateFitActivity.class.getName(), started());
        info.onClickAppinfo(null);
        // The app info button opens the system details settings for the store package, and the
        // launch button reaches the launcher activity that installStore registered.
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS package:com.android.vending", started());
        info.onClicklaunch(null);
        assertEquals(Device.STORE + ".Main", started());
        info.onClickUpdateHelpActivity(null);
        // The help button opens the store's protection screen by explicit class name.
        assertEquals("com.google.android.finsky.protect.impl.PlayProtectHomeDeepLinkActivity", started());
    }

    @Test
    public void withoutTheStoreEveryStoreButtonOnlyToasts() {
        UpdateDashboardActivity info = open(UpdateDashboardActivity.class);
        // With no store installed, the version block is hidden and the status line turns red.
        assertEquals(View.GONE, info.versionLayout.getVisibility());
        assertEquals(info.getString(R.string.playstorenotinstalled), info.installStatusView.getText().toString());
        assertEquals(Color.RED, info.installStatusView.getCurrentTextColor());
        String missing = info.getString(R.string.playstorenotinstalled);
        info.onClickAppinfo(null);
        assertEquals(missing, toast());
        UpdateActivity update = open(UpdateActivity.class);
        update.onClickGoLaunchSettings(null);
        assertEquals(missing, toast());
        OriginalActivity original = open(OriginalActivity.class);
        original.onClickGoPlayStoreDetails(null);
        assertEquals(missing, toast());
        UpdateFitActivity fit = open(UpdateFitActivity.class);
        fit.onClickGoLaunch(null);
        assertEquals(missing, toast());
        // Nothing was popped between the four calls, so a null here shows none of them started an
        // activity.
        assertNull(started());
    }

    @Test
    public void storeScreensOpenTheStoreItsSettingsAndPage() {
        // With the store installed, the same buttons that only toasted in the previous test now
        // start store activities and system settings.
        Device.installStore();
        UpdateActivity update = open(UpdateActivity.class);
        update.onClickGoLaunchPlayStore(null);
        assertEquals(Device.STORE + ".Main", started());
        update.onClickGoLaunchSettings(null);
        assertEquals("com.google.android.finsky.activities.SettingsActivity", started());
        update.onClickGoPlayStoreDetails(null);
        assertEquals("android.intent.action.VIEW market://details?id=com.android.vending", started());
        OriginalActivity original = open(OriginalActivity.class);
        original.onClickGoLaunch(null);
        assertEquals(Device.STORE + ".Main", started());
        UpdateFitActivity fit = open(UpdateFitActivity.class);
        fit.onClickGoPlayStoreDetails(null);
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS package:com.android.vending", started());
    }

    @Test
    public void aFilledNativeAdShowsItsHeadline() {
        // With fill on, the native ad container's first child is a headline TextView that has
        // text.
        NativeAdBase.fills = true;
        HelpActivity help = open(HelpActivity.class);
        TextView headline = (TextView) ((android.view.ViewGroup) help.findViewById(R.id.native_ad_container)).getChildAt(0);
        assertTrue(headline.getText().length() > 0);
        // The flag is cleared here because noAds runs only after the whole test. Without fill, the
        // container is hidden.
        NativeAdBase.fills = false;
        HelpActivity empty = open(HelpActivity.class);
        assertEquals(View.GONE, empty.findViewById(R.id.native_ad_container).getVisibility());
    }
}
