/*
 * Shows details of one installed app, chosen by the package name passed in the launching intent's
 * "AppModel" extra, and offers actions on that app. onCreate finds and checks every required child
 * view, builds the binding, starts an in-app review request, fills the header and info fields from
 * a local AppInfo lookup, fetches remote details when a network is up, and wires up the ads and
 * click listeners. openPlayStore, launchApp and shareApp all read packageName, so they depend on
 * onCreate having set it first. The banner ad and native-ad subscription fields are shared with
 * the lifecycle callbacks, which pause, resume and release them.
 */
package com.dalronix.updateplayservices.views.appsupdate;

import app.model.AppInfo;

import databinding.AppDetailBinding;

import app.workdb.AdContainerBinding;
import helpers.CompletionListener;
import app.workdb.IntentLaunchTask;

import base.BaseActivity;
import base.ItemClickListener;

import viewtools.ViewFinder;

import lifecycle.ConnectionCallbacks;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.dalronix.updateplayservices.R;

import app.inject.ActivityInjector;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import callback.ResponseCallback;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.android.material.appbar.AppBarLayout;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

import loader.ActivityDisposable;

import logging.PlayLogger;

import listeners.ResultListener;

import review.ReviewClient;
import review.ReviewResultError;

import reviewservice.ReviewTask;
import reviewservice.ReviewSession;

import reviewerrors.ReviewErrorCodes;

import ads.AdManager;

/**
 * Detail screen for a single app; all of its state is set during onCreate and then read by the
 * action methods and lifecycle callbacks.
 */
public class AppDetailActivity extends BaseActivity {
    /**
     * Tag for this class's debug logs in onCreate, including the size value and any failure while
     * starting the remote details request.
     */
    public final String logTag = "AppDetailActivity";
    /**
     * Local record for packageName, returned by appRepository.getAppInfo in onCreate; its icon,
     * name, size, times and version fill the header and info fields.
     */
    public AppInfo appModel;
    /**
     * Taken unchanged from the "AppModel" intent extra, so it is null if the extra is absent;
     * openPlayStore, launchApp, shareApp and the remote details request all use it.
     */
    public String packageName;
    /**
     * Built with this activity in onCreate and used only to look up the AppInfo for packageName.
     */
    public AdContainerBinding appRepository;

    /**
     * Paused, resumed and destroyed by the lifecycle callbacks below, each of which checks it for
     * null first.
     */
    public ConnectionCallbacks bannerAd;
    /**
     * Fade-in animation loaded in onCreate with its duration forced to 500 ms.
     */
    public Animation enterAnimation;
    /**
     * Starts as null, is passed into AdManager.loadNativeAd and replaced by the value that call
     * returns; onDestroy disposes it if it is not null.
     */
    public ActivityDisposable subscription;
    /**
     * Wraps the ReviewClient built in onCreate; onCreate reads the client back out through its
     * delegate field to start the review request.
     */
    public IntentLaunchTask reviewManager;
    /**
     * Holds the views found in onCreate; assigned only once every required view has been found, so
     * the rest of onCreate can dereference it without checks.
     */
    public AppDetailBinding binding;

