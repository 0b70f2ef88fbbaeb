// Stand-in for the AppLovin MAX SDK's interstitial ad (no network here): loads nothing ("no fill") unless a test sets fills.
package com.applovin.mediation.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;

public class MaxInterstitialAd {
    public static boolean fills;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final MaxAd ad;
    private MaxAdListener listener;
    private boolean ready;

    public MaxInterstitialAd(String adUnitId, Activity activity) {
        this.ad = () -> adUnitId;
    }

    public void setListener(MaxAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        boolean fill = fills;
        handler.post(() -> {
            if (fill) {
                ready = true;
                if (listener != null) {
                    listener.onAdLoaded(ad);
                }
            } else if (listener != null) {
                listener.onAdLoadFailed(ad.getAdUnitId(), error(204, "No Fill"));
            }
        });
    }

    public boolean isReady() {
        return ready;
    }

    public void showAd() {
        if (ready) {
            ready = false;
            // Displayed and hidden are posted back to back with nothing drawn, so one idle runs
            // both; the real SDK shows a full-screen ad and reports hidden only after the user
            // closes it.
            handler.post(() -> {
                if (listener != null) {
                    listener.onAdDisplayed(ad);
                }
            });
            handler.post(() -> {
                if (listener != null) {
                    listener.onAdHidden(ad);
                }
            });
        } else {
            handler.post(() -> {
                if (listener != null) {
                    listener.onAdDisplayFailed(ad, error(-1, "Ad not ready"));
                }
            });
        }
    }

    private static MaxError error(int code, String message) {
        return new MaxError() {
            @Override
            public int getCode() {
                return code;
            }

            @Override
            public String getMessage() {
                return message;
            }
        };
    }
}
