/*
 * Loads a banner ad into one activity of the app and stores the result on that activity. The
 * activity is the stored host, cast to the class that caseId selects. Construction only captures
 * the host and the case number; all the work happens in run. run casts the host, gets the
 * AdManager instance for it, and asks that instance to load a banner into the activity's ad
 * container view. The caller must pair each caseId with a host of the matching class. Otherwise
 * the cast throws ClassCastException inside run, and no ad call is made.
 */
package app.inject;

import base.BaseActivity;
import ads.AdManager;
import app.workdb.AdContainerBinding;

import com.dalronix.updateplayservices.views.IntroActivity;
import com.dalronix.updateplayservices.views.appsupdate.AppDetailActivity;
import com.dalronix.updateplayservices.views.appsupdate.AppsListActivity;
import com.dalronix.updateplayservices.views.playtools.DeveloperModeActivity;
import com.dalronix.updateplayservices.views.playtools.PlayToolsActivity;
import com.dalronix.updateplayservices.views.playtools.StopPlayVideoActivity;
import com.dalronix.updateplayservices.views.playtools.StopUpdateAppsActivity;
import com.dalronix.updateplayservices.views.playtools.StoreHistoryActivity;
import com.dalronix.updateplayservices.views.playtools.StoreNotificationActivity;
import com.dalronix.updateplayservices.views.playtools.StoreThemeActivity;
import com.dalronix.updateplayservices.views.playtools.UpdateAppsNetworkActivity;
import com.dalronix.updateplayservices.serviceserror.MainActivity;
import com.dalronix.updateplayservices.views.update.DashBoard;
import com.dalronix.updateplayservices.views.update.HelpActivity;
import com.dalronix.updateplayservices.views.update.OriginalActivity;
import com.dalronix.updateplayservices.views.update.StoreErrorsHelpActivity;
import com.dalronix.updateplayservices.views.update.UpdateActivity;
import com.dalronix.updateplayservices.views.update.UpdateDashboardActivity;
import com.dalronix.updateplayservices.views.update.UpdateFitActivity;

public final class ActivityInjector implements Runnable {
    /**
     * Fixed at construction and read only by run, where it picks the class the host is cast to and
     * the container view that is passed.
     */
    public final int caseId;

    /**
     * Read only by run. It must be an instance of the class that caseId names, or the cast in the
     * chosen branch fails.
     */
    public final BaseActivity target;

    /**
     * Values 0 to 13 and 26 to 29 each name one activity class. Every other value, including
     * negatives, falls to the default branch and needs an UpdateFitActivity host.
     */
    public ActivityInjector(BaseActivity host, int caseId) {
        this.caseId = caseId;
        target = host;
    }

