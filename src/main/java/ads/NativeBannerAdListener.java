package ads;

import android.app.Activity;

import com.facebook.ads.NativeBannerAd;

/**
 * The listener of a Facebook native banner ad.
 */
public class NativeBannerAdListener extends NativeAdLoadListener {
    public NativeBannerAdListener(Activity activity, NativeBannerAd nativeBannerAd) {
        super(activity, nativeBannerAd);
    }
}
