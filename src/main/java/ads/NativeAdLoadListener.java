/*
 * Looks up the container on each callback, so the listener keeps only the activity and the ad it
 * was built for. A successful load replaces whatever the container held with one plain text view
 * showing the headline, while media, click and impression events are ignored.
 */
package ads;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dalronix.updateplayservices.R;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdBase;
import com.facebook.ads.NativeAdListener;

/**
 * Shows a loaded Facebook native ad's headline in the screen's native_ad_container; hides the
 * container when no ad fills.
 */
public class NativeAdLoadListener implements NativeAdListener {
    public final Activity activity;
    public final NativeAdBase nativeAd;

    public NativeAdLoadListener(Activity activity, NativeAdBase nativeAd) {
        this.activity = activity;
        this.nativeAd = nativeAd;
    }

    @Override
    public void onAdLoaded(Ad ad) {
        FrameLayout container = activity.findViewById(R.id.native_ad_container);
        // Skips loads of any ad other than the one this listener was built for, and layouts that
        // have no such container.
        if (ad != nativeAd || container == null) {
            return;
        }
        TextView headline = new TextView(activity);
        headline.setText(nativeAd.getAdHeadline());
        // Clears earlier views first, so a repeated load shows one headline, not two.
        container.removeAllViews();
        container.addView(headline);
        container.setVisibility(View.VISIBLE);
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        FrameLayout container = activity.findViewById(R.id.native_ad_container);
        // Null when the current layout lacks the container; then nothing changes.
        if (container != null) {
            container.setVisibility(View.GONE);
        }
    }

    @Override
    public void onMediaDownloaded(Ad ad) {
    }

    @Override
    public void onAdClicked(Ad ad) {
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }
}
