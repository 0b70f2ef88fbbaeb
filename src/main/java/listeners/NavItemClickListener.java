/*
 * Maps a tile index to a target screen, builds an explicit Intent with the DashBoard as its
 * context and hands it to DashBoard.launchWithIntent instead of starting it directly. Three tiles
 * share AppsListActivity and differ only in the list mode saved through
 * ApplicationClass.setSelectedActivity before launch. AppsLoader reads that mode back when it
 * builds the list, so it must be saved before the screen loads.
 */
package listeners;

import android.content.Intent;
import android.view.View;

import app.model.AppListType;

import com.dalronix.updateplayservices.ApplicationClass;
import com.dalronix.updateplayservices.serviceserror.MainActivity;
import com.dalronix.updateplayservices.views.appsupdate.AppsListActivity;
import com.dalronix.updateplayservices.views.playtools.PlayToolsActivity;
import com.dalronix.updateplayservices.views.update.DashBoard;
import com.dalronix.updateplayservices.views.update.HelpActivity;
import com.dalronix.updateplayservices.views.update.StoreErrorsHelpActivity;
import com.dalronix.updateplayservices.views.update.UpdateDashboardActivity;

/**
 * The DashBoard's tiles: 0 store info, 1 play tools, 2 user apps, 3 system apps, 4 uninstall,
 * 5 store errors help, 6 help, 7 the errors list.
 */
public final class NavItemClickListener implements View.OnClickListener {
    public final DashBoard board;
    public final int item;

    public NavItemClickListener(DashBoard board, int item) {
        this.board = board;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent();
        switch (item) {
            case 0:
                intent.setClass(board, UpdateDashboardActivity.class);
                break;
            case 1:
                intent.setClass(board, PlayToolsActivity.class);
                break;
            case 2:
                // The mode travels through ApplicationClass rather than as an intent extra, so it
                // stays set until another tile or a list tab overwrites it.
                ApplicationClass.setSelectedActivity(AppListType.UserAppUpdate.getValue());
                intent.setClass(board, AppsListActivity.class);
                break;
            case 3:
                ApplicationClass.setSelectedActivity(AppListType.SystemAppUpdate.getValue());
                intent.setClass(board, AppsListActivity.class);
                break;
            case 4:
                ApplicationClass.setSelectedActivity(AppListType.UnInstallApp.getValue());
                intent.setClass(board, AppsListActivity.class);
                break;
            case 5:
                intent.setClass(board, StoreErrorsHelpActivity.class);
                break;
            case 6:
                intent.setClass(board, HelpActivity.class);
                break;
            // Index 7, and any value outside 0 to 6, opens MainActivity.
            default:
                intent.setClass(board, MainActivity.class);
                break;
        }
        DashBoard.launchWithIntent(board, intent);
    }
}
