/*
 * Shows the version name, version code and last update time of the installed com.android.vending
 * app when a network is available, and routes the tool buttons to the other guide screens.
 * onCreate checks every required child of the inflated layout and builds an ActivityBinding. It
 * then sets up the toolbar, posts an ActivityInjector and fills the TextView fields from
 * PackageManager. Finally it asks AdManager.loadNativeAd to fill binding.postedFrame, whether or
 * not the device is online. Most buttons pass an explicit Intent to launchIntent rather than
 * starting it; onClicklaunch starts the store directly.
 */
package com.dalronix.updateplayservices.views.playtools;

import app.workdb.NetworkStoreHelper;
import app.workdb.AdContainerBinding;
import app.workdb.IntentLaunchTask;

import app.inject.ActivityInjector;

import viewtools.ViewFinder;

import lifecycle.ConnectionCallbacks;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import base.BaseActivity;

import com.dalronix.updateplayservices.R;

import java.text.SimpleDateFormat;
import java.util.Date;

import loader.ActivityDisposable;

import ads.AdManager;

import bindings.ActivityBinding;

public class PlayToolsActivity extends BaseActivity {
    /**
     * Handle returned by AdManager.loadNativeAd at the end of onCreate; the current value (null on
     * a fresh instance) is passed into that call, and onDestroy disposes it when non-null.
     */
    public ActivityDisposable loaderHandle;

