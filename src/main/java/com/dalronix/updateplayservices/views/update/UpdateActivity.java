/*
 * Shows the Update Play Info screen with three click handlers that send the user to the Play
 * Store: its launcher entry, an explicit settings activity in the store package, or a details page
 * through NetworkStoreHelper. Each handler checks network availability first and shows a long
 * no_network toast when there is none. The layout checks, the two ad containers and the up-arrow
 * toolbar are set up in the same order as in HelpActivity and OriginalActivity. onDestroy releases
 * the banner and the native ad disposable.
 */
package com.dalronix.updateplayservices.views.update;

import app.workdb.AdContainerBinding;
import app.workdb.NetworkStoreHelper;

import bindings.ActivityBinding;

import app.inject.ActivityInjector;

import viewtools.ViewFinder;

import lifecycle.ConnectionCallbacks;

import android.content.ComponentName;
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

public class UpdateActivity extends BaseActivity {
    public ActivityBinding binding;
    public ConnectionCallbacks bannerAd;
    public ActivityDisposable disposable;

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The tree is checked while still detached, before setContentView.
        View view = getLayoutInflater().inflate(2131558445, null, false);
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
                            binding = new ActivityBinding(root, adFrame, managedFrame, postedFrame, 9);
                            setContentView(root);

                            final Toolbar toolbar = this.findViewById(R.id.toolbar);
                            toolbar.setNavigationIcon(R.drawable.ic_back);
                            toolbar.setTitle("Update Play Info");
                            setSupportActionBar(toolbar);
                            getSupportActionBar().setDisplayHomeAsUpEnabled(true);

                            // The injector is posted, so it runs after onCreate returns rather
                            // than during it.
                            binding.postedFrame.container.post(new ActivityInjector(this, 12));

                            // loadNativeAd receives the current disposable and its result replaces
                            // it; onDestroy later disposes that result.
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
        if (itemId == android.R.id.home) {
            finish();
        }
        return true;
    }

    /**
     * Follows the same flow as OriginalActivity.onClickGoLaunch: a null launch intent or a failed
     * start is caught and its text shown in a toast.
     */
    public void onClickGoLaunchPlayStore(final View view) {
        try {
            if (!NetworkStoreHelper.isNetworkAvailable(this)) {
                Toast.makeText(this, getString(R.string.no_network), Toast.LENGTH_LONG).show();
            } else {
                final Intent launchIntent = getPackageManager().getLaunchIntentForPackage("com.android.vending");
                this.startActivity(launchIntent);
            }
        } catch (final Exception e) {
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

    /**
     * Releases in the same order as the other screens: banner, then the disposable, then super.
     */
    @Override
    public final void onDestroy() {
        if (bannerAd != null) {
        bannerAd.destroy();
        }
        if (disposable != null) {
            disposable.dispose();
        }
        super.onDestroy();
    }

    /**
     * Tries an explicit activity in the store package first. If starting it throws, for example
     * because the activity is missing or not exported, it falls back to the store's launch intent.
     * Errors in that fallback are only printed, so the user sees nothing. The outer catch toasts
     * only failures outside the inner try, such as in the network check.
     */
    public void onClickGoLaunchSettings(final View view) {
        try {
            if (!NetworkStoreHelper.isNetworkAvailable(this)) {
                Toast.makeText(this, getString(R.string.no_network), Toast.LENGTH_LONG).show();
            } else {
                // Building a ComponentName does not check that the component exists; that is only
                // found out when startActivity runs.
                final ComponentName componentOpenSettingsOfPlayApps = new ComponentName("com.android.vending", "com.google.android.finsky.activities.SettingsActivity");
                try {
                    final Intent intent = new Intent();
                    intent.setComponent(componentOpenSettingsOfPlayApps);
                    this.startActivity(intent);
                } catch (final Exception e) {
                    e.printStackTrace();
                    try {
                        final Intent launchIntent = this.getPackageManager().getLaunchIntentForPackage("com.android.vending");
                        this.startActivity(launchIntent);
                    } catch (final Exception e2) {
                        e2.printStackTrace();
                    }
                }
            }
        } catch (final Exception e) {
            Toast.makeText(this, e.toString(), Toast.LENGTH_LONG).show();
            e.printStackTrace();
        }
    }

    /**
     * There is no try here, so an exception from the network check or openPlayStoreDetails
     * propagates to the caller, unlike the other two handlers.
     */
    public void onClickGoPlayStoreDetails(final View view) {
        if (!NetworkStoreHelper.isNetworkAvailable(this)) {
            Toast.makeText(this, R.string.no_network, Toast.LENGTH_LONG).show();
        } else {
            NetworkStoreHelper.openPlayStoreDetails(this);
        }
    }
}
