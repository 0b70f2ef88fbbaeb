/*
 * Robolectric tests that check the dashboard tiles, the exit dialog, the store-error help buttons,
 * the error topic list with its menu, and the web page screen. Each test builds a fresh activity
 * with buildActivity().setup(), clicks a view or menu item, and then reads the application's
 * record of started intents. The next intent is popped from that record, so each check reads the
 * intent of the click just made. The three app-list tiles also store a list mode in
 * ApplicationClass before starting AppsListActivity, and the test reads that mode right after each
 * click.
 */
package com.dalronix.updateplayservices;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.ListView;

import app.model.AppListType;

import com.dalronix.updateplayservices.serviceserror.MainActivity;
import com.dalronix.updateplayservices.serviceserror.WebViewActivity;
import com.dalronix.updateplayservices.views.appsupdate.AppsListActivity;
import com.dalronix.updateplayservices.views.playtools.PlayToolsActivity;
import com.dalronix.updateplayservices.views.update.DashBoard;
import com.dalronix.updateplayservices.views.update.HelpActivity;
import com.dalronix.updateplayservices.views.update.StoreErrorsHelpActivity;
import com.dalronix.updateplayservices.views.update.UpdateDashboardActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class DashBoardAndHelpTest {

    /**
     * Pops the oldest recorded start from the shadow application, so successive calls return
     * intents in click order. It returns null once nothing is left.
     */
    private static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /**
     * Clicks the view and compares the started component's class name. If the click started
     * nothing, nextStarted() is null and getComponent() throws, which also fails the test.
     */
    private static void assertOpens(Class<?> screen, Activity from, int viewId) {
        from.findViewById(viewId).performClick();
        assertEquals(screen.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void eachTileOpensItsScreenAndTheAppsTilesSetTheListModeFirst() {
        DashBoard board = Robolectric.buildActivity(DashBoard.class).setup().get();
        assertOpens(UpdateDashboardActivity.class, board, R.id.tile_update_play_info);
        assertOpens(PlayToolsActivity.class, board, R.id.tile_play_tools);
        assertOpens(AppsListActivity.class, board, R.id.tile_system_apps);
        // ApplicationClass holds a single selected value that the next tile click overwrites, so
        // the mode must be checked straight after each click, before the next one.
        assertEquals(AppListType.SystemAppUpdate.getValue(), ApplicationClass.getSelectedActivity());
        assertOpens(AppsListActivity.class, board, R.id.tile_uninstall_apps);
        assertEquals(AppListType.UnInstallApp.getValue(), ApplicationClass.getSelectedActivity());
        assertOpens(AppsListActivity.class, board, R.id.tile_user_apps);
        assertEquals(AppListType.UserAppUpdate.getValue(), ApplicationClass.getSelectedActivity());
        assertOpens(StoreErrorsHelpActivity.class, board, R.id.tile_store_errors_help);
        assertOpens(HelpActivity.class, board, R.id.tile_help);
        assertOpens(MainActivity.class, board, R.id.tile_errors_list);
    }

    @Test
    public void backAsksBeforeExiting() {
        DashBoard board = Robolectric.buildActivity(DashBoard.class).setup().get();
        // The first round cancels the dialog and expects the activity to stay open. The second
        // round presses exit and expects the activity to finish.
        board.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.btndcancel).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(board.isFinishing());

        board.onBackPressed();
        // The dialog is fetched again so the exit click reaches whichever dialog the second back
        // press showed.
        dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.btndexit).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(board.isFinishing());
    }

    @Test
    public void eachStoreErrorButtonOpensItsOwnPageAndUpFinishes() {
        StoreErrorsHelpActivity help = Robolectric.buildActivity(StoreErrorsHelpActivity.class).setup().get();
        // The buttons and pages arrays are parallel. Index i pairs a button with its page, so
        // btnError920 at index 1 must open error-920.html.
        int[] buttons = {R.id.btnError951, R.id.btnError920, R.id.btnError919, R.id.btnError910, R.id.btnError905, R.id.btnError942};
        String[] pages = {"error-951.html", "error-920.html", "error-919.html", "error-910.html", "error-905.html", "error-942.html"};
        for (int i = 0; i < buttons.length; i++) {
            help.findViewById(buttons[i]).performClick();
            Intent page = nextStarted();
            assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
            // The extra carries only the page file name. WebViewActivity adds the asset folder
            // prefix itself, as the last test shows.
            assertEquals(pages[i], page.getStringExtra("HTML_URL"));
        }
        // The up (home) item finishes both help screens rather than starting another activity.
        shadowOf(help).clickMenuItem(android.R.id.home);
        assertTrue(help.isFinishing());
        HelpActivity more = Robolectric.buildActivity(HelpActivity.class).setup().get();
        shadowOf(more).clickMenuItem(android.R.id.home);
        assertTrue(more.isFinishing());
    }

    @Test
    public void errorsListShowsEveryTopicInOrderAndOpensItsPage() {
        MainActivity list = Robolectric.buildActivity(MainActivity.class).setup().get();
        ListView rows = list.findViewById(R.id.list_viewactivitys);
        // The adapter count and pageNames length are both 52, so every row has a page to open.
        assertEquals(52, rows.getAdapter().getCount());
        assertEquals(52, list.pageNames.length);
        shadowOf(rows).populateItems();
        // Row 22 uses settingo505 and row 23 uses setting23, so string names do not follow row
        // positions; these checks pin that order.
        assertEquals(list.getString(R.string.setting1), text(rows, 0));
        assertEquals(list.getString(R.string.settingo505), text(rows, 22));
        assertEquals(list.getString(R.string.setting23), text(rows, 23));
        assertEquals(list.getString(R.string.setting51), text(rows, 51));
        // Clicking row 22 must open error-505.html, which matches that row's settingo505 label.
        shadowOf(rows).performItemClick(22);
        Intent page = nextStarted();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("error-505.html", page.getStringExtra("HTML_URL"));
    }

    /**
     * Builds the row straight from the adapter with no recycled view and reads the standard text1
     * field. A row layout without text1 would make this throw.
     */
    private static String text(ListView rows, int position) {
        android.view.View row = rows.getAdapter().getView(position, null, rows);
        return ((android.widget.TextView) row.findViewById(android.R.id.text1)).getText().toString();
    }

    @Test
    public void menuOpensTheStorePagesAndShares() {
        MainActivity list = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The help item opens the store's own details page, and the rating item opens this app's
        // page in the store.
        shadowOf(list).clickMenuItem(R.id.help);
        assertEquals("market://details?id=com.android.vending", nextStarted().getDataString());
        shadowOf(list).clickMenuItem(R.id.rating);
        assertEquals("market://details?id=" + list.getPackageName(), nextStarted().getDataString());
        shadowOf(list).clickMenuItem(R.id.share);
        // The started intent is a chooser, and the real ACTION_SEND intent travels inside it under
        // EXTRA_INTENT.
        Intent share = nextStarted().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith(list.getPackageName()));
    }

    @Test
    public void webPageLoadsItsAssetAndBackClosesIt() {
        // Only the page name is supplied, just as the list and help buttons pass it.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class).putExtra("HTML_URL", "error-920.html");
        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        assertEquals("file:///android_asset/error-920.html", shadowOf(web.webView).getLastLoadedUrl());
        web.onBackPressed();
        // Queued main-thread work is run before the finish is checked, so a finish posted by the
        // back handler is counted.
        ShadowLooper.idleMainLooper();
        assertTrue(web.isFinishing());
    }
}
