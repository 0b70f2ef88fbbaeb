/*
 * Singleton over the application context that uses the interstitial owned by the applovin
 * AdManager and attaches a new listener to it before each show. Only the hidden and display-failed
 * events lead on to the callback; after the ad is hidden, the same instance starts loading again
 * so a later call can find it ready.
 */
package ads.applovin;

import android.content.Context;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxInterstitialAd;

/**
 * Shows the AppLovin interstitial when it is ready and then leads on through the callback:
 * onAdClosed after the ad, onAdFailed when none could be shown.
 */
public final class AdFlowController {
    public static AdFlowController instance;

    public final Context context;

    public AdFlowController(Context context) {
        this.context = context;
    }

    public static synchronized AdFlowController getInstance(Context context) {
        if (instance == null) {
            instance = new AdFlowController(context.getApplicationContext());
        }
        return instance;
    }

    public void showInterstitial(AdActionCallback callback) {
        MaxInterstitialAd ad = AdManager.getInstance(context).interstitialAd;
        // Not created yet or not loaded: the callback fails at once and nothing is shown, so the
        // caller still proceeds.
        if (ad == null || !ad.isReady()) {
            callback.onAdFailed();
            return;
        }
        // Set before showAd so that this show's display events reach this call's callback.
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
                // The caller moves on first and the reload then begins; the ad is not ready again
                // until that load completes.
                callback.onAdClosed();
                ad.loadAd();
            }

            @Override
            public void onAdDisplayFailed(MaxAd maxAd, MaxError error) {
                // No reload is started on this path; the ad object stays as it was.
                callback.onAdFailed();
            }
        });
        ad.showAd();
    }
}
