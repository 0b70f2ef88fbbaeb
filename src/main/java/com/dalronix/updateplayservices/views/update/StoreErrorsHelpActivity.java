/*
 * Shows a help screen with six buttons and requires eleven children of the inflated layout before
 * anything is wired. The children are packed into an ActivityLayoutBinding, and two of them are
 * read back as ad containers. One receives a posted ActivityInjector, and the other feeds
 * AdManager.loadNativeAd, whose disposable is released in onDestroy. The six buttons get
 * StoreErrorClickListener instances with indices 0 to 5, and the toolbar's up arrow finishes the
 * screen. When bannerAd is set, it is paused, resumed and destroyed with the activity.
 */
package com.dalronix.updateplayservices.views.update;

import app.workdb.AdContainerBinding;

import app.inject.ActivityInjector;

import viewtools.ActivityLayoutBinding;
import viewtools.ViewFinder;

import lifecycle.ConnectionCallbacks;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.dalronix.updateplayservices.R;

import base.BaseActivity;

import loader.ActivityDisposable;

import ads.AdManager;

import listeners.StoreErrorClickListener;

public class StoreErrorsHelpActivity extends BaseActivity {
    public ActivityLayoutBinding binding;
    public ConnectionCallbacks bannerAd;
    public ActivityDisposable disposable;

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated with no parent so the detached RelativeLayout root can be handed to the binding
        // and then to setContentView.
        View view = getLayoutInflater().inflate(2131558441, null, false);
        // Each required child is looked up in turn; the id of the first missing one is reported.
        int missingId = R.id.frameLayoutAd;
        FrameLayout adFrame = (FrameLayout) ViewFinder.findChildViewById(view, R.id.frameLayoutAd);
        if (adFrame != null) {
            missingId = 2131361884;
            // Unlike the other screens, the app bar and the toolbar are kept here and passed into
            // the binding.
            AppBarLayout appBar = (AppBarLayout) ViewFinder.findChildViewById(view, 2131361884);
            if (appBar != null) {
                missingId = 2131361930;
                MaterialButton error905Button = (MaterialButton) ViewFinder.findChildViewById(view, 2131361930);
                if (error905Button != null) {
                    missingId = 2131361931;
                    MaterialButton error910Button = (MaterialButton) ViewFinder.findChildViewById(view, 2131361931);
                    if (error910Button != null) {
                        missingId = 2131361936;
                        MaterialButton error920Button = (MaterialButton) ViewFinder.findChildViewById(view, 2131361936);
                        if (error920Button != null) {
                            missingId = 2131361937;
                            MaterialButton error919Button = (MaterialButton) ViewFinder.findChildViewById(view, 2131361937);
                            if (error919Button != null) {
                                missingId = 2131362065;
                                View managedView = ViewFinder.findChildViewById(view, 2131362065);
                                if (managedView != null) {
                                    AdContainerBinding managedFrame = AdContainerBinding.bind(managedView);
                                    missingId = 2131362066;
                                    View postedView = ViewFinder.findChildViewById(view, 2131362066);
                                    if (postedView != null) {
                                        AdContainerBinding postedFrame = AdContainerBinding.bind(postedView);
                                        missingId = 2131362233;
                                        MaterialButton error942Button = (MaterialButton) ViewFinder.findChildViewById(view, 2131362233);
                                        if (error942Button != null) {
                                            missingId = R.id.toolbar;
                                            Toolbar toolbarView = (Toolbar) ViewFinder.findChildViewById(view, R.id.toolbar);
                                            if (toolbarView != null) {
                                                missingId = 2131362403;
                                                MaterialButton error951Button = (MaterialButton) ViewFinder.findChildViewById(view, 2131362403);
                                                if (error951Button != null) {
                                                    // managedFrame and postedFrame are the seventh and
                                                    // eighth views passed after the root, matching the
                                                    // seventhChild and eighthChild casts below; changing
                                                    // this argument order would break those casts.
                                                    setContentView((binding = new ActivityLayoutBinding((RelativeLayout) view, adFrame,
                                                            appBar, error905Button, error910Button, error920Button, error919Button,
                                                            managedFrame, postedFrame, error942Button, toolbarView, error951Button, 6)).getRoot());

                                                    // The toolbar is fetched again through the activity
                                                    // and made the support action bar before the up
                                                    // arrow is enabled on it.
                                                    final Toolbar toolbar = findViewById(R.id.toolbar);
                                                    toolbar.setNavigationIcon(R.drawable.ic_back);
                                                    toolbar.setTitle("Update Play Info");
                                                    setSupportActionBar(toolbar);
                                                    getSupportActionBar().setDisplayHomeAsUpEnabled(true);

                                                    ((AdContainerBinding) binding.eighthChild).container.post(new ActivityInjector(this, 11));

                                                    // The native ad goes into the managed container; the
                                                    // previous disposable is handed in and the returned
                                                    // one replaces it for onDestroy.
                                                    disposable = AdManager
                                                            .getInstance(this)
                                                            .loadNativeAd(this, (AdContainerBinding) binding.seventhChild, disposable);

                                                    // Listeners are attached through findViewById on the
                                                    // activity rather than through the button references
                                                    // found above, so every btnError id must exist in
                                                    // the layout or this call throws. Indices run 0 for
                                                    // btnError951, 1 for 920, 2 for 919, 3 for 910, 4
                                                    // for 905 and 5 for 942.
                                                    findViewById(R.id.btnError951).setOnClickListener(new StoreErrorClickListener(this, 0));
                                                    findViewById(R.id.btnError920).setOnClickListener(new StoreErrorClickListener(this, 1));
                                                    findViewById(R.id.btnError919).setOnClickListener(new StoreErrorClickListener(this, 2));
                                                    findViewById(R.id.btnError910).setOnClickListener(new StoreErrorClickListener(this, 3));
                                                    findViewById(R.id.btnError905).setOnClickListener(new StoreErrorClickListener(this, 4));
                                                    findViewById(R.id.btnError942).setOnClickListener(new StoreErrorClickListener(this, 5));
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
        // Reached only when some required child is absent; the message carries that child's
        // resource name.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final boolean onOptionsItemSelected(final MenuItem item) {
        final int itemId = item.getItemId();
        // Home finishes the screen; true is returned for every item either way.
        if (itemId == android.R.id.home) {
            finish();
        }
        return true;
    }

    @Override
    public final void onPause() {
        // The banner is paused before super.onPause. It is resumed after super.onResume.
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
     * Banner first, then the native ad's disposable, then super; either field may still be null if
     * onCreate threw before setting it.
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
}
