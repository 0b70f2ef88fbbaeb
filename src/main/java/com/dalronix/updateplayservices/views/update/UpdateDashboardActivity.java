/*
 * Inflates a screen, checks that its required views exist, and on a connected device fills three
 * text views from the PackageInfo of com.android.vending; without a network the details layout is
 * hidden and a red message is shown instead. Ads follow the activity lifecycle: onCreate starts a
 * native ad load whose handle is kept in updateSubscription, and bannerAd, when set, is resumed,
 * paused and destroyed with the activity. The click handlers open the store details page, the
 * com.android.vending launch intent or a deep-link activity, and three of them pass an
 * ActivityCallback to AdManager.showInterstitial.
 */
package com.dalronix.updateplayservices.views.update;

import app.workdb.AdContainerBinding;
import app.workdb.NetworkStoreHelper;

import app.inject.ActivityInjector;

import listener.ActivityCallback;

import viewtools.ViewFinder;

import lifecycle.ConnectionCallbacks;


import bindings.ActivityBinding;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.appbar.AppBarLayout;
import com.dalronix.updateplayservices.R;

import base.BaseActivity;

import java.text.SimpleDateFormat;
import java.util.Date;

import loader.ActivityDisposable;

import ads.AdManager;

/**
 * Screen showing the installed "com.android.vending" package's version name, version code and last
 * update time. bannerAd is set once its slot is attached; the lifecycle hooks
 * below skip it while it is null.
 */
