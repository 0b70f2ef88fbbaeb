/*
 * Shows a help screen with a toolbar whose up arrow finishes the activity, after checking that
 * five required children of the inflated layout exist. Two ad containers are bound from that
 * layout: one receives a posted ActivityInjector, the other goes to AdManager.loadNativeAd, whose
 * returned ActivityDisposable is kept and disposed in onDestroy. When bannerAd is set, it follows
 * pause, resume and destroy.
 */
package com.dalronix.updateplayservices.views.update;

import app.workdb.AdContainerBinding;

import bindings.ActivityBinding;

import app.inject.ActivityInjector;

import viewtools.ViewFinder;

import lifecycle.ConnectionCallbacks;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.appbar.AppBarLayout;
import com.dalronix.updateplayservices.R;

import base.BaseActivity;

import loader.ActivityDisposable;

import ads.AdManager;

public class HelpActivity extends BaseActivity {
    public ActivityBinding binding;
    public ConnectionCallbacks bannerAd;
    /**
     * Holds what loadNativeAd returned; the current value is also passed into that call, and on a
     * fresh instance it is null.
     */
    public ActivityDisposable disposable;

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The root is later cast to RelativeLayout, so the layout's top element must be one.
        View view = getLayoutInflater().inflate(2131558433, null, false);
        // Each required child is looked up in turn; the id of the first missing one is reported.
        int missingId = R.id.frameLayoutAd;
        FrameLayout adFrame = (FrameLayout) ViewFinder.findChildViewById(view, R.id.frameLayoutAd);
        if (adFrame != null) {
            missingId = 2131361884;
            // The app bar and the toolbar are only checked for presence; neither is stored in the
            // binding.
            if ((AppBarLayout) ViewFinder.findChildViewById(view, 2131361884) != null) {
                missingId = 2131362065;
                View managedView = ViewFinder.findChildViewById(view, 2131362065);
                if (managedView != null) {
                    // The managed container is bound here and later handed to AdManager.loadNativeAd.
                    AdContainerBinding managedFrame = AdContainerBinding.bind(managedView);
                    missingId = 2131362066;
                    View postedView = ViewFinder.findChildViewById(view, 2131362066);
                    if (postedView != null) {
                        // The posted container receives the ActivityInjector once its view is attached.
                        AdContainerBinding postedFrame = AdContainerBinding.bind(postedView);
                        missingId = R.id.toolbar;
                        if ((Toolbar) ViewFinder.findChildViewById(view, R.id.toolbar) != null) {
                            RelativeLayout root = (RelativeLayout) view;
                            binding = new ActivityBinding(root, adFrame, managedFrame, postedFrame, 1);
                            setContentView(root);

                            // Looked up again through the activity, now that the root is its
                            // content view.
                            final Toolbar toolbar = this.findViewById(R.id.toolbar);
                            toolbar.setNavigationIcon(R.drawable.ic_back);
                            toolbar.setTitle("More Help");
                            setSupportActionBar(toolbar);
                            // setDisplayHomeAsUpEnabled makes the up arrow arrive as android.R.id.home
                            // in onOptionsItemSelected. setSupportActionBar must come first so it
                            // applies to this toolbar.
                            getSupportActionBar().setDisplayHomeAsUpEnabled(true);

                            // post defers the injector until after onCreate returns, on the main
                            // thread.
                            binding.postedFrame.container.post(new ActivityInjector(this, 9));

                            // The result replaces disposable, so onDestroy disposes whatever this
                            // call last returned.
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
        // A layout that drops any required child fails here at startup, with that child's resource
        // name in the message.
        throw new NullPointerException(message);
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
        // The banner and the disposable are both released before super.onDestroy. Both are
        // null-checked because either may be unset if onCreate threw.
        if (bannerAd != null) {
        bannerAd.destroy();
        }
        if (disposable != null) {
            disposable.dispose();
        }
        super.onDestroy();
    }

    @Override
    public final boolean onOptionsItemSelected(final MenuItem item) {
        final int itemId = item.getItemId();
        // Only the up arrow acts, but true is returned for every item, so no item ever reaches the
        // superclass handler.
        if (itemId == android.R.id.home) {
            finish();
        }
        return true;
    }
}
