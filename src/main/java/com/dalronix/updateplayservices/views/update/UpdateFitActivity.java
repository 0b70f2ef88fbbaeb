/*
 * Sets up a screen whose onCreate checks a smaller set of required views, builds an
 * ActivityBinding, configures the toolbar, posts an ActivityInjector and starts the native ad
 * load. The two click handlers open the store details page or the com.android.vending launch
 * intent, but only when a network is available. bannerAd and updateSubscription follow the same
 * lifecycle as in UpdateDashboardActivity: the banner resumes after super, pauses before it, and
 * both are released before super.onDestroy.
 */
package com.dalronix.updateplayservices.views.update;

import app.workdb.AdContainerBinding;
import app.workdb.NetworkStoreHelper;

import app.inject.ActivityInjector;

import viewtools.ViewFinder;

import lifecycle.ConnectionCallbacks;

import bindings.ActivityBinding;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.appbar.AppBarLayout;
import com.dalronix.updateplayservices.R;

import base.BaseActivity;

import loader.ActivityDisposable;

import ads.AdManager;

/**
 * No method in this class assigns bannerAd, so each lifecycle method checks it for null before
 * use.
 */
public class UpdateFitActivity extends BaseActivity {
    public ActivityBinding binding;
    public ConnectionCallbacks bannerAd;
    public ActivityDisposable updateSubscription;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View root = getLayoutInflater().inflate(2131558448, null, false);
        // Every required child view is looked up in turn; the first missing one aborts with its resource name.
        int id = 2131361864;
        // Only the ad container, app bar, two included views and toolbar are required here; a
        // missing one ends the block and throws after it.
        bind:
        {
            FrameLayout adContainer = (FrameLayout) ViewFinder.findChildViewById(root, id);
            if (adContainer == null) {
                break bind;
            }
            id = 2131361884;
            if ((AppBarLayout) ViewFinder.findChildViewById(root, id) == null) {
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
            id = 2131362357;
            if ((Toolbar) ViewFinder.findChildViewById(root, id) == null) {
                break bind;
            }
            RelativeLayout rootLayout = (RelativeLayout) root;
            // binding.adContainer, read two lines below for the ad load, is the FrameLayout found
            // first in the block.
            this.binding = new ActivityBinding(rootLayout, adContainer, content, included, 10);
            setContentView(rootLayout);
            Toolbar toolbar = (Toolbar) findViewById(2131362357);
            toolbar.setNavigationIcon(2131230906);
            toolbar.setTitle("Update Play Info");
            setSupportActionBar(toolbar);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            // The post runs the ActivityInjector, built with 14, later on the UI thread rather
            // than inside onCreate.
            this.binding.managedFrame.container.post(new ActivityInjector(this, 14));
            // The current handle is passed in and replaced by the returned one, which onDestroy
            // disposes.
            this.updateSubscription = AdManager.getInstance(this).loadNativeAd(this, this.binding.adContainer, this.updateSubscription);
            return;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }

    /**
     * Offline, a toast with the no-internet message is shown instead of opening the store details
     * page.
     */
    public void onClickGoPlayStoreDetails(View view) {
        if (!NetworkStoreHelper.isNetworkAvailable(this)) {
            Toast.makeText(this, R.string.need_internet_msg, Toast.LENGTH_LONG).show();
        } else {
            NetworkStoreHelper.openPlayStoreDetails(this);
        }
    }

    public void onClickGoLaunch(View view) {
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

    @Override
    public final void onDestroy() {
        // The banner and the ad handle are released before super.onDestroy.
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
    public final void onResume() {
        // Resumes the banner only after the activity itself is resumed.
        super.onResume();
        ConnectionCallbacks controller = this.bannerAd;
        if (controller != null) {
            controller.resume();
        }
    }

    @Override
    public final void onPause() {
        // Pauses the banner before super, the reverse of the order in onResume.
        ConnectionCallbacks controller = this.bannerAd;
        if (controller != null) {
            controller.pause();
        }
        super.onPause();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        // Every item is reported as handled; only id android.R.id.home finishes the activity.
        if (menuItem.getItemId() != android.R.id.home) {
            return true;
        }
        finish();
        return true;
    }
}
