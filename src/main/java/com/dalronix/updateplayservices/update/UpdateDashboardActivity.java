/*
 * Runs the dashboard screen that reports whether the Play Store package (com.android.vending) is
 * installed and, if it is, shows its version name, version code and last update time. Its buttons
 * open the Play Store, its app-info page, its Play Protect screen or other screens of this app.
 * onCreate fills the views and starts the banner and native banner ads, and each click handler
 * checks installation again before it acts. Opening UpdateActivity depends on a static click
 * counter in AdManager that any code using AdManager shares. Opening OriginalActivity or
 * UpdateFitActivity goes through AdFlowController, whose callbacks start the target screen whether
 * the interstitial closes or fails.
 */
package com.dalronix.updateplayservices.update;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.facebook.ads.NativeBannerAd;
import com.dalronix.updateplayservices.R;

import ads.NativeBannerAdListener;
import base.BaseActivity;
import util.AppStoreUtils;
import ads.applovin.AdActionCallback;
import ads.applovin.AdFlowController;
import ads.applovin.AdManager;

import java.text.SimpleDateFormat;
import java.util.Date;

public class UpdateDashboardActivity extends BaseActivity {
    public final static int DEFAULT_FLAG = 0x00;

    /**
     * These view references stay null until onCreate binds them from the inflated layout.
     */
    public TextView installStatusView = null;
    public TextView updateTimeView = null;
    public TextView versionCodeView = null;
    public TextView versionNameView = null;
    public View versionLayout = null;


    // Opens UpdateActivity; once the interstitial has been ready for more than three clicks it is shown first
    public void onClickUpdateActivity(View view) {
        // Left unassigned on the ad path, which returns early; every other branch assigns it
        // before the shared launch at the end.
        Intent intent;
        // The counter only advances while an interstitial is loaded and ready; when none is, the
        // click is not counted and a load is requested instead.
        if (AdManager.getInstance(this).interstitialAd != null && AdManager.getInstance(this).interstitialAd.isReady()) {
            AdManager.clickCount++;
            // Example: starting from 0, clicks one to three raise the count to 1, 2 and 3 and open
            // UpdateActivity directly; the fourth makes it 4, which exceeds 3, so the ad is shown.
            if (AdManager.clickCount > 3) {
                MaxInterstitialAd interstitialAd = AdManager.getInstance(this).interstitialAd;
                if (interstitialAd != null) {
                    interstitialAd.showAd();
                } else {
                    Log.i("LoadAds", "The interstitial ad wasn't ready yet.");
                }
                // From here the listener owns navigation: a failed load or display opens
                // UpdateActivity without touching the counter, while closing the ad resets the
                // counter to 0 before opening it, so the next three ready-ad clicks go straight
                // through again.
                AdManager.getInstance(this).interstitialAd.setListener(new MaxAdListener() {
                    @Override
                    public void onAdLoaded(MaxAd ad) {

                    }


                    @Override
                    public void onAdLoadFailed(String adUnitId, MaxError error) {
                        Intent intent = new Intent();
                        intent.setClass(UpdateDashboardActivity.this, UpdateActivity.class);
                        startActivity(intent);
                    }

                    @Override
                    public void onAdDisplayed(MaxAd ad) {

                    }

                    @Override
                    public void onAdDisplayFailed(MaxAd ad, MaxError error) {
                        Intent intent = new Intent();
                        intent.setClass(UpdateDashboardActivity.this, UpdateActivity.class);
                        startActivity(intent);
                    }

                    @Override
                    public void onAdHidden(MaxAd ad) {
                        AdManager.clickCount = 0;
                        Intent intent = new Intent();
                        intent.setClass(UpdateDashboardActivity.this, UpdateActivity.class);
                        startActivity(intent);
                    }

                    @Override
                    public void onAdClicked(MaxAd ad) {

                    }
                });
                // Returning skips the direct launch below so that UpdateActivity is not started a
                // second time alongside the listener.
                return;
            }
            else {
                intent = new Intent();
            }

        } else {
            // Requests an interstitial for a later click while this click still navigates at once.
            AdManager.getInstance(this).loadInterstitial(this);
            intent = new Intent();
        }
        intent.setClass(this, UpdateActivity.class);
        startActivity(intent);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_dashboard);
        // The banner goes into the adViewLayout container of the layout just inflated, so
        // setContentView has to run first.
        AdManager.getInstance(this).showBanner(this, findViewById(R.id.adViewLayout));

        versionNameView = findViewById(R.id.tx_versionname);
        versionCodeView = findViewById(R.id.tx_versioncode);
        updateTimeView = findViewById(R.id.tx_updatetime);
        installStatusView = findViewById(R.id.tx_install);
        versionLayout = findViewById(R.id.ll_version);

