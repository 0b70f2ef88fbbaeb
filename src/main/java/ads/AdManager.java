package ads;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import app.workdb.AdContainerBinding;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxInterstitialAd;

import lifecycle.ConnectionCallbacks;
import loader.ActivityDisposable;

/**
 * This version's ads: banners and native ads put into the slot they are given, and the
 * interstitial shown before a screen is opened.
 */
public final class AdManager {
    public static AdManager instance;

    public final Context context;
    /** Set while an interstitial is shown, so coming back to the app shows no app-open ad. */
    public boolean skipAppOpen;
    /** Placements reached while an interstitial was loaded; the interstitial shows on the fourth. */
    public int adPlacement;
    public MaxInterstitialAd interstitialAd;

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
     * Runs next at once unless an interstitial is loaded and this is its fourth placement; then the
     * ad is shown first and next runs when it closes or fails to show.
     */
    public void showInterstitial(Activity activity, Runnable next) {
        MaxInterstitialAd ad = interstitialAd;
        if (ad == null || !ad.isReady()) {
            if (ad == null) {
                ad = interstitialAd = new MaxInterstitialAd("YOUR_INTERSTITIAL_ID", activity);
            }
            ad.loadAd();
            next.run();
            return;
        }
        if (++adPlacement <= 3) {
            next.run();
            return;
        }
        adPlacement = 0;
        skipAppOpen = true;
        MaxInterstitialAd shown = ad;
        ad.setListener(new MaxAdListener() {
            @Override
            public void onAdLoaded(MaxAd maxAd) {
            }

            @Override
            public void onAdLoadFailed(String adUnitId, MaxError error) {
            }

            @Override
            public void onAdDisplayed(MaxAd maxAd) {
            }

            @Override
            public void onAdClicked(MaxAd maxAd) {
            }

            @Override
            public void onAdHidden(MaxAd maxAd) {
                next.run();
                shown.loadAd();
            }

            @Override
            public void onAdDisplayFailed(MaxAd maxAd, MaxError error) {
                next.run();
            }
        });
        ad.showAd();
    }
}
