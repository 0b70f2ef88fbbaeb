package com.dalronix.updateplayservices.update;

import android.os.Bundle;
import android.widget.FrameLayout;

import com.facebook.ads.NativeAd;
import com.dalronix.updateplayservices.R;

import base.BaseActivity;

import ads.NativeAdLoadListener;
import ads.applovin.AdManager;

/**
 * Help screen showing a banner and a native ad. It has no other behaviour.
 */
public class HelpActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help);

        AdManager adManager = AdManager.getInstance(this);

        // The banner is placed into adViewLayout, the same view id used by every screen here that
        // shows a banner.
        FrameLayout adViewLayout = findViewById(R.id.adViewLayout);
        adManager.showBanner(this, adViewLayout);

        // Instantiate a NativeAd object.
        NativeAd nativeAd = new NativeAd(this, "YOUR_NATIVE_PLACEMENT_ID");

        // Set a listener to get notified on changes or when the native ad is clicked.
        NativeAdLoadListener helpAdListener = new NativeAdLoadListener(this, nativeAd);

        // Initiate a request to load an ad.
        nativeAd.loadAd(
                nativeAd.buildLoadAdConfig()
                        .withAdListener(helpAdListener)
                        .build()
        );
    }
}