        // The result decides between showing the version block and showing the not-installed
        // message in red with the version block hidden.
        boolean installed = AppStoreUtils.isPackageInstalled(this, "com.android.vending", -1);
        if (installed) {
            versionLayout.setVisibility(View.VISIBLE);
            installStatusView.setText(R.string.playstoreinstalled);
            try {
                // getPackageInfo throws NameNotFoundException if the package is gone by now; the
                // catch then hides the version block while the installed message stays.
                PackageInfo pi = getPackageManager().getPackageInfo("com.android.vending", PackageManager.GET_CONFIGURATIONS);
                if (pi != null) {
                    versionNameView.setText(getString(R.string.versionname) + " " + pi.versionName);
                    versionCodeView.setText(getString(R.string.versioncode) + " " + pi.versionCode);
                    // lastUpdateTime is milliseconds since the epoch, formatted in the device's
                    // default time zone with a 24-hour year-month-day pattern.
                    updateTimeView.setText(getString(R.string.updatetime) + " " + new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(pi.lastUpdateTime)));
                }
            } catch (Exception e) {
                versionLayout.setVisibility(View.GONE);
            }

        } else {
            versionLayout.setVisibility(View.GONE);
            installStatusView.setText(R.string.playstorenotinstalled);
            installStatusView.setTextColor(Color.parseColor("#ff0000"));
        }


        // The listener is built with this activity and the ad object and attached through the load
        // config, so the load result is reported to it.
        NativeBannerAd nativeBannerAd = new NativeBannerAd(this, "YOUR_NATIVE_BANNER_PLACEMENT_ID");
        NativeBannerAdListener nativeBannerAdListener = new NativeBannerAdListener(this, nativeBannerAd);

        // Load the ad
        nativeBannerAd.loadAd(
                nativeBannerAd
                        .buildLoadAdConfig()
                        .withAdListener(nativeBannerAdListener)
                        .build());

    }


    /**
     * Shows a long toast and stops when the package is missing, so openAppInfo is only reached
     * when it is installed.
     */
    public void onClickAppinfo(View view) {
        boolean installed = AppStoreUtils.isPackageInstalled(this, "com.android.vending", -1);
        if (!installed) {
            Toast.makeText(this, R.string.playstorenotinstalled, Toast.LENGTH_LONG).show();
            return;
        }

        AppStoreUtils.openAppInfo(this, "com.android.vending");
    }

    public void onClickOriginalActivity(View view) {

        // Both callbacks start OriginalActivity, so the screen opens whether the interstitial is
        // shown and closed or fails.
        AdFlowController.getInstance(this).showInterstitial(new AdActionCallback() {
            @Override
            public void onAdClosed() {
                Intent intent = new Intent();
                intent.setClass(UpdateDashboardActivity.this, OriginalActivity.class);
                startActivity(intent);
            }

            @Override
            public void onAdFailed() {
                Intent intent = new Intent();
                intent.setClass(UpdateDashboardActivity.this, OriginalActivity.class);
                startActivity(intent);
            }
        });
    }

    public void onClickUpdateFitActivity(View view) {
        // As with OriginalActivity, either interstitial outcome leads to UpdateFitActivity.
        AdFlowController.getInstance(this).showInterstitial(new AdActionCallback() {
            @Override
            public void onAdClosed() {
                Intent intent = new Intent();
                intent.setClass(UpdateDashboardActivity.this, UpdateFitActivity.class);
                startActivity(intent);
            }

            @Override
            public void onAdFailed() {
                Intent intent = new Intent();
                intent.setClass(UpdateDashboardActivity.this, UpdateFitActivity.class);
                startActivity(intent);
            }
        });
    }


    public void onClickUpdateHelpActivity(View view) {

        // The first try starts the Play Protect home screen inside the Play Store by explicit
        // component. If that throws, for example ActivityNotFoundException, a second intent uses
        // the same class name as its action and its target.
        ComponentName cn = new ComponentName("com.android.vending", "com.google.android.finsky.protect.impl.PlayProtectHomeDeepLinkActivity");
        try {
            Intent intent = new Intent();
            intent.setComponent(cn);
            startActivity(intent);
        } catch (Exception e) {
            try {
                Intent intent = new Intent("com.google.android.finsky.protect.impl.PlayProtectHomeDeepLinkActivity");
                intent.setClassName("com.android.vending", "com.google.android.finsky.protect.impl.PlayProtectHomeDeepLinkActivity");
                startActivity(intent);
            } catch (Exception e2) {
                // When both attempts fail, the error appears in a toast.
                Toast.makeText(this, e2.toString(), Toast.LENGTH_LONG).show();
                e2.printStackTrace();
            }
        }
    }

    public void onClicklaunch(View view) {
        try {
            boolean installed = AppStoreUtils.isPackageInstalled(this, "com.android.vending", -1);
            if (!installed) {
                Toast.makeText(this, getString(R.string.playstorenotinstalled), Toast.LENGTH_LONG).show();
                return;
            }
            // Any exception from getting or starting the launch intent is caught below and its
            // text shown in a long toast instead of ending the activity.
            startActivity(getPackageManager().getLaunchIntentForPackage("com.android.vending"));
        } catch (Exception e) {
            Toast.makeText(this, e.toString(), Toast.LENGTH_LONG).show();
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
