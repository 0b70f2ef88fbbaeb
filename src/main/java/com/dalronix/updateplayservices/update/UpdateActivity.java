/*
 * Offers three actions for com.android.vending: launching it, opening its settings screen, and
 * opening its store details page. Each action first confirms through AppStoreUtils that the
 * package is installed, and otherwise shows playstorenotinstalled. The settings action tries an
 * explicit component first and falls back to the package's launch intent. Failures inside that
 * fallback chain are only printed, not shown as a toast.
 */
package com.dalronix.updateplayservices.update;

import android.content.ComponentName;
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

public class UpdateActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update);

        AdManager adManager = AdManager.getInstance(this);

        FrameLayout adViewLayout = findViewById(R.id.adViewLayout);
        adManager.showBanner(this, adViewLayout);

        // Instantiate a NativeAd object.
        NativeAd nativeAd = new NativeAd(this, "YOUR_NATIVE_PLACEMENT_ID");

        // Set a listener to get notified on changes or when the native ad is clicked.
        NativeAdLoadListener updateAdListener = new NativeAdLoadListener(this, nativeAd);

        // Initiate a request to load an ad.
        nativeAd.loadAd(
                nativeAd.buildLoadAdConfig()
                        .withAdListener(updateAdListener)
                        .build()
        );
    }

    public void onClickGoLaunchPlayStore(View v) {
        try {
            boolean valid = AppStoreUtils.isPackageInstalled(this, "com.android.vending", -1);

            if (!valid) {
                Toast.makeText(this, getString(R.string.playstorenotinstalled), Toast.LENGTH_LONG).show();
            } else {
                Intent LaunchIntent = getPackageManager().getLaunchIntentForPackage("com.android.vending");
                startActivity(LaunchIntent);
            }
        } catch (Exception e) {
            Toast.makeText(this, e.toString(), Toast.LENGTH_LONG).show();
            e.printStackTrace();
        }
    }

    public void onClickGoLaunchSettings(View v) {
        try {
            boolean valid = AppStoreUtils.isPackageInstalled(this, "com.android.vending", -1);

            if (!valid) {
                Toast.makeText(this, getString(R.string.playstorenotinstalled), Toast.LENGTH_LONG).show();
                // Returning here keeps the launch code below from running when the package is
                // missing.
                return;
            }

            String packageName = "com.android.vending";
            String activityName = "com.google.android.finsky.activities.SettingsActivity";
            // Explicit component inside that package. If the activity is absent or not exported,
            // startActivity throws and the fallback below runs.
            ComponentName componentToLaunch = new ComponentName(packageName, activityName);

            try {
                Intent i = new Intent();
                i.setComponent(componentToLaunch);
                startActivity(i);
            } catch (Exception e) {
                e.printStackTrace();
                // Fallback that opens the package's main screen. If this also fails, the error is
                // only printed and the user sees no toast.
                try {
                    Intent launchIntent = getPackageManager().getLaunchIntentForPackage(packageName);
                    startActivity(launchIntent);
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }
        } catch (Exception e) {
            // Catches failures outside the inner tries, such as an exception from the installed
            // check, and shows them as a toast.
            Toast.makeText(this, e.toString(), Toast.LENGTH_LONG).show();
            e.printStackTrace();
        }
    }

    public void onClickGoPlayStoreDetails(View v) {
        // Unlike the other handlers there is no try here, so an exception from the check or from
        // openAppDetails reaches the caller.
        boolean valid = AppStoreUtils.isPackageInstalled(this, "com.android.vending", -1);
        if (!valid) {
            Toast.makeText(this, R.string.playstorenotinstalled, Toast.LENGTH_LONG).show();
        } else {
            AppStoreUtils.openAppDetails(this, "com.android.vending");
        }
    }
}
