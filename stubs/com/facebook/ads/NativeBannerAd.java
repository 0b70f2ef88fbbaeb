// Stand-in for the Facebook Audience Network SDK's native banner ad (no network here): loads nothing ("no fill") unless a test sets NativeAdBase.fills.
package com.facebook.ads;

import android.content.Context;

public class NativeBannerAd extends NativeAdBase {
    public NativeBannerAd(Context context, String placementId) {
        super(context, placementId);
    }
}
