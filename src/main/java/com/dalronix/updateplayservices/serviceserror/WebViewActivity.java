/*
 * Shows one page from the app's assets in a WebView, chosen by the HTML_URL intent extra, with
 * JavaScript, DOM storage and pinch zoom turned on. PageWebViewClient keeps every followed link
 * inside the same WebView. Back first runs the default handling and then asks AdFlowController for
 * an interstitial whose callbacks do nothing. The options menu behaves as it does in MainActivity.
 */
package com.dalronix.updateplayservices.serviceserror;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.Window;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.dalronix.updateplayservices.R;

import base.BaseActivity;

import util.AppStoreUtils;
import ads.applovin.AdActionCallback;
import ads.applovin.AdFlowController;

public class WebViewActivity extends BaseActivity {

    public WebView webView;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // super.onBackPressed() has already run its default handling before this request is made.
        // Both callbacks are empty, so no navigation depends on the ad's outcome.
        AdFlowController adFlowController = AdFlowController.getInstance(this);
        adFlowController.showInterstitial(new AdActionCallback() {
            @Override
            public void onAdClosed() {
            }
            @Override
            public void onAdFailed() {
            }
        });
    }

    @SuppressLint("NewApi")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to come before setContentView. Calling it afterwards throws an
        // AndroidRuntimeException.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_web);

        webView = findViewById(R.id.web);
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAllowContentAccess(true);
        webSettings.setDisplayZoomControls(false);
        webSettings.setDomStorageEnabled(true);
        // Built-in zoom enables pinch zooming, while the earlier setDisplayZoomControls(false)
        // hides the on-screen zoom buttons.
        webSettings.setBuiltInZoomControls(true);
        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);

        webView.setWebViewClient(new PageWebViewClient());
        // If the HTML_URL extra is missing, null is joined into the string as the text null, and
        // that becomes the end of the loaded path.
        webView.loadUrl("file:///android_asset/" + getIntent().getStringExtra("HTML_URL"));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_image_view, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == android.R.id.home) {
            return true;
        } else if (id == R.id.help) {
            AppStoreUtils.openAppDetails(this, "com.android.vending");
            return true;
        } else if (id == R.id.rating) {
            AppStoreUtils.rateApp(this, getPackageName());
            return true;
        } else if (id == R.id.share) {
            AppStoreUtils.shareApp(this);
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    public class PageWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Every link is loaded in this same view and true is returned, so the system does not
            // hand the URL to another app.
            view.loadUrl(url);  // Load URL in WebView
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            // Ensure images are loaded properly
            if (!view.getSettings().getLoadsImagesAutomatically()) {
                view.getSettings().setLoadsImagesAutomatically(true);
            }
        }
    }
}
