// Stand-in for the Facebook Audience Network SDK's native ad (no network here): loads nothing ("no fill") unless a test sets NativeAdBase.fills.
package com.facebook.ads;

import android.content.Context;

public class NativeAd extends NativeAdBase {
    public NativeAd(Context context, String placementId) {
        super(context, placementId);
    }
}
