/*
 * Shows the first-run introduction: a full-screen pager of four slide layouts with a row of dot
 * indicators, skip and next buttons, and an ad container. onCreate binds the views by hand and
 * fails with the resource name of the first view it cannot find. It then attaches the pager
 * adapter, the page-change listener and the button listeners, which are separate classes
 * constructed with this activity. completeIntro records that the intro was seen and shows an
 * interstitial. The lifecycle methods pass resume, pause and destroy on to bannerAd when one is
 * set.
 */
package com.dalronix.updateplayservices.views;

import app.inject.ActivityInjector;
import app.workdb.AdContainerBinding;

import app.ui.IntroNavClickListener;
import app.ui.IntroPageChangeListener;
import app.ui.IntroPagerAdapter;

import viewtools.ViewFinder;

import lifecycle.ConnectionCallbacks;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.button.MaterialButton;
import com.dalronix.updateplayservices.R;

import base.BaseActivity;

import layouts.ActivityIntroBinding;

import listener.ActivityCallback;

import ads.AdManager;

public class IntroActivity extends BaseActivity {

    /**
     * Page index the dots show before the pager reports any change.
     */
    public static final int START_PAGE = 0;
    public ViewPager viewPager;
    public LinearLayout dotsLayout;
    public MaterialButton skipButton;
    public MaterialButton nextButton;
    /**
     * One layout resource per slide; its length sets how many dots updateDots draws, so it must be
     * assigned before that is called.
     */
    public int[] slideLayoutIds;
    public ConnectionCallbacks bannerAd;
    /**
     * Built together with the activity, so it already exists when onCreate registers it on the
     * pager.
     */
    public final IntroPageChangeListener pageChangeListener = new IntroPageChangeListener(this);
    public ActivityIntroBinding binding;

    public static void completeIntro(IntroActivity act) {

        AdManager adManager = AdManager.getInstance(act);
        // The placement number is set on the shared AdManager before the interstitial is
        // requested.
        adManager.adPlacement = 4;
        SharedPreferences.Editor editor = act.getSharedPreferences("dalronix", MODE_PRIVATE).edit();
        editor.putBoolean("IsFirstTimeLaunch", false);
        // commit writes synchronously, so the first-launch flag in the "dalronix" file is already
        // false when showInterstitial is called.
        editor.commit();

        AdManager.getInstance(act).showInterstitial(act, new ActivityCallback(2, act));
    }

