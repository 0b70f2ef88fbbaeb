/*
 * Covers application-wide behaviour under Robolectric: the notification channel made at startup,
 * the stored list mode, the app-open ad shown when the process comes to the foreground and its
 * skip flag, and push messages turned into notifications. AppOpenAd.fills and AdManager's
 * skipAppOpen outlive a single test, so the After method resets them.
 */
package com.dalronix.updateplayservices;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwnerInitializer;

import appopen.AppOpenAd;

import com.dalronix.updateplayservices.serviceserror.SplashActivity;
import com.dalronix.updateplayservices.utils.FirebaseMessaging;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import ads.AdManager;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class ApplicationTest {

    /**
     * Kept so that teardown can move a started activity back to the background.
     */
    private ActivityController<SplashActivity> foreground;

    @After
    public void noAds() {
        // fills is static, so leaving it true would let ads load in later tests.
        AppOpenAd.fills = false;
        AdManager.getInstance(app()).skipAppOpen = false;
        if (foreground != null) {
            // The process goes back to the background, so no later test finds it started.
            foreground.pause().stop();
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        }
    }

    private static ApplicationClass app() {
        return (ApplicationClass) RuntimeEnvironment.getApplication();
    }

    @Test
    public void startUpMakesTheChannelThePushServicePostsTo() {
        NotificationManager manager = app().getSystemService(NotificationManager.class);
        // The channel must exist right after startup, with the id that push notifications post to
        // and the app's name as its label.
        assertEquals(app().getString(R.string.app_name), manager.getNotificationChannel("com.dalronix.updateplayservices").getName());
        // setSelectedActivity writes the mode to the MyPref preferences under SelectedActivity,
        // and getSelectedActivity reads back the same value.
        ApplicationClass.setSelectedActivity(2);
        assertEquals(2, app().getSharedPreferences("MyPref", Context.MODE_PRIVATE).getInt("SelectedActivity", 0));
        assertEquals(2, ApplicationClass.getSelectedActivity());
    }

    @Test
    public void comingToTheForegroundShowsTheAppOpenAd() {
        ApplicationClass app = app();
        // Idling first lets startup work finish, so the explicit load below begins from a settled
        // state.
        ShadowLooper.idleMainLooper();
        AppOpenAd.fills = true;
        app.appOpenManager.loadAd();
        ShadowLooper.idleMainLooper();
        AppOpenAd loaded = app.appOpenManager.appOpenAd;
        assertTrue(loaded.isLoaded());
        // Setting up the lifecycle initializer lets ProcessLifecycleOwner see the activity start,
        // and that start is what triggers showing the ad.
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class);
        foreground = Robolectric.buildActivity(SplashActivity.class).setup();
        ShadowLooper.idleMainLooper();
        // Showing the ad uses it up: no show is in progress any more, and a new ad has replaced
        // the loaded one and is itself loaded.
        assertFalse(app.appOpenManager.isShowingAd);
        assertNotSame(loaded, app.appOpenManager.appOpenAd);
        assertTrue(app.appOpenManager.appOpenAd.isLoaded());
    }

    @Test
    public void noAppOpenAdWhileSkipped() {
        ApplicationClass app = app();
        ShadowLooper.idleMainLooper();
        AppOpenAd.fills = true;
        app.appOpenManager.loadAd();
        ShadowLooper.idleMainLooper();
        AppOpenAd loaded = app.appOpenManager.appOpenAd;
        // Setting currentActivity directly and then calling onStart stands for the move to the
        // foreground without going through the lifecycle owner.
        app.currentActivity = Robolectric.buildActivity(SplashActivity.class).setup().get();
        AdManager.getInstance(app).skipAppOpen = true;
        app.onStart(ProcessLifecycleOwner.get());
        assertFalse(app.appOpenManager.isShowingAd);
        // The same ad instance is still held, which shows the skip flag blocked the show, so
        // nothing was used up or reloaded.
        assertSame(loaded, app.appOpenManager.appOpenAd);
    }

    @Test
    public void resumingAScreenClearsTheSkip() {
        AdManager.getInstance(app()).skipAppOpen = true;
        // Resuming any screen clears skipAppOpen, so a skip lasts only until the next screen comes
        // up.
        Robolectric.buildActivity(SplashActivity.class).setup();
        assertFalse(AdManager.getInstance(app()).skipAppOpen);
    }

    /**
     * Delivers a messaging-event intent with a "from" extra straight to the service's
     * onStartCommand, the way the push service would.
     */
    private static void push() {
        Bundle data = new Bundle();
        data.putString("from", "server");
        FirebaseMessaging service = Robolectric.buildService(FirebaseMessaging.class).create().get();
        service.onStartCommand(new Intent("com.google.firebase.MESSAGING_EVENT").putExtras(data), 0, 1);
    }

    @Test
    public void aPushMessagePostsANotificationThatOpensTheSplash() {
        shadowOf(app()).grantPermissions("android.permission.POST_NOTIFICATIONS");
        push();
        // The service posts its notification under id 1, with the title "Update Latest" on the
        // shared channel.
        Notification notification = shadowOf(app().getSystemService(NotificationManager.class)).getNotification(1);
        assertEquals("Update Latest", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("com.dalronix.updateplayservices", notification.getChannelId());
        Intent opens = shadowOf(notification.contentIntent).getSavedIntent();
        // The notification's content intent opens the splash screen.
        assertEquals(SplashActivity.class.getName(), opens.getComponent().getClassName());
    }

    @Test
    public void withoutTheNotificationPermissionNothingIsPosted() {
        shadowOf(app()).denyPermissions("android.permission.POST_NOTIFICATIONS");
        push();
        // Once the notification permission is denied, the same push posts nothing under id 1.
        assertNull(shadowOf(app().getSystemService(NotificationManager.class)).getNotification(1));
    }
}
