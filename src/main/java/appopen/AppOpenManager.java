package appopen;

import android.app.Activity;
import android.app.Application;

import callbacks.AdCompleteCallback;

/**
 * Keeps one app-open ad loaded and shows it when the app comes to the foreground.
 */
public final class AppOpenManager {
    public final Application application;
    public AppOpenAd appOpenAd;
    public boolean isLoadingAd;
    public boolean isShowingAd;

    public AppOpenManager(Application application) {
        this.application = application;
        loadAd();
    }

    public void loadAd() {
        if (isLoadingAd || (appOpenAd != null && appOpenAd.isLoaded())) {
            return;
        }
        isLoadingAd = true;
        AppOpenAd ad = new AppOpenAd(application);
        ad.load(() -> {
            isLoadingAd = false;
            appOpenAd = ad;
        }, () -> isLoadingAd = false);
    }

    /**
     * Shows the loaded ad over the activity and runs onComplete when it is dismissed; with no ad
     * loaded onComplete runs at once.
     */
    public void showAdIfAvailable(Activity activity, AdCompleteCallback onComplete) {
        if (isShowingAd) {
            return;
        }
        if (activity == null || appOpenAd == null || !appOpenAd.isLoaded()) {
            onComplete.run();
            return;
        }
        isShowingAd = true;
        appOpenAd.show(activity, () -> {
            isShowingAd = false;
            appOpenAd = null;
            onComplete.run();
        });
    }
}
