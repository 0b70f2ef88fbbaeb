/*
 * Runs one of several unrelated actions, chosen by kind, with its arguments carried as three
 * untyped fields that each branch casts to the types it needs. Two general constructors take any
 * kind but store their arguments in different orders. Two typed constructors fix kind 3 for
 * starting work and kind 5 for loading ad settings from shared preferences. Kind 2 runs a Callable
 * and then posts a new kind 1 runner to a Handler, so the consumer receives the result on that
 * Handler's thread. The default kind steps a scroller fling once per animation frame by reposting
 * this same runner. The casts are unchecked, so arguments of the wrong type throw
 * ClassCastException only when run is called.
 */
package app.task;

import app.adevents.AdEventRelay;
import app.adsettings.AdSettingsStore;
import app.adsinternal.AdServices;
import app.behavior.HeaderOffsetBehavior;
import app.callbacks.ConsentInfo;
import app.callbacks.ResultCallback;
import app.checks.NullChecks;
import app.common.CallbackFragment;
import app.consent.ActionHandler;
import app.consent.CachedForm;
import app.consent.FormComponentBuilder;
import app.consent.FormLoadTask;
import app.consent.FormLoader;
import app.consent.FormProvider;
import app.consent.FormResources;
import app.consent.MainThread;
import app.consentlisteners.ConsentUpdateListener;
import app.consentstate.ConsentRequirement;
import app.consumers.ResultConsumer;
import app.delegates.DelegatingCallback;
import app.text.Strings;
import app.view.ViewHelper;
import app.webads.ActionCall;
import app.webads.SignalRequester;
import app.work.ConsentInfoManager;
import app.work.WorkProcessor;
import app.work.WorkToken;
import app.workdb.AdContainerBinding;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.security.NetworkSecurityPolicy;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.CookieManager;
import android.widget.OverScroller;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.gms.common.api.internal.LifecycleCallback;
import com.google.android.gms.common.api.internal.zzd;
import com.google.android.gms.internal.ads.Be;
import com.google.android.gms.internal.ads.PM;
import com.google.android.gms.internal.ads.Pe;
import com.google.android.gms.internal.ads.Sa;
import com.google.android.gms.internal.ads.eg;
import com.google.android.material.appbar.AppBarLayout;

import java.util.Map;
import java.util.Objects;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;

import org.json.JSONException;
import org.json.JSONObject;

public final class ActionRunner implements Runnable {

    /**
     * Values 0 to 10 each have their own case. Any other value takes the default scroll-step
     * branch.
     */
    public final int kind;

    /**
     * The meaning of first, second and third depends on kind; each case's casts show the types it
     * expects.
     */
    public final Object first;

    public final Object second;

    public final Object third;

    /**
     * The order here is third, first, second. A caller must pass the object meant for third as the
     * first argument, as case 2 does when it builds a kind 1 runner.
     */
    public ActionRunner(Object third, Object first, Object second, int kind) {
        this.kind = kind;
        this.third = third;
        this.first = first;
        this.second = second;
    }

