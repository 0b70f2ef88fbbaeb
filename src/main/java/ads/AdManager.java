package ads;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import app.workdb.AdContainerBinding;

import lifecycle.ConnectionCallbacks;
import loader.ActivityDisposable;

import ads.applovin.AdActionCallback;
import ads.applovin.AdFlowController;

/**
 * This version's ads: banners and native ads put into the slot they are given, and the
 * interstitial (the AppLovin one that the splash starts) shown before a screen is opened.
 */
public final class AdManager {
    public static AdManager instance;

    public final Context context;
    /** Set while an interstitial is shown, so coming back to the app shows no app-open ad. */
    public boolean skipAppOpen;
    /** Placements reached while the interstitial was ready; it shows on the fourth. */
    public int adPlacement;

    public AdManager(Context context) {
        this.context = context;
    }

    public static synchronized AdManager getInstance(Context context) {
        if (instance == null) {
            instance = new AdManager(context.getApplicationContext());
        }
        return instance;
    }

    /**
     * Loads a banner into the slot; the slot hides when none fills.
     */
    public ConnectionCallbacks loadBanner(Activity activity, FrameLayout slot) {
        ConnectionCallbacks banner = new ConnectionCallbacks(activity);
        slot.removeAllViews();
        slot.addView(banner);
        banner.loadAd(() -> slot.setVisibility(View.VISIBLE), () -> slot.setVisibility(View.GONE));
        return banner;
    }

    public ConnectionCallbacks loadBanner(Activity activity, AdContainerBinding slot) {
        return loadBanner(activity, slot.container);
    }

    /**
     * Disposes the previous native ad and loads a new one into the slot; the slot hides when none fills.
     */
    public ActivityDisposable loadNativeAd(Activity activity, FrameLayout slot, ActivityDisposable previous) {
        if (previous != null) {
            previous.dispose();
        }
        ActivityDisposable nativeAd = new ActivityDisposable(activity);
        nativeAd.load(() -> {
            slot.removeAllViews();
            slot.addView(nativeAd.getAdView());
            slot.setVisibility(View.VISIBLE);
        }, () -> slot.setVisibility(View.GONE));
        return nativeAd;
    }

    public ActivityDisposable loadNativeAd(Activity activity, AdContainerBinding slot, ActivityDisposable previous) {
        return loadNativeAd(activity, slot.container, previous);
    }

    /**
     * Runs next at once unless the AppLovin interstitial is ready and this is its fourth
     * placement; then the ad is shown first and next runs when it closes or fails to show.
     */
    public void showInterstitial(Activity activity, Runnable next) {
        ads.applovin.AdManager appLovin = ads.applovin.AdManager.getInstance(activity);
        if (appLovin.interstitialAd == null || !appLovin.interstitialAd.isReady()) {
            appLovin.loadInterstitial(activity);
            next.run();
            return;
        }
        if (++adPlacement <= 3) {
            next.run();
            return;
        }
        adPlacement = 0;
        skipAppOpen = true;
        AdFlowController.getInstance(activity).showInterstitial(new AdActionCallback() {
            @Override
            public void onAdClosed() {
                next.run();
            }

            @Override
            public void onAdFailed() {
                next.run();
            }
        });
    }
}