public class UpdateDashboardActivity extends BaseActivity {
    public ActivityBinding binding;
    public ConnectionCallbacks bannerAd;
    public ActivityDisposable updateSubscription;
    /**
     * These five views are assigned only on the successful path of onCreate and stay null if it
     * throws.
     */
    public TextView statusText = null;
    public TextView updateTimeText = null;
    public TextView versionCodeText = null;
    public TextView versionNameText = null;
    public View detailsLayout = null;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated without a parent, so the root view is not attached until setContentView below.
        View root = getLayoutInflater().inflate(2131558447, null, false);
        // Every required child view is looked up in turn; the first missing one aborts with its resource name.
        int id = 2131361884;
        // Views checked here only for presence are looked up again with findViewById after
        // setContentView; only adContainer and the two AdContainerBinding views are passed on to
        // ActivityBinding.
        bind:
        {
            if ((AppBarLayout) ViewFinder.findChildViewById(root, id) == null) {
                break bind;
            }
            id = 2131361893;
            FrameLayout adContainer = (FrameLayout) ViewFinder.findChildViewById(root, id);
            if (adContainer == null) {
                break bind;
            }
            id = 2131362063;
            if ((ImageView) ViewFinder.findChildViewById(root, id) == null) {
                break bind;
            }
            id = 2131362065;
            View contentView = ViewFinder.findChildViewById(root, id);
            if (contentView == null) {
                break bind;
            }
            AdContainerBinding content = AdContainerBinding.bind(contentView);
            id = 2131362066;
            View includedView = ViewFinder.findChildViewById(root, id);
            if (includedView == null) {
                break bind;
            }
            AdContainerBinding included = AdContainerBinding.bind(includedView);
            id = R.id.version_info_layout;
            if ((LinearLayout) ViewFinder.findChildViewById(root, id) == null) {
                break bind;
            }
            id = 2131362357;
            if ((Toolbar) ViewFinder.findChildViewById(root, id) == null) {
                break bind;
            }
            id = R.id.update_play_status;
            if ((TextView) ViewFinder.findChildViewById(root, id) == null) {
                break bind;
            }
            id = R.id.update_play_last_update;
            if ((TextView) ViewFinder.findChildViewById(root, id) == null) {
                break bind;
            }
            id = R.id.update_play_version_code;
            if ((TextView) ViewFinder.findChildViewById(root, id) == null) {
                break bind;
            }
            id = R.id.update_play_version_name;
            if ((TextView) ViewFinder.findChildViewById(root, id) == null) {
                break bind;
            }
            // The cast assumes the layout root is a RelativeLayout; any other root type throws
            // ClassCastException.
            RelativeLayout rootLayout = (RelativeLayout) root;
            this.binding = new ActivityBinding(rootLayout, adContainer, content, included, 1);
            setContentView(rootLayout);
            Toolbar toolbar = (Toolbar) findViewById(2131362357);
            toolbar.setNavigationIcon(2131230906);
            toolbar.setTitle("Update Play Info");
            setSupportActionBar(toolbar);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            // Posting makes the ActivityInjector run later on the UI thread rather than inside
            // onCreate.
            this.binding.managedFrame.container.post(new ActivityInjector(this, 13));
            // The current handle, null on first creation, is passed in and replaced by the
            // returned one; onDestroy disposes whatever is stored here.
            this.updateSubscription = AdManager.getInstance(this).loadNativeAd(this, this.binding.adContainer, this.updateSubscription);
            this.versionNameText = (TextView) findViewById(R.id.update_play_version_name);
            this.versionCodeText = (TextView) findViewById(R.id.update_play_version_code);
            this.updateTimeText = (TextView) findViewById(R.id.update_play_last_update);
            this.statusText = (TextView) findViewById(R.id.update_play_status);
            this.detailsLayout = findViewById(R.id.version_info_layout);
            // Offline, the method returns here, so no package lookup runs and the status text
            // shows the message in red.
            if (!NetworkStoreHelper.isNetworkAvailable(this)) {
                this.detailsLayout.setVisibility(View.GONE);
                this.statusText.setText(R.string.need_internet_msg);
                this.statusText.setTextColor(Color.parseColor("#ff0000"));
                return;
            }
            this.detailsLayout.setVisibility(View.VISIBLE);
            this.statusText.setText(R.string.updateplay_title);
            try {
                // Only versionName, versionCode and lastUpdateTime are read. A package that is not
                // installed makes getPackageInfo throw NameNotFoundException, which is caught
                // below.
                PackageInfo packageInfo = getPackageManager().getPackageInfo("com.android.vending", PackageManager.GET_CONFIGURATIONS);
                if (packageInfo != null) {
                    TextView nameView = this.versionNameText;
                    nameView.setText(getString(R.string.info_version_name) + " " + packageInfo.versionName);
                    TextView codeView = this.versionCodeText;
                    codeView.setText(getString(R.string.info_version_code) + " " + packageInfo.versionCode);
                    TextView timeView = this.updateTimeText;
                    // lastUpdateTime is in epoch milliseconds and is formatted with the default
                    // time zone in 24-hour form, so 2:05:09 PM appears as 14:05:09.
                    timeView.setText(getString(R.string.info_updated_time) + " " + new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(packageInfo.lastUpdateTime)));
                }
            } catch (Exception e) {
                // Any failure hides the details but keeps the status text set above, and any
                // labels filled before the failure keep their text.
                this.detailsLayout.setVisibility(View.GONE);
            }
            return;
        }
        // Reached only through a break, so id holds the first missing view, and its resource name
        // is put into the message.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Resumes after super, so the banner starts only once the activity itself is resumed;
        // skipped while bannerAd is null.
        ConnectionCallbacks controller = this.bannerAd;
        if (controller != null) {
            controller.resume();
        }
    }

    @Override
    public final void onPause() {
        // Pausing before super mirrors onResume, which resumes after super, so the banner is
        // active only between the two super calls.
        ConnectionCallbacks controller = this.bannerAd;
        if (controller != null) {
            controller.pause();
        }
        super.onPause();
    }

    @Override
    public final void onDestroy() {
        // The banner and the ad handle are released before super.onDestroy so neither outlives the
        // activity.
        ConnectionCallbacks controller = this.bannerAd;
        if (controller != null) {
            controller.destroy();
        }
        ActivityDisposable activityDisposable = this.updateSubscription;
        if (activityDisposable != null) {
            activityDisposable.dispose();
        }
        super.onDestroy();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        // Every item is reported as handled; only the item with id android.R.id.home closes the screen.
        if (menuItem.getItemId() != android.R.id.home) {
            return true;
        }
        finish();
        return true;
    }

    /**
     * Connectivity is checked first; offline, a toast is shown instead of the store details page.
     */
    public void onClickAppinfo(View view) {
        if (!NetworkStoreHelper.isNetworkAvailable(this)) {
            Toast.makeText(this, R.string.need_internet_msg, Toast.LENGTH_LONG).show();
        } else {
            NetworkStoreHelper.openPlayStoreDetails(this);
        }
    }

    public void onClickUpdateActivity(View view) {
        // The navigation waits for AdManager.showInterstitial instead of running at once.
        AdManager.getInstance(this).showInterstitial(this, new ActivityCallback(9, this));
    }

    public void onClickUpdateHelpActivity(View view) {
        // The explicit component is tried first. If starting it throws, a second intent with the
        // same class name as its action is tried, and a second failure appears in a toast.
        ComponentName componentName = new ComponentName("com.android.vending", "com.google.android.finsky.protect.impl.PlayProtectHomeDeepLinkActivity");
        try {
            Intent intent = new Intent();
            intent.setComponent(componentName);
            startActivity(intent);
        } catch (Exception e) {
            try {
                Intent fallbackIntent = new Intent("com.google.android.finsky.protect.impl.PlayProtectHomeDeepLinkActivity");
                fallbackIntent.setClassName("com.android.vending", "com.google.android.finsky.protect.impl.PlayProtectHomeDeepLinkActivity");
                startActivity(fallbackIntent);
            } catch (Exception fallbackError) {
                Toast.makeText(this, fallbackError.toString(), Toast.LENGTH_LONG).show();
                fallbackError.printStackTrace();
            }
        }
    }

    public void onClicklaunch(View view) {
        // Any exception from the lookup or from starting the activity is shown in a toast and
        // logged instead of crashing the screen.
        try {
            if (!NetworkStoreHelper.isNetworkAvailable(this)) {
                Toast.makeText(this, getString(R.string.need_internet_msg), Toast.LENGTH_LONG).show();
            } else {
                startActivity(getPackageManager().getLaunchIntentForPackage("com.android.vending"));
            }
        } catch (Exception e) {
            Toast.makeText(this, e.toString(), Toast.LENGTH_LONG).show();
            e.printStackTrace();
        }
    }

    /**
     * Same pattern as onClickUpdateActivity, with ActivityCallback given 0 here and 1 in
     * onClickUpdateFitActivity.
     */
    public void onClickOriginalActivity(View view) {
        AdManager.getInstance(this).showInterstitial(this, new ActivityCallback(0, this));
    }

    public void onClickUpdateFitActivity(View view) {
        AdManager.getInstance(this).showInterstitial(this, new ActivityCallback(1, this));
    }
}