    /**
     * Rebuilds every dot on each call instead of recoloring existing ones. Both color arrays are
     * indexed by currentPage, so they need at least as many entries as there are slides, and
     * currentPage must be below slideLayoutIds.length.
     */
    public final void updateDots(int currentPage) {
        int[] colorarray;
        TextView[] dotsTextView;
        int noOfPages = slideLayoutIds.length;
        dotsTextView = new TextView[noOfPages];
        colorarray = this.getResources().getIntArray(R.array.array_dot_active);
        int[] colorinactive = this.getResources().getIntArray(R.array.array_dot_inactive);
        // Clearing first keeps repeated calls from adding a second row of dots.
        dotsLayout.removeAllViews();
        for (int count = 0; count < noOfPages; count++) {
            dotsTextView[count] = new TextView(this);
            dotsTextView[count].setText(Html.fromHtml("&#8226;"));
            dotsTextView[count].setTextSize(50f);
            // Every dot first takes the inactive color for the current page. For example, on page
            // 2 of 4 all four bullets get colorinactive[2], and then the third is recolored with
            // colorarray[2].
            dotsTextView[count].setTextColor(colorinactive[currentPage]);
            dotsLayout.addView(dotsTextView[count]);
        }
        // With no slides there is no dot at currentPage, so the recolor is skipped.
        if (dotsTextView.length > 0)
            dotsTextView[currentPage].setTextColor(colorarray[currentPage]);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout-fullscreen flags plus FLAG_FULLSCREEN let the content draw edge to edge with
        // the status bar hidden.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // Inflate the layout and bind its child views; a missing view aborts with its resource name
        View root = getLayoutInflater().inflate(2131558434, null, false);
        // missingId always holds the ID of the lookup in progress, so whichever lookup fails
        // leaves its ID here for the exception at the end.
        int missingId = 2131361863;
        FrameLayout adFrame = (FrameLayout) ViewFinder.findChildViewById(root, 2131361863);
        if (adFrame != null) {
            missingId = R.id.nextBtn;
            MaterialButton nextBtn = (MaterialButton) ViewFinder.findChildViewById(root, R.id.nextBtn);
            if (nextBtn != null) {
                MaterialButton skipBtn = (MaterialButton) ViewFinder.findChildViewById(root, R.id.skipBtn);
                if (skipBtn != null) {
                    View adContainerView = ViewFinder.findChildViewById(root, 2131362066);
                    if (adContainerView != null) {
                        // The ad container is a nested layout with its own binding class.
                        AdContainerBinding adContainer = AdContainerBinding.bind(adContainerView);
                        LinearLayout dots = (LinearLayout) ViewFinder.findChildViewById(root, R.id.dotsLayout);
                        if (dots != null) {
                            View dividerView = ViewFinder.findChildViewById(root, 2131362406);
                            if (dividerView != null) {
                                ViewPager pager = (ViewPager) ViewFinder.findChildViewById(root, R.id.viewPager);
                                if (pager != null) {
                                    RelativeLayout rootLayout = (RelativeLayout) root;
                                    // Built only after every required view has been found, so the
                                    // binding never holds a null child.
                                    binding = new ActivityIntroBinding(rootLayout, adFrame, nextBtn, skipBtn, adContainer, dots, dividerView, pager);
                                    setContentView(rootLayout);

                                    // These lookups return the same views the binding already
                                    // holds, now found through the content view.
                                    viewPager = (ViewPager) findViewById(R.id.viewPager);
                                    dotsLayout = (LinearLayout) findViewById(R.id.dotsLayout);
                                    skipButton = (MaterialButton) findViewById(R.id.skipBtn);
                                    nextButton = (MaterialButton) findViewById(R.id.nextBtn);

                                    // Must be set before updateDots, which sizes the dot row from
                                    // it.
                                    slideLayoutIds = new int[]{R.layout.intro_slide_1, R.layout.intro_slide_2, R.layout.intro_slide_3, R.layout.intro_slide_4};
                                    updateDots(START_PAGE);
                                    Window window = getWindow();
                                    window.addFlags(Integer.MIN_VALUE);
                                    // A transparent status bar together with the layout-fullscreen
                                    // flags lets the slides show behind it.
                                    window.setStatusBarColor(Color.TRANSPARENT);

                                    IntroPagerAdapter pagerAdapter = new IntroPagerAdapter(this);
                                    viewPager.setAdapter(pagerAdapter);
                                    viewPager.addOnPageChangeListener(pageChangeListener);

                                    // The same listener class handles both buttons, told apart
                                    // only by the integer passed in.
                                    skipButton.setOnClickListener(new IntroNavClickListener(this, 0));
                                    nextButton.setOnClickListener(new IntroNavClickListener(this, 1));

                                    // Posting to the container runs the task on the main thread
                                    // after onCreate returns rather than during it.
                                    binding.adContainer.container.post(new ActivityInjector(this, 26));
                                    return;
                                }
                                missingId = R.id.viewPager;
                            } else {
                                missingId = 2131362406;
                            }
                        } else {
                            missingId = R.id.dotsLayout;
                        }
                    } else {
                        missingId = 2131362066;
                    }
                } else {
                    missingId = R.id.skipBtn;
                }
            }
        }
        // Reached only when a lookup returned null; the message carries the full resource name of
        // that view's ID.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
    }

    @Override
    public final void onResume() {
        super.onResume();
        // bannerAd is not assigned in this class, so each lifecycle hook checks for null and also
        // works when no banner was set up.
        ConnectionCallbacks controller = this.bannerAd;
        if (controller != null) {
            controller.resume();
        }
    }

    @Override
    public final void onPause() {
        // The banner is paused before super.onPause, and destroyed before super.onDestroy below,
        // so it is released before the activity itself tears down.
        ConnectionCallbacks controller = this.bannerAd;
        if (controller != null) {
            controller.pause();
        }
        super.onPause();
    }

    @Override
    public final void onDestroy() {
        ConnectionCallbacks controller = this.bannerAd;
        if (controller != null) {
            controller.destroy();
        }
        super.onDestroy();
    }
}
