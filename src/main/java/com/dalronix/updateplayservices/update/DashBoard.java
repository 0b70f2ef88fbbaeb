/*
 * Hub screen with four tiles. The update tile opens UpdateDashboardActivity and shows an
 * interstitial only after more than three clicks made while an ad was ready. The errors and help
 * tiles open MainActivity or HelpActivity once AdFlowController's interstitial closes or fails.
 * The phone-update tile opens the system update settings. The click tally is the static
 * AdManager.clickCount, and it is reset only when an ad is hidden. Back needs two presses within
 * two seconds to finish the screen.
 */
package com.dalronix.updateplayservices.update;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.facebook.ads.NativeBannerAd;
import com.dalronix.updateplayservices.R;
import com.dalronix.updateplayservices.serviceserror.MainActivity;

import base.BaseActivity;

import ads.NativeBannerAdListener;
import ads.applovin.AdActionCallback;
import ads.applovin.AdFlowController;
import ads.applovin.AdManager;

public class DashBoard extends BaseActivity {

    /**
     * Time of the last Back press in milliseconds. The value 0 means no press yet, and the check
     * in onKeyDown relies on that.
     */
    public long lastBackPressTime = 0;

    /**
     * Opens UpdateDashboardActivity from the given dashboard. The update tile reaches it directly
     * when no ad is shown, and through the listener callbacks when one is.
     */
    public static void openUpdateDashboard(DashBoard dashboard) {

        Intent intent = new Intent();
        intent.setClass(dashboard, UpdateDashboardActivity.class);
        dashboard.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dash_board);

        AdManager adManager = AdManager.getInstance(this);

        FrameLayout adViewLayout = findViewById(R.id.adViewLayout);
        adManager.showBanner(this, adViewLayout);

        ConstraintLayout updates = findViewById(R.id.playstore);
        updates.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A null interstitial counts as not ready, the same as one still loading.
                boolean isAdLoaded = false;
                MaxInterstitialAd interstitialAd = AdManager.getInstance(DashBoard.this).interstitialAd;
                if (interstitialAd != null) {
                    isAdLoaded = interstitialAd.isReady();
                }

                if (isAdLoaded) {
                    // Only clicks made while an ad is ready are counted. With an ad ready every
                    // time, clicks one to three raise the count to 1, 2 and 3 and open the screen
                    // directly. The fourth click makes it 4, which is over 3, so the ad is shown.
                    AdManager.clickCount++;

                    if (AdManager.clickCount > 3) {
                        if (interstitialAd != null) {
                            interstitialAd.showAd();
                        } else {
                            Log.i("LoadAds", "The interstitial ad wasn't ready yet.");
                        }

                        // On this path navigation happens only in the callbacks. Hidden resets the
                        // count to 0 and opens the screen. Load or display failure opens the
                        // screen without a reset, so the next ready click shows an ad again.
                        AdManager.getInstance(DashBoard.this).interstitialAd.setListener(new MaxAdListener() {
                            @Override
                            public void onAdLoaded(MaxAd ad) {

                            }

                            @Override
                            public void onAdLoadFailed(String unitId, MaxError error) {
                                openUpdateDashboard(DashBoard.this);
                            }

                            @Override
                            public void onAdDisplayed(MaxAd ad) {

                            }

                            @Override
                            public void onAdClicked(MaxAd ad) {

                            }

                            @Override
                            public void onAdHidden(MaxAd ad) {
                                AdManager.clickCount = 0;
                                openUpdateDashboard(DashBoard.this);
                            }

                            @Override
                            public void onAdDisplayFailed(MaxAd ad, MaxError error) {
                                openUpdateDashboard(DashBoard.this);
                            }
                        });
                    } else {
                        // Counts of 1 to 3 go straight to the screen with no ad.
                        openUpdateDashboard(DashBoard.this);
                    }

                } else {
                    // With no ready ad, a new load is requested for a later click and the screen
                    // opens at once. The count is left unchanged.
                    AdManager.getInstance(DashBoard.this).loadInterstitial(DashBoard.this);
                    openUpdateDashboard(DashBoard.this);
                }
            }
        });

        ConstraintLayout errors = findViewById(R.id.errors);
        errors.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both callbacks open MainActivity, so the tile works whether or not the ad shows.
                // No finish() follows, so this screen stays on the back stack under MainActivity.
                AdFlowController adFlowController = AdFlowController.getInstance(DashBoard.this);
                adFlowController.showInterstitial(new AdActionCallback() {
                    @Override
                    public void onAdClosed() {

                        Intent intent = new Intent();
                        intent.setClass(DashBoard.this, MainActivity.class);
                        startActivity(intent);
                    }

                    @Override
                    public void onAdFailed() {

                        Intent intent = new Intent();
                        intent.setClass(DashBoard.this, MainActivity.class);
                        startActivity(intent);
                    }
                });
            }
        });

        ConstraintLayout help = findViewById(R.id.help);
        help.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AdFlowController adFlowController = AdFlowController.getInstance(DashBoard.this);
                // Same pattern as the errors tile, except that both outcomes open HelpActivity.
                adFlowController.showInterstitial(new AdActionCallback() {
                    @Override
                    public void onAdClosed() {

                        Intent intent = new Intent();
                        intent.setClass(DashBoard.this, HelpActivity.class);
                        startActivity(intent);

                    }

                    @Override
                    public void onAdFailed() {

                        Intent intent = new Intent();
                        intent.setClass(DashBoard.this, HelpActivity.class);
                        startActivity(intent);

                    }
                });
            }
        });

        ConstraintLayout phoneupdate = findViewById(R.id.phoneupdate);
        phoneupdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Request code 0 is passed with the call. On devices with no handler for this
                // action the error appears in a toast.
                try {
                    startActivityForResult(new Intent("android.settings.SYSTEM_UPDATE_SETTINGS"), 0);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(DashBoard.this, e.toString(), Toast.LENGTH_LONG).show();
                }
            }
        });

        //NativeBanner Ad
        NativeBannerAd nativeBannerAd = new NativeBannerAd(this, "YOUR_NATIVE_BANNER_PLACEMENT_ID");
        // Set a listener to get notified on changes or when the native ad is clicked.
        NativeBannerAdListener dashboardAdListener = new NativeBannerAdListener(this, nativeBannerAd);

        // Initiate a request to load an ad.
        nativeBannerAd.loadAd(
                nativeBannerAd.buildLoadAdConfig()
                        .withAdListener(dashboardAdListener)
                        .build()
        );
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Only the down event of Back is handled here. Every other key, and the up event, just
        // returns false.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            // Worked case: a first press at t = 10000 stores the time and shows the toast. A press
            // at 11500 comes 1500 ms later, which is under 2000, so the screen finishes. A press
            // at 12500 instead would be 2500 ms later and would only restart the wait.
            if (lastBackPressTime > 0 && System.currentTimeMillis() - lastBackPressTime < 2000) {
                // Exit the app
                finish();
                return false;
            }
            // Each press outside the two-second window becomes the new reference time.
            lastBackPressTime = System.currentTimeMillis();
            // Show toast message
            Toast.makeText(this, getResources().getString(R.string.app_prees), Toast.LENGTH_LONG).show();
        }
        // super.onKeyDown is never called, and false is returned for every key.
        return false;
    }
}
