/*
 * Offers two actions for the com.android.vending package: launching it, and opening its store
 * details page. Each action first checks through AppStoreUtils that the package is installed, and
 * shows playstorenotinstalled if it is not. onCreate sets the layout, shows the shared banner and
 * starts a native ad load.
 */
package com.dalronix.updateplayservices.update;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.facebook.ads.NativeAd;
import com.dalronix.updateplayservices.R;

import base.BaseActivity;

import ads.NativeAdLoadListener;
import util.AppStoreUtils;
import ads.applovin.AdManager;

public class OriginalActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_original);

        AdManager adManager = AdManager.getInstance(this);

        FrameLayout adViewLayout = findViewById(R.id.adViewLayout);

        adManager.showBanner(this, adViewLayout);

        // Instantiate a NativeAd object.
        NativeAd nativeAd = new NativeAd(this, "YOUR_NATIVE_PLACEMENT_ID");

        // Set a listener to get notified on changes or when the native ad is clicked.
        NativeAdLoadListener originalAdListener = new NativeAdLoadListener(this, nativeAd);

        // Initiate a request to load an ad.
        nativeAd.loadAd(
                nativeAd.buildLoadAdConfig()
                        .withAdListener(originalAdListener)
                        .build()
        );
    }

    public void onClickGoLaunch(View v) {
        try {
            // The -1 is passed as it stands to isPackageInstalled. A false result ends in the
            // toast, and nothing is launched.
            boolean valid = AppStoreUtils.isPackageInstalled(this, "com.android.vending", -1);

            if (!valid) {
                Toast.makeText(this, getString(R.string.playstorenotinstalled), Toast.LENGTH_LONG).show();
            } else {
                // getLaunchIntentForPackage returns null when the package has no launcher entry.
                // Any exception from starting it ends in the catch below.
                Intent LaunchIntent = getPackageManager().getLaunchIntentForPackage("com.android.vending");
                startActivity(LaunchIntent);
            }
        } catch (Exception e) {
            // Any failure, from the check or from the launch, appears as a toast holding the
            // exception text, and its stack trace is printed.
            Toast.makeText(this, e.toString(), Toast.LENGTH_LONG).show();
            e.printStackTrace();
        }
    }

    public void onClickGoPlayStoreDetails(View v) {
        try {
            boolean valid = AppStoreUtils.isPackageInstalled(this, "com.android.vending", -1);
            if (!valid) {
                // Uses the resource-id overload of makeText; the message is the same as in
                // onClickGoLaunch.
                Toast.makeText(this, R.string.playstorenotinstalled, Toast.LENGTH_LONG).show();
            } else {
                AppStoreUtils.openAppDetails(this, "com.android.vending");
            }
        } catch (Exception e) {
            Toast.makeText(this, e.toString(), Toast.LENGTH_LONG).show();
            e.printStackTrace();
        }
    }
}
