/*
 * Serves as the process-wide Application. Before anything else, it installs secondary dex files
 * when the VM lacks built-in multidex support. onCreate then publishes the singleton, creates the
 * notification channel on Android O and later, and sets up the app-open ad manager and the shared
 * "MyPref" preferences. Activity start callbacks record which activity is in front. Whenever the
 * whole process comes to the foreground, onStart tries to show an app-open ad over that activity
 * unless AdManager's skipAppOpen flag is set. Activity resumes clear that flag again.
 */
package com.dalronix.updateplayservices;

import compat.ChannelHelper;

import appopen.AppOpenManager;

import callbacks.AdCompleteCallback;

import dex.MultiDexInstaller;

import android.app.Activity;
import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwner;

import java.io.File;

import ads.AdManager;

public class ApplicationClass extends Application implements Application.ActivityLifecycleCallbacks, DefaultLifecycleObserver {
    /**
     * Created in onCreate; onStart and onActivityStarted both read it, so they rely on onCreate
     * having run first.
     */
    public AppOpenManager appOpenManager;
    public PackageManager packageManager;
    /**
     * Static so that getSelectedActivity and setSelectedActivity need no context, but both fields
     * stay null until onCreate runs, so calling those helpers earlier throws NullPointerException.
     */
    public static SharedPreferences preferences;
    public static SharedPreferences.Editor preferencesEditor;
    public static ApplicationClass instance;
    /**
     * Last activity started while no app-open ad was showing; the ad is shown over it, and it
     * stays null until the first activity starts.
     */
    public Activity currentActivity;

    /**
     * Returns null if called before onCreate has assigned instance.
     */
    public static synchronized ApplicationClass getInstance() {
        ApplicationClass applicationClass;
        synchronized (ApplicationClass.class) {
            applicationClass = instance;
        }
        return applicationClass;
    }

    // Retrieve the value from SharedPreferences
    public static int getSelectedActivity() {
        return preferences.getInt("SelectedActivity", 0); // Default value is 0 if not found
    }

    // Save the value to SharedPreferences
    public static void setSelectedActivity(int selectedActivity) {
        // One editor is shared by every caller; commit writes synchronously, so the value is
        // stored when this returns.
        preferencesEditor.putInt("SelectedActivity", selectedActivity);
        preferencesEditor.commit();
    }

    @Override
    public final void attachBaseContext(Context base) {
        // The base context must be attached first because getApplicationInfo below reads through
        // it.
        super.attachBaseContext(base);

        Log.i("MultiDex", "Installing application");
        // On VMs that load multiple dex files natively nothing is installed and the method returns
        // early.
        if (MultiDexInstaller.isVmMultidexCapable) {
            Log.i("MultiDex", "VM has multidex support, MultiDex support library is disabled.");
            return;
        }
        try {
            ApplicationInfo applicationInfo;
            try {
                applicationInfo = getApplicationInfo();
            } catch (RuntimeException e) {
                Log.w("MultiDex", "Failure while trying to obtain ApplicationInfo from Context. Must be running in test mode. Skip patching.", e);
                applicationInfo = null;
            }
            if (applicationInfo == null) {
                Log.i("MultiDex", "No ApplicationInfo available, i.e. running on a test Context: MultiDex support library is disabled.");
                return;
            }
            // Passes the APK path and the app's data directory taken from ApplicationInfo.
            MultiDexInstaller.doInstall(this, new File(applicationInfo.sourceDir), new File(applicationInfo.dataDir));
        } catch (Exception ex) {
            Log.e("MultiDex", "MultiDex installation failure", ex);
            // Any install failure is rethrown unchecked, so the process fails to start; a null
            // exception message appears as "(null)".
            throw new RuntimeException("MultiDex installation failed (" + ex.getMessage() + ").");
        }
        Log.i("MultiDex", "install done");
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        // Assigned first so that code reached during the rest of startup can already get the
        // singleton through getInstance.
        instance = this;
        registerActivityLifecycleCallbacks(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The channel's name and description are both the app name.
            String name = getString(R.string.app_name);
            String description = getString(R.string.app_name);
            NotificationChannel channel = ChannelHelper.createChannel(name);
            channel.setDescription(description);
            // Notification channels exist only from API 26, hence the version check; creating a
            // channel whose ID already exists updates it rather than adding a second one.
            ContextCompat.getSystemService(this, NotificationManager.class).createNotificationChannel(channel);
        }

        // This observer gets onStart when the app as a whole comes to the foreground, not once per
        // activity.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
        appOpenManager = new AppOpenManager(this);
        preferences = getApplicationContext().getSharedPreferences("MyPref", MODE_PRIVATE);
        preferencesEditor = preferences.edit();
        packageManager = this.getPackageManager();
    }

    @Override
    public final void onCreate(LifecycleOwner owner) {

    }

    @Override
    public final void onResume(LifecycleOwner owner) {

    }

    @Override
    public final void onPause(LifecycleOwner owner) {

    }

    @Override
    public final void onStop(LifecycleOwner owner) {

    }

    @Override
    public final void onStart(LifecycleOwner owner) {
        // Runs on every process start, first launch included, and targets currentActivity as kept
        // by onActivityStarted.
        if (!AdManager.getInstance(instance).skipAppOpen) {
            appOpenManager.showAdIfAvailable(currentActivity, new AdCompleteCallback(3, appOpenManager));
        }
    }

    @Override
    public final void onDestroy(LifecycleOwner owner) {

    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {

    }

    @Override
    public final void onActivityStarted(Activity activity) {
        // Activities started while an app-open ad is showing are not recorded, so currentActivity
        // keeps pointing at the app screen the ad covers.
        if (!appOpenManager.isShowingAd) {
            currentActivity = activity;
        }
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        // Resume comes after the start events, so a skipAppOpen set before leaving the app
        // suppresses only the next foreground ad and is then cleared.
        AdManager.getInstance(instance).skipAppOpen = false;
    }

    @Override
    public final void onActivityPaused(Activity activity) {

    }

    @Override
    public final void onActivityStopped(Activity activity) {
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
    }
}
