package ads.applovin;

import android.app.Activity;
import android.content.Context;
import android.widget.FrameLayout;

import com.applovin.mediation.ads.MaxInterstitialAd;

/**
 * The AppLovin interstitial and the banner of the update screens. The interstitial loads once the
 * SDK has initialised.
 */
public final class AdManager {
    public static AdManager instance;
    /** Clicks made while the interstitial was ready; the update screens show it from the fourth. */
    public static int clickCount;

    public final Context context;
    public MaxInterstitialAd interstitialAd;
    public boolean sdkInitialized;
    public Activity pendingActivity;

    public AdManager(Context context) {
        this.context = context;
    }

    public static synchronized AdManager getInstance(Context context) {
        if (instance == null) {
            instance = new AdManager(context.getApplicationContext());
        }
        return instance;
    }

    public void loadInterstitial(Activity activity) {
        if (!sdkInitialized) {
            pendingActivity = activity;
            return;
        }
        if (interstitialAd == null) {
            interstitialAd = new MaxInterstitialAd("YOUR_AD_UNIT_ID", activity);
        }
        if (!interstitialAd.isReady()) {
            interstitialAd.loadAd();
        }
    }

    public void showBanner(Activity activity, FrameLayout slot) {
        ads.AdManager.getInstance(activity).loadBanner(activity, slot);
    }
}
