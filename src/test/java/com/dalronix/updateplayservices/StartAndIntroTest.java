/*
 * Drives the first run under Robolectric. The splash opens the intro while the "IsFirstTimeLaunch"
 * preference is missing or true, and opens the dashboard once it is false. The four-slide intro
 * clears that flag and opens the dashboard from its last Next or from Skip. A ready interstitial
 * holds the dashboard back until the ad closes. Started screens are read one per call from
 * Robolectric's queue through nextStarted, and noAds clears the static ad state that the ad test
 * sets.
 */
package com.dalronix.updateplayservices;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.View;
import android.widget.TextView;

import ads.AdManager;

import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.sdk.AppLovinSdk;
import com.dalronix.updateplayservices.serviceserror.SplashActivity;
import com.dalronix.updateplayservices.views.IntroActivity;
import com.dalronix.updateplayservices.views.update.DashBoard;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import ads.applovin.SdkInitListener;

@RunWith(RobolectricTestRunner.class)
public class StartAndIntroTest {

    /**
     * Robolectric removes the oldest started intent and returns it, so each call consumes one
     * start and gives null once none is left.
     */
    private static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /**
     * Mode 0 is MODE_PRIVATE, and a key never written reads as true, which is the state of a fresh
     * first launch.
     */
    private static boolean firstLaunch() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("dalronix", 0).getBoolean("IsFirstTimeLaunch", true);
    }

    @Test
    public void splashAnimatesThenLeadsToTheIntroOnceAndToTheDashBoardAfter() {
        // Taken before create() so the idle to 4.9 s below counts from the splash's creation.
        long created = SystemClock.uptimeMillis();
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).create();
        SplashActivity splash = controller.get();
        assertSame(splash.topAnimation, splash.sixthLine.getAnimation());
        assertSame(splash.middleAnimation, splash.logoView.getAnimation());
        assertSame(splash.bottomAnimation, splash.tagLineView.getAnimation());
        controller.start().resume().visible();
        // Idles up to created + 4900 ms; if create() took 30 ms, this idles 4870 ms. Nothing
        // starts here, but a start comes within 200 ms more, which places the splash delay between
        // 4.9 and 5.1 s.
        ShadowLooper.idleMainLooper(created + 4900 - SystemClock.uptimeMillis(), TimeUnit.MILLISECONDS);
        assertNull(nextStarted());
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        assertEquals(IntroActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(splash.isFinishing());

        // commit() writes at once, so the second splash reads false and must pick the dashboard.
        RuntimeEnvironment.getApplication().getSharedPreferences("dalronix", 0).edit().putBoolean("IsFirstTimeLaunch", false).commit();
        Robolectric.buildActivity(SplashActivity.class).setup();
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        assertEquals(DashBoard.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void nextWalksTheFourSlidesAndTheLastOneCompletesTheIntro() {
        IntroActivity intro = Robolectric.buildActivity(IntroActivity.class).setup().get();
        // Lets the pending layout run so the pager has a measured height before any slide is
        // paged.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        assertTrue(intro.viewPager.getHeight() > 0);
        assertEquals(4, intro.viewPager.getAdapter().getCount());
        intro.nextButton.performClick();
        assertEquals(1, intro.viewPager.getCurrentItem());
        // Dot i takes active[i] while slide i is current, and dot 0 must have lost that colour.
        int[] active = intro.getResources().getIntArray(R.array.array_dot_active);
        assertEquals(4, intro.dotsLayout.getChildCount());
        assertEquals(active[1], ((TextView) intro.dotsLayout.getChildAt(1)).getCurrentTextColor());
        assertTrue(((TextView) intro.dotsLayout.getChildAt(0)).getCurrentTextColor() != active[1]);
        intro.nextButton.performClick();
        intro.nextButton.performClick();
        // Index 3 is the last slide: its button reads Get Started and Skip is hidden.
        assertEquals("Get Started", intro.nextButton.getText().toString());
        assertEquals(View.GONE, intro.skipButton.getVisibility());
        assertTrue(firstLaunch());
        intro.nextButton.performClick();
        assertFalse(firstLaunch());
        assertEquals(DashBoard.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(intro.isFinishing());
    }

    @After
    public void noAds() {
        // Static fields outlive one test, so the fill flag and the AppLovin manager singleton are
        // cleared here.
        MaxInterstitialAd.fills = false;
        ads.applovin.AdManager.instance = null;
    }

    @Test
    public void aReadyInterstitialShowsBeforeTheDashBoard() {
        IntroActivity intro = Robolectric.buildActivity(IntroActivity.class).setup().get();
        // The stub reads fills when loadAd is called, so it must be set before loadInterstitial.
        MaxInterstitialAd.fills = true;
        ads.applovin.AdManager appLovin = ads.applovin.AdManager.getInstance(intro);
        appLovin.loadInterstitial(intro);
        AppLovinSdk.initializeSdk(intro, new SdkInitListener(appLovin));
        ShadowLooper.idleMainLooper();
        intro.skipButton.performClick();
        // With an ad ready, Skip starts nothing yet and sets skipAppOpen on the other manager,
        // ads.AdManager.
        assertNull(nextStarted());
        assertTrue(AdManager.getInstance(intro).skipAppOpen);
        // Runs the stub's posted displayed and hidden callbacks; the dashboard starts only after
        // the ad closes.
        ShadowLooper.idleMainLooper();
        assertEquals(DashBoard.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void skipCompletesTheIntroAtOnce() {
        IntroActivity intro = Robolectric.buildActivity(IntroActivity.class).setup().get();
        assertEquals(View.VISIBLE, intro.skipButton.getVisibility());
        intro.skipButton.performClick();
        assertFalse(firstLaunch());
        assertEquals(DashBoard.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(intro.isFinishing());
    }
}