    public ActivityBinding binding;
    public ConnectionCallbacks bannerAd;
    /**
     * Assigned by findViewById in onCreate once all required-view checks pass; they stay null if
     * onCreate throws before that point.
     */
    public TextView versionName = null, versionCode = null, lastUpdate = null,statusNetwork= null;
    /**
     * Made visible when online, and hidden when offline or when the package lookup throws.
     */
    public View procebar = null;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Bind the layout by hand and report the first required child view that is missing
        View view = getLayoutInflater().inflate(2131558437, null, false);
        // Each check first stores the ID it is about to look for in missingId, so the first absent
        // view decides the message thrown after the nested ifs. The order of checks fixes which ID
        // is reported when several are missing.
        int missingId = 2131361884;
        if (ViewFinder.findChildViewById(view, 2131361884) != null) {
            missingId = 2131361893;
            FrameLayout adLayout = (FrameLayout) ViewFinder.findChildViewById(view, 2131361893);
            if (adLayout != null) {
                missingId = 2131362063;
                if (ViewFinder.findChildViewById(view, 2131362063) != null) {
                    missingId = 2131362065;
                    View shimmerView = ViewFinder.findChildViewById(view, 2131362065);
                    if (shimmerView != null) {
                        AdContainerBinding shimmerBinding = AdContainerBinding.bind(shimmerView);
                        missingId = 2131362066;
                        View loadView = ViewFinder.findChildViewById(view, 2131362066);
                        if (loadView != null) {
                            AdContainerBinding loadBinding = AdContainerBinding.bind(loadView);
                            missingId = R.id.procebar;
                            if (ViewFinder.findChildViewById(view, R.id.procebar) != null) {
                                missingId = R.id.toolbar;
                                if (ViewFinder.findChildViewById(view, R.id.toolbar) != null) {
                                    missingId = R.id.statusNetwork;
                                    if (ViewFinder.findChildViewById(view, R.id.statusNetwork) != null) {
                                        missingId = R.id.lastTime;
                                        if (ViewFinder.findChildViewById(view, R.id.lastTime) != null) {
                                            missingId = R.id.versionCode;
                                            if (ViewFinder.findChildViewById(view, R.id.versionCode) != null) {
                                                missingId = R.id.versionName;
                                                if (ViewFinder.findChildViewById(view, R.id.versionName) != null) {
                                                    // Reached only when all nine lookups above returned
                                                    // a view; the root must be a RelativeLayout or the
                                                    // cast throws ClassCastException.
                                                    RelativeLayout root = (RelativeLayout) view;
                                                    binding = new ActivityBinding(root, adLayout, shimmerBinding, loadBinding, 0);
                                                    // Set before the findViewById calls that follow,
                                                    // which search the activity's window rather than the
                                                    // inflated view.
                                                    setContentView(root);
                                                    Toolbar toolbar = findViewById(R.id.toolbar);
                                                    toolbar.setNavigationIcon(R.drawable.ic_arrow_back);
                                                    toolbar.setTitle("Update Play Info");
                                                    setSupportActionBar(toolbar);
                                                    // getSupportActionBar returns the toolbar installed
                                                    // on the previous line; the Up arrow it enables is
                                                    // handled by onOptionsItemSelected.
                                                    getSupportActionBar().setDisplayHomeAsUpEnabled(true);

                                                    // View.post queues the ActivityInjector on the UI
                                                    // thread, so it runs only after onCreate returns.
                                                    binding.managedFrame.container.post(new ActivityInjector(this, 0));
                                                    versionName = (TextView) findViewById(R.id.versionName);
                                                    versionCode = (TextView) findViewById(R.id.versionCode);
                                                    lastUpdate = (TextView) findViewById(R.id.lastTime);
                                                    statusNetwork = (TextView) findViewById(R.id.statusNetwork);
                                                    procebar = findViewById(R.id.procebar);

                                                    // The online check decides both the status text and
                                                    // whether the package lookup runs; offline, the
                                                    // three version fields keep whatever text the layout
                                                    // gives them.
                                                    if (NetworkStoreHelper.isNetworkAvailable(this)) {
                                                        procebar.setVisibility(View.VISIBLE);
                                                        statusNetwork.setText(R.string.online);
                                                        try {
                                                            PackageInfo packageInfo = null;
                                                            // getPackageInfo throws
                                                            // PackageManager.NameNotFoundException when
                                                            // com.android.vending is not installed; the catch
                                                            // below hides procebar and leaves the version fields
                                                            // untouched.
                                                            packageInfo = getPackageManager().getPackageInfo("com.android.vending", PackageManager.GET_CONFIGURATIONS);
                                                            if(packageInfo != null){
                                                                versionName.setText(getString(R.string.title_version_app) + " " + packageInfo.versionName);
                                                                // PackageInfo.versionCode is the plain int field,
                                                                // appended after a space to the localized label
                                                                // string.
                                                                versionCode.setText(getString(R.string.title_version_code_app) + " " + packageInfo.versionCode);
                                                                // The pattern gives a four-digit year, then
                                                                // two-digit month, day, 24-hour hour, minute and
                                                                // second. SimpleDateFormat uses the device's default
                                                                // locale and time zone.
                                                                SimpleDateFormat sdfFullDate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                                                                // lastUpdateTime is milliseconds since the epoch,
                                                                // the unit the Date constructor takes, so it can be
                                                                // formatted without conversion.
                                                                lastUpdate.setText(getString(R.string.title_version_updated_app) + " " + sdfFullDate.format(new Date(packageInfo.lastUpdateTime)));
                                                            }
                                                        }catch(Exception e) {
                                                           procebar.setVisibility(View.GONE);
                                                        }
                                                    } else {
                                                        procebar.setVisibility(View.GONE);
                                                        statusNetwork.setText(R.string.error_network);
                                                        // "#ff0000" parses to opaque red, marking the
                                                        // offline message; the online branch never sets a
                                                        // colour.
                                                        statusNetwork.setTextColor(Color.parseColor("#ff0000"));
                                                    }
                                                    // Runs after both network branches, so the ad
                                                    // request is made even when offline.
                                                    loaderHandle = AdManager.getInstance(this).loadNativeAd(this, binding.postedFrame, loaderHandle);
                                                    return;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }
    /**
     * Every tool button navigates through here: the intent is not started directly but handed to
     * showInterstitial inside an IntentLaunchTask.
     */
    public final void launchIntent(Intent intent) {
        // The screen opens only if AdManager.showInterstitial runs the IntentLaunchTask that
        // carries the intent; the activity is passed both as the caller and into the task.
        AdManager.getInstance(this).showInterstitial(this, new IntentLaunchTask(this, 18, intent));
    }
    /**
     * Each onClick handler below has the single-View signature android:onClick needs, and names
     * its target by class so the Intent is explicit.
     */
    public void onClickStoreNotify(View v){
        Intent intent = new Intent();
        intent.setClass(this, StoreNotificationActivity.class);
        launchIntent(intent);
    }
    public void onClickStopPlayVideo(View v){
        Intent intent = new Intent();
        intent.setClass(this, StopPlayVideoActivity.class);
        launchIntent(intent);

    }
    /**
     * Unlike the other buttons, this one skips launchIntent and starts the store's launch intent
     * directly after an online check. Any exception from the lookup or start is toasted and
     * printed.
     */
    public void onClicklaunch(View v){
        try {
            if (!NetworkStoreHelper.isNetworkAvailable(this)) {
                Toast.makeText(this, getString(R.string.error_network), Toast.LENGTH_LONG).show();
            } else {
                PackageManager pm = getPackageManager();
                Intent intent;
                intent = pm.getLaunchIntentForPackage("com.android.vending");
                startActivity(intent);
            }
        } catch (Exception e) {
            Toast.makeText(this, e.toString(), Toast.LENGTH_LONG).show();
            e.printStackTrace();
        }
    }
    public void onClickDeveloper(View v){
        Intent intent = new Intent();
        intent.setClass(this, DeveloperModeActivity.class);
        launchIntent(intent);
    }
    public void onClickStopUpdateActivity(View v){
        Intent intent = new Intent();
        intent.setClass(this, StopUpdateAppsActivity.class);
        launchIntent(intent);
    }
    public void onClickStoreHistory(View v){
        Intent intent = new Intent();
        intent.setClass(this, StoreHistoryActivity.class);
        launchIntent(intent);
    }
    public void onClickAppNetwork(View v){
        Intent intent = new Intent();
        intent.setClass(this, UpdateAppsNetworkActivity.class);
        launchIntent(intent);
    }
    public void onClickStoreTheme(View v){
        Intent intent = new Intent();
        intent.setClass(this, StoreThemeActivity.class);
        launchIntent(intent);
    }
    @Override
    public final void onDestroy() {
        // Both resources are released before super.onDestroy, each only when non-null.
        if (bannerAd != null) bannerAd.destroy();
        if (loaderHandle != null) loaderHandle.dispose();

        super.onDestroy();
    }
    /**
     * Paused before super.onPause and resumed after super.onResume, so the banner is active only
     * inside the resumed span.
     */
    @Override
    public final void onPause() {
        if (bannerAd != null) bannerAd.pause();
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (bannerAd != null) bannerAd.resume();
    }
    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // Only the Up arrow finishes the activity, yet true is returned for every item, so
        // super.onOptionsItemSelected is never reached.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return true;
    }
}
