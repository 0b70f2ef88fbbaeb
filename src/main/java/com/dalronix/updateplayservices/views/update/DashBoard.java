/*
 * Builds a dashboard screen from one inflated layout, checking that ten frame children and one ad
 * container exist before any of them is used. The found views go into an ActivityLayoutBinding,
 * and eight of the frames get NavItemClickListener instances with indices 0 to 7. When bannerAd is
 * set, it is paused, resumed and destroyed in step with the activity. Pressing back opens a
 * borderless dialog whose two buttons get DialogButtonListener instances. launchWithIntent lets
 * other code pass an intent to AdManager together with this activity.
 */
package com.dalronix.updateplayservices.views.update;

import app.workdb.AdContainerBinding;
import app.workdb.IntentLaunchTask;

import listeners.DialogButtonListener;
import listeners.NavItemClickListener;

import viewtools.ActivityLayoutBinding;
import viewtools.ViewFinder;

import actions.DelayedAction;

import lifecycle.ConnectionCallbacks;

import app.inject.ActivityInjector;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.google.android.material.button.MaterialButton;
import com.dalronix.updateplayservices.ApplicationClass;
import com.dalronix.updateplayservices.R;

import base.BaseActivity;

import ads.AdManager;

public class DashBoard extends BaseActivity {
    /**
     * Filled from ApplicationClass.getInstance() only after every view lookup has succeeded, so it
     * stays null if onCreate throws.
     */
    public ApplicationClass application;
    /**
     * Looked up by id through the activity after setContentView, so it is found in the attached
     * content rather than in the detached inflated tree.
     */
    public FrameLayout contentFrame;
    public ActivityLayoutBinding binding;
    /**
     * The lifecycle methods below call it only when it is non-null.
     */
    public ConnectionCallbacks bannerAd;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated with a null parent and attachToRoot false, so the tree stays detached until
        // setContentView receives its root; all the lookups below search this detached tree.
        View view = getLayoutInflater().inflate(2131558431, null, false);
        // Each required child is looked up in turn; the id of the first missing one is reported.
        int missingId = R.id.frameLayoutAd;
        FrameLayout adFrame = (FrameLayout) ViewFinder.findChildViewById(view, R.id.frameLayoutAd);
        if (adFrame != null) {
            missingId = 2131361893;
            FrameLayout secondFrame = (FrameLayout) ViewFinder.findChildViewById(view, 2131361893);
            if (secondFrame != null) {
                missingId = 2131362025;
                FrameLayout thirdFrame = (FrameLayout) ViewFinder.findChildViewById(view, 2131362025);
                if (thirdFrame != null) {
                    missingId = 2131362027;
                    FrameLayout fourthFrame = (FrameLayout) ViewFinder.findChildViewById(view, 2131362027);
                    if (fourthFrame != null) {
                        missingId = 2131362028;
                        FrameLayout fifthFrame = (FrameLayout) ViewFinder.findChildViewById(view, 2131362028);
                        if (fifthFrame != null) {
                            missingId = 2131362029;
                            FrameLayout sixthFrame = (FrameLayout) ViewFinder.findChildViewById(view, 2131362029);
                            if (sixthFrame != null) {
                                missingId = 2131362030;
                                FrameLayout seventhFrame = (FrameLayout) ViewFinder.findChildViewById(view, 2131362030);
                                if (seventhFrame != null) {
                                    missingId = 2131362031;
                                    FrameLayout eighthFrame = (FrameLayout) ViewFinder.findChildViewById(view, 2131362031);
                                    if (eighthFrame != null) {
                                        missingId = 2131362032;
                                        FrameLayout ninthFrame = (FrameLayout) ViewFinder.findChildViewById(view, 2131362032);
                                        if (ninthFrame != null) {
                                            missingId = 2131362033;
                                            FrameLayout tenthFrame = (FrameLayout) ViewFinder.findChildViewById(view, 2131362033);
                                            if (tenthFrame != null) {
                                                missingId = 2131362066;
                                                View holderView = ViewFinder.findChildViewById(view, 2131362066);
                                                if (holderView != null) {
                                                    AdContainerBinding holder = AdContainerBinding.bind(holderView);
                                                    // The root and the eleven found views are passed in
                                                    // lookup order, and the code below reads them back
                                                    // by position: eleventhChild as the ad container,
                                                    // the rest as frames. Indices 0 to 7 go to the
                                                    // seventh, sixth, third, tenth, fifth, fourth,
                                                    // eighth and ninth frames in that order, while the
                                                    // first and second frames get no listener. Assigning
                                                    // binding inside the call makes it non-null before
                                                    // any listener or posted task can read it.
                                                    setContentView((binding = new ActivityLayoutBinding((RelativeLayout) view, adFrame,
                                                            secondFrame, thirdFrame, fourthFrame, fifthFrame, sixthFrame,
                                                            seventhFrame, eighthFrame, ninthFrame, tenthFrame, holder, 5)).getRoot());
                                                    application = ApplicationClass.getInstance();
                                                    contentFrame = findViewById(R.id.frameLayoutAd);

                                                    ((AdContainerBinding) binding.eleventhChild).container.post(new ActivityInjector(this, 8));

                                                    ((FrameLayout) binding.seventhChild).setOnClickListener(new NavItemClickListener(this, 0));
                                                    ((FrameLayout) binding.sixthChild).setOnClickListener(new NavItemClickListener(this, 1));
                                                    ((FrameLayout) binding.thirdChild).setOnClickListener(new NavItemClickListener(this, 2));
                                                    ((FrameLayout) binding.tenthChild).setOnClickListener(new NavItemClickListener(this, 3));
                                                    ((FrameLayout) binding.fifthChild).setOnClickListener(new NavItemClickListener(this, 4));
                                                    ((FrameLayout) binding.fourthChild).setOnClickListener(new NavItemClickListener(this, 5));
                                                    ((FrameLayout) binding.eighthChild).setOnClickListener(new NavItemClickListener(this, 6));
                                                    ((FrameLayout) binding.ninthChild).setOnClickListener(new NavItemClickListener(this, 7));
                                                    // Returning here skips the throw below, which is
                                                    // reached only when a lookup returned null.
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
        // getResourceName turns the numeric id into its package:type/entry name so the message
        // names the absent child; it throws Resources.NotFoundException instead if the id is not a
        // known resource.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onPause() {
        // The banner is paused before the activity, and in onResume it is resumed only after
        // super. Its active span therefore sits inside the activity's resumed span.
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
        // The banner is torn down before super.onDestroy, while the activity is still intact.
        if (bannerAd != null) {
        bannerAd.destroy();
        }
        super.onDestroy();
    }

    /**
     * super.onBackPressed is never called, so back does not close the screen on its own; leaving
     * is up to the listeners on the dialog's buttons. A new Dialog is built on every press.
     */
    @Override
    public final void onBackPressed() {
        Dialog dialog = new Dialog(this, R.style.Dialog_No_Border);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // A transparent window background and no title leave only the content of dialog_layout
        // visible.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.dialog_layout);
        // dialog_layout must define btndcancel, btndexit and frameLayoutAd; a missing one comes
        // back null and the setup calls below throw.
        MaterialButton btndcancel = dialog.findViewById(R.id.btndcancel);
        MaterialButton btndexit = dialog.findViewById(R.id.btndexit);
        FrameLayout layout = dialog.findViewById(R.id.frameLayoutAd);
        // post runs DelayedAction later on the main thread rather than inside this call, so it
        // comes after dialog.show() below has been issued.
        layout.post(new DelayedAction(this, 4, layout));

        // Index 0 goes to the exit button and 1 to cancel; both listeners also hold the dialog
        // they belong to.
        btndexit.setOnClickListener(new DialogButtonListener(this, dialog, 0));
        btndcancel.setOnClickListener(new DialogButtonListener(this, dialog, 1));

        dialog.show();
    }

    /**
     * Starting the intent is handed to AdManager.showInterstitial as a task rather than started here. The
     * launch happens only when that call runs the task.
     */
    public static void launchWithIntent(DashBoard board, Intent intent) {
        // The activity is passed three times: to getInstance, as the first argument of
        // showInterstitial, and to the task along with the intent.
        AdManager.getInstance(board).showInterstitial(board, new IntentLaunchTask(board, 18, intent));
    }
}