    // The trailing int only tells this overload apart from the one above.
    public ActionRunner(Object first, Object second, Object third, int kind, int unused) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * Fixes kind 3. Only the processor is checked for null; the token and the binding are stored
     * unchecked.
     */
    public ActionRunner(WorkProcessor first, WorkToken second, AdContainerBinding third) {
        this.kind = 3;
        NullChecks.checkNotNullParameter(first, "processor");
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * Fixes kind 5. The third field is always the string "admob".
     */
    public ActionRunner(AdSettingsStore first, Context second) {
        this.kind = 5;
        this.first = first;
        this.second = second;
        this.third = "admob";
    }

    @Override
    public final void run() {
        int kind = this.kind;
        // Stays null unless case 7 or 8 finds a saved bundle, and then c receives null.
        Bundle bundle = null;
        Object result = null;
        // Serves as the loop counter in case 9. In case 6 it is the zero that makes the fallback
        // expression false.
        int index = 0;
        switch (kind) {
            case 0: {
                DelegatingCallback callback = (DelegatingCallback) first;
                Typeface typeface = (Typeface) second;
                // A null delegate skips the call, so the typeface is dropped without any signal.
                ResultCallback listener = (ResultCallback) callback.delegate;
                if (listener != null) {
                    listener.onTypeface(typeface);
                }
                return;
            }
            case 1: {
                ((ReplyConsumer) first).accept(second);
                return;
            }
            case 2: {
                // A failed call hands null on to the consumer.
                try {
                    result = ((Callable) first).call();
                } catch (Exception error) {}
                ResultConsumer target = (ResultConsumer) second;
                ((Handler) third).post(new ActionRunner(this, target, result, 1));
                return;
            }
            case 3: {
                ((WorkProcessor) first).startWork((WorkToken) second, (AdContainerBinding) third);
                return;
            }
            case 4: {
                AdEventRelay owner = (AdEventRelay) first;
                String key = (String) second;
                Map map = (Map) third;
                // The listener is read when this task runs, not when it was built. If the listener
                // is null by then, the event is dropped.
                Sa listener = (eg) owner.listener;
                if (listener != null) {
                    listener.a(key, map);
                    return;
                }
                return;
            }
            case 5: {
                AdSettingsStore settings = (AdSettingsStore) first;
                Context context = (Context) second;
                settings.getClass();
                // Mode 0 is Context.MODE_PRIVATE.
                SharedPreferences sharedPreferences = context.getSharedPreferences("admob", 0);
                SharedPreferences.Editor editor = sharedPreferences.edit();
                // Every field is replaced while settings.lock is held. Code that also synchronizes
                // on that lock sees either the old values or the fully loaded set, never a mix.
                synchronized (settings.lock) {
                    settings.preferences = sharedPreferences;
                    settings.editor = editor;
                    if (Build.VERSION.SDK_INT >= 23) {
                        PM.n(NetworkSecurityPolicy.getInstance());
                    }
                    // Each read passes the field's current value as the default, so a key missing
                    // from the file leaves that field unchanged. For example, with no use_https
                    // entry, useHttps keeps its prior value.
                    settings.useHttps = settings.preferences.getBoolean("use_https", settings.useHttps);
                    settings.contentUrlOptedOut = settings.preferences.getBoolean("content_url_opted_out", settings.contentUrlOptedOut);
                    settings.contentUrlHashes = settings.preferences.getString("content_url_hashes", settings.contentUrlHashes);
                    settings.gadIdless = settings.preferences.getBoolean("gad_idless", settings.gadIdless);
                    settings.contentVerticalOptedOut = settings.preferences.getBoolean("content_vertical_opted_out", settings.contentVerticalOptedOut);
                    settings.contentVerticalHashes = settings.preferences.getString("content_vertical_hashes", settings.contentVerticalHashes);
                    settings.versionCode = settings.preferences.getInt("version_code", settings.versionCode);
                    // The JSON text and its timestamp default to the values of the old
                    // appSettings. The pair is then wrapped in a new Be.
                    String settingsJson = settings.preferences.getString("app_settings_json", settings.appSettings.e);
                    long lastUpdate = settings.preferences.getLong("app_settings_last_update_ms", settings.appSettings.f);
                    settings.appSettings = new Be(settingsJson, lastUpdate);
                    settings.appLastBackgroundTimeMs = settings.preferences.getLong("app_last_background_time_ms", settings.appLastBackgroundTimeMs);
                    settings.requestInSessionCount = settings.preferences.getInt("request_in_session_count", settings.requestInSessionCount);
                    settings.firstAdRequestTimeMs = settings.preferences.getLong("first_ad_req_time_ms", settings.firstAdRequestTimeMs);
                    settings.neverPoolSlots = settings.preferences.getStringSet("never_pool_slots", settings.neverPoolSlots);
                    settings.displayCutout = settings.preferences.getString("display_cutout", settings.displayCutout);
                    settings.appMeasurementNpa = settings.preferences.getInt("app_measurement_npa", settings.appMeasurementNpa);
                    settings.sdAppMeasureNpa = settings.preferences.getInt("sd_app_measure_npa", settings.sdAppMeasureNpa);
                    settings.sdAppMeasureNpaTimestamp = settings.preferences.getLong("sd_app_measure_npa_ts", settings.sdAppMeasureNpaTimestamp);
                    settings.inspectorInfo = settings.preferences.getString("inspector_info", settings.inspectorInfo);
                    settings.linkedDevice = settings.preferences.getBoolean("linked_device", settings.linkedDevice);
                    settings.linkedAdUnit = settings.preferences.getString("linked_ad_unit", settings.linkedAdUnit);
                    settings.gdprApplies = settings.preferences.getString("IABTCF_gdprApplies", settings.gdprApplies);
                    settings.purposeConsents = settings.preferences.getString("IABTCF_PurposeConsents", settings.purposeConsents);
                    settings.tcString = settings.preferences.getString("IABTCF_TCString", settings.tcString);
                    settings.hasConsentForCookies = settings.preferences.getInt("gad_has_consent_for_cookies", settings.hasConsentForCookies);
                    try {
                        // Falls back to the text "{}" when the key is absent. On malformed JSON
                        // the error is logged and the earlier nativeAdvancedSettings is kept.
                        settings.nativeAdvancedSettings = new JSONObject(settings.preferences.getString("native_advanced_settings", "{}"));
                    } catch (JSONException e) {
                        Pe.h("Could not convert native advanced settings to json object", e);
                    }
                    // Runs only after every field has been assigned, and still inside the lock.
                    settings.notifyLoaded();
                    // This return inside the synchronized block stops case 5 from falling through
                    // into case 6.
                    return;
                }
            }
            case 6: {
                SignalRequester owner = (SignalRequester) first;
                Bundle extras = (Bundle) second;
                ResultCallback listener = (ResultCallback) third;
                owner.getClass();
                app.web.CookieHelper helper = AdServices.instance.cookieHelper;
                Context context = owner.context;
                helper.getClass();
                CookieManager manager = app.web.CookieHelper.getCookieManager();
                // When no CookieManager is available, index is still 0, so index != 0 is false and
                // the flag is stored as false.
                extras.putBoolean("accept_3p_cookie", manager != null ? manager.acceptThirdPartyCookies(owner.webView) : index != 0);
                app.adrequest.AdSize size = app.adrequest.AdSize.BANNER;
                // The builder is made with 3 and given the extras, so the accept_3p_cookie flag
                // travels with the banner-sized request. The listener is handed to runAdRequest
                // along with it.
                app.adrequest.AdRequestBuilder builder = (app.adrequest.AdRequestBuilder) new app.adrequest.AdRequestBuilder(3).addExtras(extras);
                DelegatingCallback.runAdRequest(context, size, new app.adrequest.AdRequestConfig(builder), listener);
                return;
            }
            case 7: {
                // Replays the lifecycle steps the callback has missed: each threshold that
                // lifecycleState reaches adds one more call, always in the order c, f, d, g. For
                // example, a state of 3 calls c with the saved bundle, then f, then d, but not g.
                int i = ((CallbackFragment) third).lifecycleState;
                if (i > 0) {
                    LifecycleCallback callback2 = (LifecycleCallback) first;
                    Bundle saved = ((CallbackFragment) third).savedStates;
                    if (saved != null) {
                        // The saved bundle is looked up under the key held in second. With no
                        // savedStates, or no entry for that key, c gets null.
                        bundle = saved.getBundle((String) second);
                    }
                    callback2.c(bundle);
                }
                // Each check rereads lifecycleState, so a change made during an earlier call
                // affects the checks that follow.
                if (((CallbackFragment) third).lifecycleState >= 2) {
                    ((LifecycleCallback) first).f();
                }
                if (((CallbackFragment) third).lifecycleState >= 3) {
                    ((LifecycleCallback) first).d();
                }
                if (((CallbackFragment) third).lifecycleState >= 4) {
                    ((LifecycleCallback) first).g();
                }
                // At state 5 and above the only extra step is getClass, which throws
                // NullPointerException if first is null.
                if (((CallbackFragment) third).lifecycleState >= 5) {
                    ((LifecycleCallback) first).getClass();
                    return;
                }
                return;
            }
            case 8: {
                // Performs the same replay as case 7, but reads the state from g0 and the saved
                // bundles from h0.
                int i2 = ((zzd) third).g0;
                if (i2 > 0) {
                    LifecycleCallback callback3 = (LifecycleCallback) first;
                    Bundle saved2 = ((zzd) third).h0;
                    if (saved2 != null) {
                        bundle = saved2.getBundle((String) second);
                    }
                    callback3.c(bundle);
                }
                if (((zzd) third).g0 >= 2) {
                    ((LifecycleCallback) first).f();
                }
                if (((zzd) third).g0 >= 3) {
                    ((LifecycleCallback) first).d();
                }
                if (((zzd) third).g0 >= 4) {
                    ((LifecycleCallback) first).g();
                }
                if (((zzd) third).g0 >= 5) {
                    ((LifecycleCallback) first).getClass();
                    return;
                }
                return;
            }
            case 9: {
                String action = (String) first;
                // A null or empty action name is rejected before any handler is consulted.
                if (TextUtils.isEmpty(action)) {
                    Log.d("UserMessagingPlatform", "Error on action: empty action name");
                    return;
                }
                String args = (String) second;
                String name = action.toLowerCase();
                JSONObject object;
                // Missing args become an empty JSON object. Args that fail to parse end the whole
                // action after a log line, and no handler is called.
                if (TextUtils.isEmpty(args)) {
                    object = new JSONObject();
                } else {
                    try {
                        object = new JSONObject(args);
                    } catch (JSONException e) {
                        Log.d("UserMessagingPlatform", "Action[" + name + "]: failed to parse args: " + args);
                        return;
                    }
                }
                ActionHandler[] callables = (ActionHandler[]) third;
                Log.d("UserMessagingPlatform", "Action[" + name + "]: " + object.toString());
                // Stops at the first handler that reports the action as handled.
                for (; index < callables.length; index++) {
                    ActionHandler callable = callables[index];
                    // Each handler is called through ActionCall on the executor it supplies.
                    // task.get blocks this thread until that handler finishes, so handlers run one
                    // after another, never at the same time.
                    FutureTask task = new FutureTask<>(new ActionCall(callable, name, object, 2));
                    callable.executor().execute(task);
                    String logMessage;
                    Throwable cause;
                    try {
                        // A false result, or a failure caught below, moves on to the next handler.
                        // Only a true result ends the loop early.
                        if (!((Boolean) task.get()).booleanValue()) {
                            continue;
                        } else {
                            return;
                        }
                    } catch (ExecutionException e) {
                        logMessage = Strings.concat("Failed to run Action[", name, "]: ");
                        // The log carries the handler's own exception, unwrapped from the
                        // ExecutionException.
                        cause = e.getCause();
                    } catch (InterruptedException e) {
                        // After an interrupt, the loop still goes on to the next handler.
                        cause = e;
                        logMessage = "Thread interrupted for Action[" + name + "]: ";
                    }
                    Log.d("UserMessagingPlatform", logMessage, cause);
                }
                // Reaching here means no handler returned true, and nothing further is reported.
                return;
            }
            case 10: {
                ConsentInfoManager owner2 = (ConsentInfoManager) first;
                ConsentUpdateListener callback4 = (ConsentUpdateListener) second;
                ConsentInfo info = (ConsentInfo) third;
                owner2.getClass();
                // A null listener fails here, before anything is posted to the main handler.
                Objects.requireNonNull(callback4);
                // The listener is wrapped in a runnable and posted before any form work starts, so
                // it is queued ahead of the form load posted below.
                androidx.activity.j_2 runnable = new androidx.activity.j_2(21, callback4);
                ((Handler) owner2.mainHandler).post(runnable);
                // Any requirement other than NOT_REQUIRED goes on to preload a form. NOT_REQUIRED
                // ends the task after the listener post.
                if (((ConsentRequirement) info.requirement) != ConsentRequirement.NOT_REQUIRED) {
                    FormLoader l = (FormLoader) owner2.formLoader;
                    FormResources form = (FormResources) l.resourcesRef.get();
                    // resourcesRef can yield null here. In that case an error is logged and no
                    // form is built or cached.
                    if (form == null) {
                        Log.e("UserMessagingPlatform", "Failed to load and cache a form due to null consent form resources.");
                        return;
                    }
                    FormComponentBuilder builder2 = (FormComponentBuilder) l.builderProvider.get();
                    builder2.resources = form;
                    CachedForm h = (CachedForm) ((FormProvider) builder2.build().formProvider).get();
                    // The form built from these resources is marked forCache before it is handed
                    // to the FormLoadTask posted to the main-thread handler.
                    h.forCache = true;
                    MainThread.handler.post(new FormLoadTask(l, 0, h));
                    return;
                }
                return;
            }
            default:
                // Does nothing when the child view or the behaviour's scroller is null.
                if (((View) second) != null) {
                    OverScroller scroller = ((HeaderOffsetBehavior) third).scroller;
                    if (scroller != null) {
                        // Keeps stepping the fling on each animation frame until the scroller is done.
                        if (scroller.computeScrollOffset()) {
                            HeaderOffsetBehavior offsetBehavior = (HeaderOffsetBehavior) third;
                            // The offset follows the scroller's current Y. Reposting this same
                            // runner reuses its stored parent, child and behaviour for the next
                            // frame.
                            offsetBehavior.setOffset((CoordinatorLayout) first, (View) second, offsetBehavior.scroller.getCurrY());
                            ViewHelper.postOnAnimation((View) second, this);
                            return;
                        }
                        HeaderOffsetBehavior offsetBehavior2 = (HeaderOffsetBehavior) third;
                        CoordinatorLayout parent = (CoordinatorLayout) first;
                        View child = (View) second;
                        // Once the fling ends, the behaviour is cast to AppBarLayout.BaseBehavior
                        // and the child to AppBarLayout, so this branch requires those exact
                        // types.
                        AppBarLayout.BaseBehavior behavior = (AppBarLayout.BaseBehavior) offsetBehavior2;
                        behavior.getClass();
                        AppBarLayout layout = (AppBarLayout) child;
                        behavior.F(parent, layout);
                        if (layout.x) {
                            layout.e(layout.f(AppBarLayout.BaseBehavior.C(parent)));
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
