package ads.applovin;

import com.applovin.sdk.AppLovinSdk;

/**
 * Once the AppLovin SDK is initialised, loads the interstitial that was asked for before.
 */
public final class SdkInitListener implements AppLovinSdk.SdkInitializationListener {
    public final AdManager adManager;

    public SdkInitListener(AdManager adManager) {
        this.adManager = adManager;
    }

    @Override
    public void onSdkInitialized() {
        adManager.sdkInitialized = true;
        if (adManager.pendingActivity != null) {
            adManager.loadInterstitial(adManager.pendingActivity);
            adManager.pendingActivity = null;
        }
    }
}
