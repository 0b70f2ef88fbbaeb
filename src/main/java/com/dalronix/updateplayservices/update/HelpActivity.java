package com.dalronix.updateplayservices.update;

import android.os.Bundle;
import android.widget.FrameLayout;

import com.facebook.ads.NativeAd;
import com.dalronix.updateplayservices.R;

import e.h_2;

import u4.HelpAdListener;
import v4.AdManager;

/**
 * Help screen showing a banner and a native ad. It has no other behaviour.
 */
public class HelpActivity extends h_2 {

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
        HelpAdListener helpAdListener = new HelpAdListener(this, nativeAd);

        // Initiate a request to load an ad.
        nativeAd.loadAd(
                nativeAd.buildLoadAdConfig()
                        .withAdListener(helpAdListener)
                        .build()
        );
    }
}
