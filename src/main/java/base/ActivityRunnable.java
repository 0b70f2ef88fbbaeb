package base;

import ads.AdManager;

import com.dalronix.updateplayservices.views.appsupdate.AppPermissionDetailsActivity;

/**
 * Posted by the permissions screen: kind 0 scrolls its page to the top, kind 1 loads its banner.
 */
public final class ActivityRunnable implements Runnable {
    public final AppPermissionDetailsActivity activity;
    public final int kind;

    public ActivityRunnable(AppPermissionDetailsActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                activity.binding.scrollView.scrollTo(0, 0);
                break;
            default:
                activity.bannerAd = AdManager.getInstance(activity).loadBanner(activity, activity.binding.adHolder);
                break;
        }
    }
}
