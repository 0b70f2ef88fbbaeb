/*
 * Shows a screen with a banner and a native ad, plus two buttons that act on the Play Store
 * package only when it is installed: one launches it and the other opens its app-info page. When
 * the package is missing, each button shows a not-installed toast instead.
 */
package com.dalronix.updateplayservices.update;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.facebook.ads.NativeAd;
import com.dalronix.updateplayservices.R;

import ads.NativeAdLoadListener;
import base.BaseActivity;
import util.AppStoreUtils;
import ads.applovin.AdManager;

public class UpdateFitActivity extends BaseActivity {
    public final static int DEFAULT_FLAG = 0x00;

  

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_fit);
        // The banner needs the adViewLayout container from the layout just inflated; the native ad
        // load below reports to NativeAdLoadListener, which is given this activity and the ad.
        AdManager.getInstance(this).showBanner(this, findViewById(R.id.adViewLayout));

        // Instantiate a NativeAd class
        final NativeAd nativeAd = new NativeAd(this, "YOUR_NATIVE_PLACEMENT_ID");

        // Listener that handles the loaded native ad
        NativeAdLoadListener nativeAdListener = new NativeAdLoadListener(this, nativeAd);


        nativeAd.loadAd(
                nativeAd.buildLoadAdConfig()
                        .withAdListener(nativeAdListener)
                        .build());
    }


    
    /**
     * Failures while getting or starting the launch intent are caught and their text shown in a
     * long toast.
     */
    public void onClickGoLaunch(View view) {
        try {
            boolean installed = AppStoreUtils.isPackageInstalled(this, "com.android.vending", -1);
            if (!installed) {
                Toast.makeText(this, getString(R.string.playstorenotinstalled), Toast.LENGTH_LONG).show();
                return;
            }
            startActivity(getPackageManager().getLaunchIntentForPackage("com.android.vending"));
        } catch (Exception e) {
            Toast.makeText(this, e.toString(), Toast.LENGTH_LONG).show();
            e.printStackTrace();
        }
    }
    
    /**
     * Uses the same installation check as onClickGoLaunch but opens the package's app-info page
     * through AppStoreUtils.
     */
    public void onClickGoPlayStoreDetails(View view) {
        boolean installed = AppStoreUtils.isPackageInstalled(this, "com.android.vending", -1);
        if (!installed) {
            Toast.makeText(this, R.string.playstorenotinstalled, Toast.LENGTH_LONG).show();
            return;
        }

        AppStoreUtils.openAppInfo(this, "com.android.vending");
    }

    
}
