/*
 * Lists a fixed set of error topics and records for each one whether an activity with that page
 * string as its class name resolves in com.android.settings. onCreate shows the shared banner
 * through AdManager and starts a native banner load. It then walks the parallel arrays
 * settingTitles and pageNames index by index, and turns each pair into a
 * SettingsAdapter.SettingItem for the ListView. Row taps go to SettingsItemClickListener, which is
 * given this activity. The options menu sends help, rating and share to AppStoreUtils.
 */
package com.dalronix.updateplayservices.serviceserror;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.FrameLayout;
import android.widget.ListView;

import com.facebook.ads.NativeBannerAd;
import com.dalronix.updateplayservices.R;

import base.BaseActivity;

import java.util.ArrayList;

import bindings.ActivityBinding;
import lifecycle.ConnectionCallbacks;

import ads.NativeBannerAdListener;
import listeners.SettingsItemClickListener;
import util.AppStoreUtils;
import ads.applovin.AdManager;

public class MainActivity extends BaseActivity {

    public ListView listView;

    /**
     * The banner slot binding and banner handle of ActivityInjector case 7; this screen shows its
     * banner through ads.applovin.AdManager, so both stay null.
     */
    public ActivityBinding binding;
    public ConnectionCallbacks bannerAd;

    /**
     * Passed as the flags argument of resolveActivity, so the lookup asks for no extra match
     * options.
     */
    private static final int NO_FLAG = 0;

    /**
     * Entry i here pairs with entry i of settingTitles. onCreate reads this array with the length
     * of settingTitles, so it must hold at least as many entries; both hold 52. Adding or removing
     * a topic means editing both arrays at the same index. For example, index 22 pairs
     * error-505.html with settingo505, which sits between setting22 and setting23 in the other
     * array.
     */
    public String[] pageNames = {
            "most-common.html",      // 0 → R.string.setting1
            "error-08.html",         // 1 → R.string.setting2
            "error-18.html",         // 2 → R.string.setting3
            "error-20.html",         // 3 → R.string.setting4
            "error-24.html",         // 4 → R.string.setting5
            "error-101.html",        // 5 → R.string.setting6
            "error-103.html",        // 6 → R.string.setting7
            "error-110.html",        // 7 → R.string.setting8
            "error-120.html",        // 8 → R.string.setting9
            "error-194.html",       // 9 → R.string.setting10
            "error-403.html",        // 10 → R.string.setting11
            "error-406.html",       // 11 → R.string.setting12
            "error-413.html",       // 12 → R.string.setting13
            "error-481.html",        // 13 → R.string.setting14
            "error-489.html",        // 14 → R.string.setting15
            "error-491.html",       // 15 → R.string.setting16
            "error-492.html",       // 16 → R.string.setting17
            "error-495.html",        // 17 → R.string.setting18
            "error-497.html",       // 18 → R.string.setting19
            "error-498.html",        // 19 → R.string.setting20
            "error-501.html",        // 20 → R.string.setting21
            "error-504.html",       // 21 → R.string.setting22
            "error-505.html",       // 22 → R.string.settingo505
            "error-506.html",       // 23 → R.string.setting23
            "error-905.html",        // 24 → R.string.setting24
            "error-906.html",        // 25 → R.string.setting25
            "error-907.html",        // 26 → R.string.setting26
            "error-910.html",       // 27 → R.string.setting27
            "error-911.html",       // 28 → R.string.setting28
            "error-914.html",       // 29 → R.string.setting29
            "error-919.html",       // 30 → R.string.setting30
            "error-920.html",       // 31 → R.string.setting31
            "error-921.html",       // 32 → R.string.setting32
            "error-923.html",       // 33 → R.string.setting33
            "error-924.html",       // 34 → R.string.setting34
            "error-927.html",        // 35 → R.string.setting35
            "error-940.html",       // 36 → R.string.setting36
            "error-941.html",       // 37 → R.string.setting37
            "error-944.html",       // 38 → R.string.setting38
            "error-961.html",       // 39 → R.string.setting39
            "error-963.html",       // 40 → R.string.setting40
            "error-971.html",       // 41 → R.string.setting41
            "error-975.html",       // 42 → R.string.setting42
            "error-download-unssuccesful.html",   // 43 → R.string.setting43
            "error-installation-unssuccesful.html",// 44 → R.string.setting44
            "error-no-connection.html",           // 45 → R.string.setting45
            "error-package-file-invalid.html",    // 46 → R.string.setting46
            "error-rh01.html",                    // 47 → R.string.setting47
            "error-rpcaec0.html",                 // 48 → R.string.setting48
            "error-rpcs-3.html",                  // 49 → R.string.setting49
            "error-rpcs-5aec0.html",              // 50 → R.string.setting50
            "error-rpcs-7.html"                   // 51 → R.string.setting51
    };

