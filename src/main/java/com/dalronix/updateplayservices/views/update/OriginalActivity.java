/*
 * Shows an info screen with a toolbar titled Update Play Info and two click handlers that lead to
 * the Play Store app. Layout checking, ad container setup and the up-arrow behaviour follow
 * HelpActivity, with a different binding argument and injector argument. Each handler first asks
 * NetworkStoreHelper whether a network is available and shows a no_network toast if not. Otherwise
 * it opens the store. Exceptions are caught and shown as a toast of their text.
 */
package com.dalronix.updateplayservices.views.update;

import app.workdb.AdContainerBinding;
import app.workdb.NetworkStoreHelper;

import bindings.ActivityBinding;

import app.inject.ActivityInjector;

import viewtools.ViewFinder;

import lifecycle.ConnectionCallbacks;

import android.content.Intent;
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

public class OriginalActivity extends BaseActivity {
    public ActivityBinding binding;
    public ConnectionCallbacks bannerAd;
    public ActivityDisposable disposable;

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated without a parent; the root becomes the content view only after every lookup
        // below succeeds.
        View view = getLayoutInflater().inflate(2131558436, null, false);
        // Each required child is looked up in turn; the id of the first missing one is reported.
        int missingId = R.id.frameLayoutAd;
        FrameLayout adFrame = (FrameLayout) ViewFinder.findChildViewById(view, R.id.frameLayoutAd);
        if (adFrame != null) {
            missingId = 2131361884;
            if ((AppBarLayout) ViewFinder.findChildViewById(view, 2131361884) != null) {
                missingId = 2131362065;
                View managedView = ViewFinder.findChildViewById(view, 2131362065);
                if (managedView != null) {
                    AdContainerBinding managedFrame = AdContainerBinding.bind(managedView);
                    missingId = 2131362066;
                    View postedView = ViewFinder.findChildViewById(view, 2131362066);
                    if (postedView != null) {
                        AdContainerBinding postedFrame = AdContainerBinding.bind(postedView);
                        missingId = R.id.toolbar;
                        if ((Toolbar) ViewFinder.findChildViewById(view, R.id.toolbar) != null) {
                            RelativeLayout root = (RelativeLayout) view;
                            binding = new ActivityBinding(root, adFrame, managedFrame, postedFrame, 2);
                            setContentView(root);

                            final Toolbar toolbar = this.findViewById(R.id.toolbar);
                            toolbar.setNavigationIcon(R.drawable.ic_back);
                            toolbar.setTitle("Update Play Info");
                            setSupportActionBar(toolbar);
                            getSupportActionBar().setDisplayHomeAsUpEnabled(true);

                            // The injector runs from the container's message queue, after this
                            // method has finished.
                            binding.postedFrame.container.post(new ActivityInjector(this, 10));

                            // The disposable passed in is the field's current value; the returned
                            // one takes its place and is released in onDestroy.
                            disposable = AdManager
                                    .getInstance(this)
                                    .loadNativeAd(this, binding.managedFrame, disposable);
                            return;
                        }
                    }
                }
            }
        }
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    @Override
    public final boolean onOptionsItemSelected(final MenuItem item) {
        final int itemId = item.getItemId();
        // Only android.R.id.home finishes; other items are still reported as handled.
        if (itemId == android.R.id.home) {
            finish();
        }
        return true;
    }

    /**
     * getLaunchIntentForPackage returns null when the store package is absent or has no launcher
     * entry; startActivity then throws and the catch below turns that into a toast instead of a
     * crash.
     */
    public void onClickGoLaunch(final View view) {
        try {
            if (!NetworkStoreHelper.isNetworkAvailable(this)) {
                Toast.makeText(this, getString(R.string.no_network), Toast.LENGTH_LONG).show();
            } else {
                final Intent launchIntent = this.getPackageManager().getLaunchIntentForPackage("com.android.vending");
                this.startActivity(launchIntent);
            }
        } catch (final Exception e) {
            // e.toString() gives the exception class and message, for example an
            // ActivityNotFoundException when nothing can handle the intent.
            Toast.makeText(this, e.toString(), Toast.LENGTH_LONG).show();
            e.printStackTrace();
        }
    }

    @Override
    public final void onPause() {
        if (bannerAd != null) {
        bannerAd.pause();
        }
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (bannerAd != null) {
        bannerAd.resume();
        }
    }

    @Override
    public final void onDestroy() {
        // The banner and the disposable are released before super.onDestroy. Each is
        // null-checked in case onCreate did not finish.
        if (bannerAd != null) {
        bannerAd.destroy();
        }
        if (disposable != null) {
            disposable.dispose();
        }
        super.onDestroy();
    }

    /**
     * Any exception from the network check or openPlayStoreDetails is caught and shown as a toast
     * of its text.
     */
    public void onClickGoPlayStoreDetails(final View view) {
        try {
            if (!NetworkStoreHelper.isNetworkAvailable(this)) {
                // The resource-id overload of makeText shows the same no_network text that
                // onClickGoLaunch fetches with getString.
                Toast.makeText(this, R.string.no_network, Toast.LENGTH_LONG).show();
            } else {
                NetworkStoreHelper.openPlayStoreDetails(this);
            }
        } catch (final Exception e) {
            Toast.makeText(this, e.toString(), Toast.LENGTH_LONG).show();
            e.printStackTrace();
        }
    }
}