    /**
     * Asks for the store's details page for packageName through the market: scheme, so any
     * installed store app can handle it.
     */
    public final void openPlayStore() {
        try {
            // Throws ActivityNotFoundException when no activity handles the market: URI, which
            // sends control to the web-page fallback.
            startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + this.packageName)));
        } catch (ActivityNotFoundException e) {
            // Same details page as a web URL, for a browser; this second startActivity is outside
            // the try, so a failure here reaches the caller.
            startActivity(new Intent("android.intent.action.VIEW", Uri.parse("http://play.google.com/store/apps/details?id=" + this.packageName)));
        }
    }

    /**
     * Starts the app named by packageName through its launch intent; does nothing when the package
     * manager returns none, which happens when the package has no launchable activity or is not
     * installed.
     */
    public final void launchApp() {
        Intent launchIntentForPackage = getPackageManager().getLaunchIntentForPackage(this.packageName);
        if (launchIntentForPackage != null) {
            try {
                // Adds the launcher category before starting, so the started activity receives the
                // same category a home-screen launch would include.
                launchIntentForPackage.addCategory("android.intent.category.LAUNCHER");
                startActivity(launchIntentForPackage);
            } catch (Exception e) {
                // Any failure to start is shown to the user as a short toast with the exception's
                // message instead of ending this activity.
                Toast.makeText(activityContext, e.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Builds the screen in one pass, and every step past the view checks relies on the binding
     * built there. The lookups run from the outermost if inward; each sets missingId to the ID it
     * is about to look up, so a null result skips all inner blocks and reaches the throw with that
     * ID. Only when every lookup succeeds does the innermost block set up the binding, review
     * request, content, ads and listeners, then return.
     */
    @Override
    public final void onCreate(Bundle bundle) {
        // Must run first so the base activity is set up before the content view and action bar are
        // installed below.
        super.onCreate(bundle);
        // Inflated with no parent and without attaching, so the root is later handed to
        // setContentView unchanged.
        View inflate = getLayoutInflater().inflate(2131558428, null, false);
        // Holds the first ID to check; if the first lookup fails, the throw reports this ID.
        int missingId = 2131361863;
        FrameLayout frameLayout = (FrameLayout) ViewFinder.findChildViewById(inflate, 2131361863);
        if (frameLayout != null) {
            missingId = 2131361884;
            AppBarLayout appBarLayout = (AppBarLayout) ViewFinder.findChildViewById(inflate, 2131361884);
            if (appBarLayout != null) {
                missingId = 2131361960;
                CardView cardView = (CardView) ViewFinder.findChildViewById(inflate, 2131361960);
                if (cardView != null) {
                    missingId = 2131361961;
                    CardView cardView2 = (CardView) ViewFinder.findChildViewById(inflate, 2131361961);
                    if (cardView2 != null) {
                        missingId = 2131361962;
                        CardView cardView3 = (CardView) ViewFinder.findChildViewById(inflate, 2131361962);
                        if (cardView3 != null) {
                            missingId = 2131361963;
                            CardView cardView4 = (CardView) ViewFinder.findChildViewById(inflate, 2131361963);
                            if (cardView4 != null) {
                                missingId = 2131361964;
                                CardView cardView5 = (CardView) ViewFinder.findChildViewById(inflate, 2131361964);
                                if (cardView5 != null) {
                                    missingId = 2131361965;
                                    CardView cardView6 = (CardView) ViewFinder.findChildViewById(inflate, 2131361965);
                                    if (cardView6 != null) {
                                        missingId = 2131362065;
                                        View nativeView = ViewFinder.findChildViewById(inflate, 2131362065);
                                        if (nativeView != null) {
                                            // Wraps the native-ad slot view in its own binding,
                                            // used later as binding.nativeContainer for
                                            // AdManager.loadNativeAd.
                                            AdContainerBinding nativeContainer = AdContainerBinding.bind(nativeView);
                                            missingId = 2131362066;
                                            View bannerView = ViewFinder.findChildViewById(inflate, 2131362066);
                                            if (bannerView != null) {
                                                // Same wrapping for the banner slot, used later as
                                                // binding.bannerContainer, whose container view gets
                                                // the posted task.
                                                AdContainerBinding bannerContainer = AdContainerBinding.bind(bannerView);
                                                missingId = 2131362074;
                                                ImageView imageView = (ImageView) ViewFinder.findChildViewById(inflate, 2131362074);
                                                if (imageView != null) {
                                                    missingId = 2131362079;
                                                    AppCompatImageView appCompatImageView = (AppCompatImageView) ViewFinder.findChildViewById(inflate, 2131362079);
                                                    if (appCompatImageView != null) {
                                                        missingId = 2131362080;
                                                        TextView textView = (TextView) ViewFinder.findChildViewById(inflate, 2131362080);
                                                        if (textView != null) {
                                                            missingId = 2131362096;
                                                            LinearLayout linearLayout = (LinearLayout) ViewFinder.findChildViewById(inflate, 2131362096);
                                                            if (linearLayout != null) {
                                                                missingId = 2131362098;
                                                                LinearLayout linearLayout2 = (LinearLayout) ViewFinder.findChildViewById(inflate, 2131362098);
                                                                if (linearLayout2 != null) {
                                                                    missingId = 2131362216;
                                                                    AppCompatImageView appCompatImageView2 = (AppCompatImageView) ViewFinder.findChildViewById(inflate, 2131362216);
                                                                    if (appCompatImageView2 != null) {
                                                                        missingId = 2131362218;
                                                                        AppCompatImageView appCompatImageView3 = (AppCompatImageView) ViewFinder.findChildViewById(inflate, 2131362218);
                                                                        if (appCompatImageView3 != null) {
                                                                            missingId = 2131362242;
                                                                            RelativeLayout relativeLayout = (RelativeLayout) ViewFinder.findChildViewById(inflate, 2131362242);
                                                                            if (relativeLayout != null) {
                                                                                missingId = 2131362243;
                                                                                RelativeLayout relativeLayout2 = (RelativeLayout) ViewFinder.findChildViewById(inflate, 2131362243);
                                                                                if (relativeLayout2 != null) {
                                                                                    missingId = 2131362244;
                                                                                    RelativeLayout relativeLayout3 = (RelativeLayout) ViewFinder.findChildViewById(inflate, 2131362244);
                                                                                    if (relativeLayout3 != null) {
                                                                                        missingId = 2131362245;
                                                                                        RelativeLayout relativeLayout4 = (RelativeLayout) ViewFinder.findChildViewById(inflate, 2131362245);
                                                                                        if (relativeLayout4 != null) {
                                                                                            missingId = 2131362246;
                                                                                            RelativeLayout relativeLayout5 = (RelativeLayout) ViewFinder.findChildViewById(inflate, 2131362246);
                                                                                            if (relativeLayout5 != null) {
                                                                                                missingId = 2131362278;
                                                                                                AppCompatImageView appCompatImageView4 = (AppCompatImageView) ViewFinder.findChildViewById(inflate, 2131362278);
                                                                                                if (appCompatImageView4 != null) {
                                                                                                    missingId = 2131362357;
                                                                                                    Toolbar toolbar = (Toolbar) ViewFinder.findChildViewById(inflate, 2131362357);
                                                                                                    if (toolbar != null) {
                                                                                                        missingId = 2131362370;
                                                                                                        TextView textView2 = (TextView) ViewFinder.findChildViewById(inflate, 2131362370);
                                                                                                        if (textView2 != null) {
                                                                                                            missingId = 2131362371;
                                                                                                            TextView textView3 = (TextView) ViewFinder.findChildViewById(inflate, 2131362371);
                                                                                                            if (textView3 != null) {
                                                                                                                missingId = 2131362372;
                                                                                                                TextView textView4 = (TextView) ViewFinder.findChildViewById(inflate, 2131362372);
                                                                                                                if (textView4 != null) {
                                                                                                                    missingId = 2131362373;
                                                                                                                    TextView textView5 = (TextView) ViewFinder.findChildViewById(inflate, 2131362373);
                                                                                                                    if (textView5 != null) {
                                                                                                                        missingId = 2131362374;
                                                                                                                        TextView textView6 = (TextView) ViewFinder.findChildViewById(inflate, 2131362374);
                                                                                                                        if (textView6 != null) {
                                                                                                                            missingId = 2131362375;
                                                                                                                            TextView textView7 = (TextView) ViewFinder.findChildViewById(inflate, 2131362375);
                                                                                                                            if (textView7 != null) {
                                                                                                                                missingId = 2131362378;
                                                                                                                                TextView textView8 = (TextView) ViewFinder.findChildViewById(inflate, 2131362378);
                                                                                                                                if (textView8 != null) {
                                                                                                                                    missingId = 2131362379;
                                                                                                                                    TextView textView9 = (TextView) ViewFinder.findChildViewById(inflate, 2131362379);
                                                                                                                                    if (textView9 != null) {
                                                                                                                                        missingId = 2131362383;
                                                                                                                                        TextView textView10 = (TextView) ViewFinder.findChildViewById(inflate, 2131362383);
                                                                                                                                        if (textView10 != null) {
                                                                                                                                            missingId = 2131362387;
                                                                                                                                            TextView textView11 = (TextView) ViewFinder.findChildViewById(inflate, 2131362387);
                                                                                                                                            if (textView11 != null) {
                                                                                                                                                missingId = 2131362400;
                                                                                                                                                // This view is required, but its result is only
                                                                                                                                                // checked for null and never stored in the binding.
                                                                                                                                                if (((AppCompatImageView) ViewFinder.findChildViewById(inflate, 2131362400)) != null) {
                                                                                                                                                    // The inflated root must be a RelativeLayout, or
                                                                                                                                                    // this cast throws ClassCastException; it becomes
                                                                                                                                                    // both the binding root and the content view.
                                                                                                                                                    RelativeLayout relativeLayout6 = (RelativeLayout) inflate;
                                                                                                                                                    // The binding takes a subset of the views found
                                                                                                                                                    // above; several views are only checked to exist and
                                                                                                                                                    // are not passed in.
                                                                                                                                                    this.binding = new AppDetailBinding(relativeLayout6, frameLayout, cardView, cardView2, cardView4, cardView5, cardView6, nativeContainer, bannerContainer, imageView, relativeLayout, relativeLayout2, relativeLayout3, relativeLayout4, relativeLayout5, toolbar, textView4, textView5, textView6, textView8, textView9, textView10);
                                                                                                                                                    // Installs the inflated tree; the view calls that
                                                                                                                                                    // follow act on views that are already on screen.
                                                                                                                                                    setContentView(relativeLayout6);
                                                                                                                                                    Context applicationContext = getApplicationContext();
                                                                                                                                                    // getApplicationContext can return null, so the
                                                                                                                                                    // activity itself is used as the context for the
                                                                                                                                                    // review client in that case.
                                                                                                                                                    if (applicationContext == null) {
                                                                                                                                                        applicationContext = this;
                                                                                                                                                    }
                                                                                                                                                    // The client gets the application context when one
                                                                                                                                                    // exists, so it does not hold this activity.
                                                                                                                                                    this.reviewManager = new IntentLaunchTask(new ReviewClient(applicationContext));
                                                                                                                                                    // Request the in-app review flow, or fail at once when no review service is bound
                                                                                                                                                    ReviewClient client = (ReviewClient) this.reviewManager.delegate;
                                                                                                                                                    PlayLogger logger = ReviewClient.LOGGER;
                                                                                                                                                    // Logs the request with the client's package name
                                                                                                                                                    // through the client's shared static logger.
                                                                                                                                                    logger.info("requestInAppReview (%s)", client.packageName);
                                                                                                                                                    Task reviewTask;
                                                                                                                                                    // A null session makes the request fail at once with
                                                                                                                                                    // a failed task, and no service call is made.
                                                                                                                                                    if (client.session == null) {
                                                                                                                                                        Object[] noArgs = new Object[0];
                                                                                                                                                        // The message is written only when the "PlayCore"
                                                                                                                                                        // tag is loggable at ERROR level; the same check
                                                                                                                                                        // guards the DEBUG message further down.
                                                                                                                                                        if (Log.isLoggable("PlayCore", Log.ERROR)) {
                                                                                                                                                            Log.e("PlayCore", PlayLogger.format(logger.tag, "Play Store app is either not installed or not the official version", noArgs));
                                                                                                                                                        }
                                                                                                                                                        // Uses the device's default locale to format the
                                                                                                                                                        // error message.
                                                                                                                                                        Locale locale = Locale.getDefault();
                                                                                                                                                        Object[] formatArgs = new Object[2];
                                                                                                                                                        // The error code is -1 both in the message and in
                                                                                                                                                        // the Status; the same -1 is the key looked up in
                                                                                                                                                        // ReviewErrorCodes.messages and names.
                                                                                                                                                        formatArgs[0] = -1;
                                                                                                                                                        HashMap messages = ReviewErrorCodes.messages;
                                                                                                                                                        Integer errorCode = -1;
                                                                                                                                                        // String concatenation binds tighter than the
                                                                                                                                                        // conditional, so the whole concatenation is the
                                                                                                                                                        // else branch: an empty string when -1 has no entry,
                                                                                                                                                        // otherwise that entry's text followed by a
                                                                                                                                                        // reference built from ReviewErrorCodes.names, all
                                                                                                                                                        // in one set of parentheses.
                                                                                                                                                        formatArgs[1] = !messages.containsKey(errorCode) ? ""
                                                                                                                                                                : (String) messages.get(errorCode)
                                                                                                                                                                + " (https://developer.android.com/reference/com/google/android/play/core/review/model/ReviewErrorCode.html#"
                                                                                                                                                                + ReviewErrorCodes.names.get(errorCode) + ")";
                                                                                                                                                        // With no entry for -1, the result is "Review
                                                                                                                                                        // Error(-1): " with nothing after the colon.
                                                                                                                                                        String errorMessage = String.format(locale, "Review Error(%d): %s", formatArgs);
                                                                                                                                                        Status status = new Status(-1, errorMessage);
                                                                                                                                                        // Returns a task that has already failed with a
                                                                                                                                                        // ReviewResultError carrying this Status, so the
                                                                                                                                                        // listener added below still runs.
                                                                                                                                                        reviewTask = Tasks.forException(new ReviewResultError(status));
                                                                                                                                                    } else {
                                                                                                                                                        // One completion source backs the task that this
                                                                                                                                                        // branch returns, and ReviewTask instances are
                                                                                                                                                        // handed it to complete.
                                                                                                                                                        TaskCompletionSource completion = new TaskCompletionSource();
                                                                                                                                                        ReviewSession session = client.session;
                                                                                                                                                        // This request task does not run here; it is given
                                                                                                                                                        // to connectTask below, which is posted to the
                                                                                                                                                        // session's handler.
                                                                                                                                                        ReviewTask requestTask = new ReviewTask(client, completion, completion, 2);
                                                                                                                                                        // Adding to pendingTasks and registering the
                                                                                                                                                        // completion listener happen under session.lock, so
                                                                                                                                                        // any other code holding that lock sees both or
                                                                                                                                                        // neither.
                                                                                                                                                        synchronized (session.lock) {
                                                                                                                                                            session.pendingTasks.add(completion);
                                                                                                                                                            completion.getTask().addOnCompleteListener(new CompletionListener(session, 15, completion));
                                                                                                                                                        }
                                                                                                                                                        synchronized (session.lock) {
                                                                                                                                                            // getAndIncrement returns the count from before the
                                                                                                                                                            // increment: the first request sees 0 and logs
                                                                                                                                                            // nothing, and a second one sees 1 and logs that the
                                                                                                                                                            // service is already connected.
                                                                                                                                                            if (session.connectionCount.getAndIncrement() > 0) {
                                                                                                                                                                PlayLogger sessionLogger = session.logger;
                                                                                                                                                                Object[] noArgs = new Object[0];
                                                                                                                                                                if (Log.isLoggable("PlayCore", Log.DEBUG)) {
                                                                                                                                                                    Log.d("PlayCore", PlayLogger.format(sessionLogger.tag, "Already connected to the service.", noArgs));
                                                                                                                                                                }
                                                                                                                                                            }
                                                                                                                                                        }
                                                                                                                                                        // Wraps requestTask, so the connect step and then
                                                                                                                                                        // the request run together on the session's handler
                                                                                                                                                        // thread instead of the UI thread.
                                                                                                                                                        ReviewTask connectTask = new ReviewTask(session, completion, requestTask, 0);
                                                                                                                                                        session.getHandler().post(connectTask);
                                                                                                                                                        // Returns the pending task at once; it completes
                                                                                                                                                        // later, when the posted work completes the source.
                                                                                                                                                        reviewTask = completion.getTask();
                                                                                                                                                    }
                                                                                                                                                    // Added in both branches, so ResultListener with
                                                                                                                                                    // code 11 receives either the immediate failure or
                                                                                                                                                    // the later result of the posted request.
                                                                                                                                                    reviewTask.addOnCompleteListener(new ResultListener(11, this));
                                                                                                                                                    // Loaded into a field so other code in the activity
                                                                                                                                                    // can start it; the duration set next replaces the
                                                                                                                                                    // one in the animation resource.
                                                                                                                                                    Animation loadAnimation = AnimationUtils.loadAnimation(this, R.anim.fade_in);
                                                                                                                                                    this.enterAnimation = loadAnimation;
                                                                                                                                                    loadAnimation.setDuration(500);
                                                                                                                                                    // Sets the navigation icon from a drawable resource
                                                                                                                                                    // ID; a click on it comes to onOptionsItemSelected
                                                                                                                                                    // as android.R.id.home once the toolbar is the
                                                                                                                                                    // action bar.
                                                                                                                                                    this.binding.toolbar.setNavigationIcon(2131230906);
                                                                                                                                                    this.appRepository = new AdContainerBinding(this);
                                                                                                                                                    // The "AppModel" extra carries a package name
                                                                                                                                                    // string, not a model object; this value becomes
                                                                                                                                                    // packageName.
                                                                                                                                                    String stringExtra = getIntent().getStringExtra("AppModel");
                                                                                                                                                    this.packageName = stringExtra;
                                                                                                                                                    // The result is dereferenced with no null check, so
                                                                                                                                                    // getAppInfo must return an AppInfo for this
                                                                                                                                                    // package, or onCreate throws NullPointerException
                                                                                                                                                    // on the next use.
                                                                                                                                                    AppInfo appInfo = this.appRepository.getAppInfo(stringExtra);
                                                                                                                                                    this.appModel = appInfo;
                                                                                                                                                    this.binding.appIcon.setImageDrawable(appInfo.icon);
                                                                                                                                                    // The app name goes to both the toolbar title and
                                                                                                                                                    // the name text view.
                                                                                                                                                    this.binding.toolbar.setTitle(this.appModel.appName);
                                                                                                                                                    this.binding.appNameText.setText(this.appModel.appName);
                                                                                                                                                    this.binding.sizeText.setText(this.appModel.size);
                                                                                                                                                    Log.d(this.logTag, "onCreate: sizeeee...:" + this.appModel.size);
                                                                                                                                                    // Pattern gives a two-digit day and month and a
                                                                                                                                                    // four-digit year separated by dots, using the
                                                                                                                                                    // default locale and time zone.
                                                                                                                                                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd.MM.yyyy");
                                                                                                                                                    Date date = new Date();
                                                                                                                                                    // installTime and updateTime are passed to
                                                                                                                                                    // Date.setTime, so they are milliseconds since the
                                                                                                                                                    // epoch.
                                                                                                                                                    date.setTime(this.appModel.installTime);
                                                                                                                                                    String format = simpleDateFormat.format(date);
                                                                                                                                                    // The one Date object is reused: the install time is
                                                                                                                                                    // formatted before setTime replaces it with the
                                                                                                                                                    // update time, and swapping these steps would show
                                                                                                                                                    // the update date twice.
                                                                                                                                                    date.setTime(this.appModel.updateTime);
                                                                                                                                                    String format2 = simpleDateFormat.format(date);
                                                                                                                                                    this.binding.installDateText.setText(format);
                                                                                                                                                    this.binding.updateDateText.setText(format2);
                                                                                                                                                    this.binding.versionText.setText(this.appModel.versionName);
                                                                                                                                                    // Makes the toolbar the action bar;
                                                                                                                                                    // getSupportActionBar after this returns that
                                                                                                                                                    // toolbar's action bar, so the next call does not
                                                                                                                                                    // hit a null.
                                                                                                                                                    setSupportActionBar(this.binding.toolbar);
                                                                                                                                                    // Turns on the up arrow, whose clicks reach
                                                                                                                                                    // onOptionsItemSelected as android.R.id.home.
                                                                                                                                                    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                                                                                                                                                    try {
                                                                                                                                                        // The "connectivity" key is the system service name
                                                                                                                                                        // for ConnectivityManager.
                                                                                                                                                        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService("connectivity");
                                                                                                                                                        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
                                                                                                                                                        // getActiveNetworkInfo returns null with no active
                                                                                                                                                        // network; in that case, or when the network is
                                                                                                                                                        // neither connected nor connecting, no remote
                                                                                                                                                        // request is made.
                                                                                                                                                        if (activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting()) {
                                                                                                                                                            // Enqueued asynchronously; the response goes to a
                                                                                                                                                            // ResponseCallback with code 3 and this activity,
                                                                                                                                                            // and onCreate continues without waiting.
                                                                                                                                                            ViewFinder.getApiProvider().getService().getAppDetails(this.packageName).enqueue(new ResponseCallback(3, this));
                                                                                                                                                        }
                                                                                                                                                    } catch (Exception e) {
                                                                                                                                                        e.printStackTrace();
                                                                                                                                                        Log.d(this.logTag, "onResponse: exception" + e.getMessage());
                                                                                                                                                    }
                                                                                                                                                    // Posting to the banner container delays the
                                                                                                                                                    // ActivityInjector task with code 27 until the view
                                                                                                                                                    // is attached and the current UI work is done.
                                                                                                                                                    this.binding.bannerContainer.container.post(new ActivityInjector(this, 27));
                                                                                                                                                    // The current subscription goes in and the returned
                                                                                                                                                    // one replaces it, and onDestroy disposes whatever
                                                                                                                                                    // is stored here last.
                                                                                                                                                    this.subscription = AdManager.getInstance(this).loadNativeAd(this, this.binding.nativeContainer, this.subscription);
                                                                                                                                                    // Each of the ten views gets its own
                                                                                                                                                    // ItemClickListener on this activity with a distinct
                                                                                                                                                    // code: the five cards take 2 to 6 and the five rows
                                                                                                                                                    // take 7, 8, 9, 0 and 1.
                                                                                                                                                    this.binding.fifthCard.setOnClickListener(new ItemClickListener(this, 2));
                                                                                                                                                    this.binding.firstCard.setOnClickListener(new ItemClickListener(this, 3));
                                                                                                                                                    this.binding.secondCard.setOnClickListener(new ItemClickListener(this, 4));
                                                                                                                                                    this.binding.fourthCard.setOnClickListener(new ItemClickListener(this, 5));
                                                                                                                                                    this.binding.thirdCard.setOnClickListener(new ItemClickListener(this, 6));
                                                                                                                                                    this.binding.fourthRow.setOnClickListener(new ItemClickListener(this, 7));
                                                                                                                                                    this.binding.fifthRow.setOnClickListener(new ItemClickListener(this, 8));
                                                                                                                                                    this.binding.firstRow.setOnClickListener(new ItemClickListener(this, 9));
                                                                                                                                                    this.binding.thirdRow.setOnClickListener(new ItemClickListener(this, 0));
                                                                                                                                                    this.binding.secondRow.setOnClickListener(new ItemClickListener(this, 1));
                                                                                                                                                    // Leaves before the throw below, which only runs
                                                                                                                                                    // when some required view was not found.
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
            }
        }
        // Reports the resource name for the last ID tried; for example, if the first view is found
        // but the second lookup returns null, missingId holds 2131361884 and its name appears in
        // the message.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }

    /**
     * Shares a plain-text store search link for packageName through the system's send action, with
     * no chooser wrapped around it.
     */
    public final void shareApp() {
        Intent intent = new Intent();
        intent.setAction("android.intent.action.SEND");
        intent.putExtra("android.intent.extra.TEXT", "https://play.google.com/store/search?q=" + this.packageName);
        intent.setType("text/plain");
        startActivity(intent);
    }

    /**
     * Reports every menu item as handled by returning true, but only the home (up) item does
     * anything, by finishing this activity.
     */
    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() != android.R.id.home) {
            return true;
        }
        finish();
        return true;
    }

    /**
     * Pauses the banner before the base class's onPause, so the ad is stopped first while the
     * activity goes to the background.
     */
    @Override
    public final void onPause() {
        // bannerAd is set once its slot is attached; it may still be null here.
        if (this.bannerAd != null) {
            this.bannerAd.pause();
        }
        // Called last, after the banner is paused.
        super.onPause();
    }

    /**
     * Resumes the banner only after the base class's onResume, the reverse order of onPause.
     */
    @Override
    public final void onResume() {
        super.onResume();
        if (this.bannerAd != null) {
            this.bannerAd.resume();
        }
    }

    @Override
    public final void onDestroy() {
        // The banner and the ad subscription are each destroyed before super.onDestroy, and
        // either may be null.
        if (this.bannerAd != null) {
            this.bannerAd.destroy();
        }
        if (this.subscription != null) {
            this.subscription.dispose();
        }
        super.onDestroy();
    }
}
