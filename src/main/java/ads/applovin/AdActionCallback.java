package ads.applovin;

/**
 * Where an interstitial step leads: after the ad closed, or when none could be shown.
 */
public interface AdActionCallback {
    void onAdClosed();

    void onAdFailed();
}