    // Loads the banner ad into the container of the activity selected by caseId.
    @Override
    public final void run() {
        // Both fields are final, so copying them to locals does not change behaviour; run reads
        // each one once here.
        int caseId = this.caseId;
        BaseActivity host = target;
        // Each case keeps what loadBanner returns in that activity's own field. The field name
        // is bannerAd in each, but the activities share no type that holds it, so the
        // assignments cannot be merged.
        switch (caseId) {
            case 0: {
                // A host of another class throws ClassCastException on this line, before
                // getInstance runs, so the activity's bannerAd is left untouched.
                PlayToolsActivity activity = (PlayToolsActivity) host;
                // The right-hand side is evaluated fully before the assignment, so if getInstance
                // or loadBanner throws, bannerAd keeps whatever value it had before.
                activity.bannerAd = AdManager.getInstance(activity).loadBanner(activity, activity.binding.adContainer);
                // Every case ends in its own return, so no branch falls through into the next
                // cast.
                return;
            }
            case 1: {
                StopPlayVideoActivity activity = (StopPlayVideoActivity) host;
                activity.bannerAd = AdManager.getInstance(activity).loadBanner(activity, activity.binding.adContainer);
                return;
            }
            case 2: {
                StopUpdateAppsActivity activity = (StopUpdateAppsActivity) host;
                activity.bannerAd = AdManager.getInstance(activity).loadBanner(activity, activity.binding.adContainer);
                return;
            }
            case 3: {
                StoreHistoryActivity activity = (StoreHistoryActivity) host;
                activity.bannerAd = AdManager.getInstance(activity).loadBanner(activity, activity.binding.adContainer);
                return;
            }
            case 4: {
                StoreNotificationActivity activity = (StoreNotificationActivity) host;
                activity.bannerAd = AdManager.getInstance(activity).loadBanner(activity, activity.binding.adContainer);
                return;
            }
            case 5: {
                StoreThemeActivity activity = (StoreThemeActivity) host;
                activity.bannerAd = AdManager.getInstance(activity).loadBanner(activity, activity.binding.adContainer);
                return;
            }
            case 6: {
                UpdateAppsNetworkActivity activity = (UpdateAppsNetworkActivity) host;
                activity.bannerAd = AdManager.getInstance(activity).loadBanner(activity, activity.binding.adContainer);
                return;
            }
            case 7: {
                // This activity's binding exposes its slot as postedFrame rather than adContainer,
                // so that view is the one handed to loadBanner.
                MainActivity activity = (MainActivity) host;
                activity.bannerAd = AdManager.getInstance(activity).loadBanner(activity, activity.binding.postedFrame);
                return;
            }
            case 8: {
                DashBoard board = (DashBoard) host;
                // The eleventh child of the binding is cast to AdContainerBinding before it is
                // passed on. If that child is of another type, this cast throws after the host
                // cast has already succeeded.
                board.bannerAd = AdManager.getInstance(board).loadBanner(board, (AdContainerBinding) board.binding.eleventhChild);
                return;
            }
            case 9: {
                HelpActivity activity = (HelpActivity) host;
                activity.bannerAd = AdManager.getInstance(activity).loadBanner(activity, activity.binding.adContainer);
                return;
            }
            case 10: {
                OriginalActivity activity = (OriginalActivity) host;
                activity.bannerAd = AdManager.getInstance(activity).loadBanner(activity, activity.binding.adContainer);
                return;
            }
            case 11: {
                StoreErrorsHelpActivity activity = (StoreErrorsHelpActivity) host;
                // Here the eighth child of the binding is cast to AdContainerBinding. A child of
                // another type fails the same way as in case 8.
                activity.bannerAd = AdManager.getInstance(activity).loadBanner(activity, (app.workdb.AdContainerBinding) activity.binding.eighthChild);
                return;
            }
            case 12: {
                UpdateActivity activity = (UpdateActivity) host;
                activity.bannerAd = AdManager.getInstance(activity).loadBanner(activity, activity.binding.adContainer);
                return;
            }
            case 13: {
                UpdateDashboardActivity activity = (UpdateDashboardActivity) host;
                activity.bannerAd = AdManager.getInstance(activity).loadBanner(activity, activity.binding.adContainer);
                return;
            }
            case 26: {
                IntroActivity activity = (IntroActivity) host;
                activity.bannerAd = AdManager.getInstance(activity).loadBanner(activity, activity.binding.adContainer);
                return;
            }
            case 27: {
                AppDetailActivity activity = (AppDetailActivity) host;
                // This activity names its slot bannerContainer, so that field is passed where most
                // cases pass adContainer.
                activity.bannerAd = AdManager.getInstance(activity).loadBanner(activity, activity.binding.bannerContainer);
                return;
            }
            case 28: {
                AppsListActivity activity = (AppsListActivity) host;
                // The fourth child of the binding is cast to AdContainerBinding, the same pattern
                // used in cases 8 and 11.
                activity.bannerAd = AdManager.getInstance(activity).loadBanner(activity, (AdContainerBinding) activity.binding.fourthChild);
                return;
            }
            case 29: {
                DeveloperModeActivity activity = (DeveloperModeActivity) host;
                activity.bannerAd = AdManager.getInstance(activity).loadBanner(activity, activity.binding.adContainer);
                return;
            }
            // This branch catches every other caseId, above 13 or negative.
            default: {
                // A host of the wrong class throws from run itself, so a caller that posts this
                // task sees the exception on whatever thread runs it.
                UpdateFitActivity activity = (UpdateFitActivity) host;
                activity.bannerAd = AdManager.getInstance(activity).loadBanner(activity, activity.binding.adContainer);
                return;
            }
        }
    }
}