    /**
     * String resource ids for the row titles. The loop in onCreate takes its bound from this
     * array, so its length decides how many rows appear.
     */
    public int[] settingTitles =
            {
                    R.string.setting1,
                    R.string.setting2,
                    R.string.setting3,
                    R.string.setting4,
                    R.string.setting5,
                    R.string.setting6,
                    R.string.setting7,
                    R.string.setting8,
                    R.string.setting9,
                    R.string.setting10,
                    R.string.setting11,
                    R.string.setting12,
                    R.string.setting13,
                    R.string.setting14,
                    R.string.setting15,
                    R.string.setting16,
                    R.string.setting17,
                    R.string.setting18,
                    R.string.setting19,
                    R.string.setting20,
                    R.string.setting21,
                    R.string.setting22,
                    R.string.settingo505,
                    R.string.setting23,
                    R.string.setting24,
                    R.string.setting25,
                    R.string.setting26,
                    R.string.setting27,
                    R.string.setting28,
                    R.string.setting29,
                    R.string.setting30,
                    R.string.setting31,
                    R.string.setting32,
                    R.string.setting33,
                    R.string.setting34,
                    R.string.setting35,
                    R.string.setting36,
                    R.string.setting37,
                    R.string.setting38,
                    R.string.setting39,
                    R.string.setting40,
                    R.string.setting41,
                    R.string.setting42,
                    R.string.setting43,
                    R.string.setting44,
                    R.string.setting45,
                    R.string.setting46,
                    R.string.setting47,
                    R.string.setting48,
                    R.string.setting49,
                    R.string.setting50,
                    R.string.setting51
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // The same getInstance call is used by the other screens in this document to reach the
        // shared ad state.
        AdManager adManager = AdManager.getInstance(this);

        // setContentView must run first; otherwise findViewById returns null and showBanner gets
        // no container.
        FrameLayout adViewLayout = findViewById(R.id.adViewLayout);
        adManager.showBanner(this, adViewLayout);

        //NativeBanner Ad
        NativeBannerAd nativeBannerAd = new NativeBannerAd(this, "YOUR_NATIVE_BANNER_PLACEMENT_ID");
        // Set a listener to get notified on changes or when the native ad is clicked.
        NativeBannerAdListener mainAdListener = new NativeBannerAdListener(this, nativeBannerAd);

        // Initiate a request to load an ad.
        nativeBannerAd.loadAd(
                nativeBannerAd.buildLoadAdConfig()
                        .withAdListener(mainAdListener)
                        .build()
        );

        listView = findViewById(R.id.list_viewactivitys);

        // One item is added per title, in array order, so a row's position equals its array index
        // in both arrays.
        ArrayList<SettingsAdapter.SettingItem> items = new ArrayList<>();

        // If pageNames were shorter than settingTitles, pageNames[i] would throw
        // ArrayIndexOutOfBoundsException and onCreate would fail.
        for (int i = 0; i < settingTitles.length; i++) {
            int titleRes = settingTitles[i];
            String page = pageNames[i];

            boolean exists;
            try {
                // This explicit intent names com.android.settings as the package and the page
                // string as the class. resolveActivity returns null when no installed activity
                // matches, and that becomes exists = false.
                Intent intent = new Intent();
                intent.setClassName("com.android.settings", page);
                exists = getPackageManager().resolveActivity(intent, NO_FLAG) != null;
            } catch (Exception ignored) {
                // Any exception while building or resolving the intent marks only this row as not
                // found. The loop goes on, so the remaining rows are still built.
                exists = false;
            }

            // The item keeps only the title id and the flag. How the flag affects the row is
            // decided in SettingsAdapter.
            items.add(new SettingsAdapter.SettingItem(titleRes, exists));
        }

        // The activity is passed twice: once as the context and once as a further argument that
        // SettingsAdapter uses.
        SettingsAdapter adapter = new SettingsAdapter(this, items, this);
        listView.setAdapter(adapter);

        listView.setOnItemClickListener(new SettingsItemClickListener(this));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Uses the same menu resource as WebViewActivity. Returning true makes the menu appear.
        getMenuInflater().inflate(R.menu.menu_image_view, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Home is consumed with no action, so the up arrow does nothing on this screen.
        if (id == android.R.id.home) {
            return true;
        } else if (id == R.id.help) {
            // Help opens the store details for the com.android.vending package, not for this app.
            AppStoreUtils.openAppDetails(this, "com.android.vending");
            return true;
        } else if (id == R.id.rating) {
            // Rating targets this app's own package name.
            AppStoreUtils.rateApp(this, getPackageName());
            return true;
        } else if (id == R.id.share) {
            AppStoreUtils.shareApp(this);
            return true;
        }

        // Ids not matched above go to the default handling.
        return super.onOptionsItemSelected(item);
    }
}
