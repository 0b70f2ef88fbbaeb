/*
 * Drives the app list, app detail and permission screens under Robolectric against three installed
 * packages: two user apps and one system app. The tests check list modes and order, row contents,
 * tab switching, the uninstall flow, the detail screen both with a local details server and
 * offline, and the permission rows with copy on long press. Work that finishes in the background
 * is awaited by polling while idling the main looper. Device helpers install packages and report
 * the intents that screens start.
 */
package com.dalronix.updateplayservices;

import static com.dalronix.updateplayservices.Device.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.text.format.Formatter;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.model.AppListType;
import app.ui.AppUpdateViewHolder;
import app.ui.ClipItemHolder;

import com.dalronix.updateplayservices.views.appsupdate.AppDetailActivity;
import com.dalronix.updateplayservices.views.appsupdate.AppPermissionDetailsActivity;
import com.dalronix.updateplayservices.views.appsupdate.AppsListActivity;

import detailsserver.AppDetailsServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.RandomAccessFile;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class AppsTest {
    /**
     * Rows are expected to show an install date one day before the update date for packages
     * installed through Device.install, so this constant is subtracted from lastUpdateTime.
     */
    private static final long DAY = 86_400_000L;

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private PackageInfo notes;

    /**
     * Installs Notes with two requested permissions, an apk of exactly 2,500,000 bytes for the
     * size text to measure, and target SDK 34, then hands the edited info to the package manager
     * again so these fields take effect. Maps is a user app with no permissions, and Camera is the
     * only system app.
     */
    private PackageInfo installApps() throws Exception {
        notes = Device.install("com.example.notes", "Notes", "2.3", 23, 1_700_000_000_000L, false);
        notes.requestedPermissions = new String[]{"android.permission.INTERNET", "android.permission.CAMERA"};
        File apk = folder.newFile("notes.apk");
        try (RandomAccessFile file = new RandomAccessFile(apk, "rw")) {
            // setLength gives the file its exact size without writing any content.
            file.setLength(2_500_000);
        }
        notes.applicationInfo.sourceDir = apk.getPath();
        notes.applicationInfo.targetSdkVersion = 34;
        shadowOf(Device.app().getPackageManager()).installPackage(notes);
        Device.install("com.example.maps", "Maps", "1.0", 1, 1_690_000_000_000L, false);
        Device.install("com.android.camera", "Camera", "9", 9, 1_600_000_000_000L, true);
        return notes;
    }

    /**
     * Polls up to 250 times, 20 ms apart, about five seconds in all, and idles the main looper
     * each round so results posted from background work get handled. If the condition is still
     * false after that, the final assert fails.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(done.getAsBoolean());
    }

    /**
     * The mode is saved first because the list screen reads it when it starts. The helper then
     * waits until the adapter exists.
     */
    private static AppsListActivity openList(AppListType mode) throws InterruptedException {
        ApplicationClass.setSelectedActivity(mode.getValue());
        AppsListActivity list = Robolectric.buildActivity(AppsListActivity.class).setup().get();
        await(() -> list.adapter != null);
        return openList(list);
    }

    /** Lets the screen lay the list out, with no ad filled, and checks that its rows show. */
    private static AppsListActivity openList(AppsListActivity list) {
        // In this binding's order, fifthChild is the list's RecyclerView.
        RecyclerView rows = (RecyclerView) list.binding.fifthChild;
        // Idling 100 ms lets layout run, so the RecyclerView gets a height and creates row views.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        assertTrue(rows.getHeight() > 0);
        assertTrue(rows.getChildCount() > 0);
        return list;
    }

    private static AppUpdateViewHolder row(AppsListActivity list, int position) {
        // Returns null if that position has not been laid out.
        return (AppUpdateViewHolder) ((RecyclerView) list.binding.fifthChild).findViewHolderForAdapterPosition(position);
    }

    private static String names(AppsListActivity list) {
        StringBuilder names = new StringBuilder();
        for (int i = 0; i < list.adapter.getItemCount(); i++) {
            // Joins names with semicolons, for example "Maps;Notes;", so one string comparison
            // checks both the members and their order.
            names.append(list.adapter.items.get(i).appName).append(';');
        }
        return names.toString();
    }

    @Test
    public void userAppsListShowsEachAppAfterTheLoadingPanel() throws Exception {
        installApps();
        AppsListActivity list = openList(AppListType.UserAppUpdate);
        // Loading again shows the loading panel (seventhChild) and hides the list panel
        // (sixthChild) until the apps arrive, then swaps them back.
        list.loadApps();
        assertEquals(View.VISIBLE, ((RelativeLayout) list.binding.seventhChild).getVisibility());
        assertEquals(View.GONE, ((LinearLayout) list.binding.sixthChild).getVisibility());
        AppsListActivity loading = list;
        await(() -> ((LinearLayout) loading.binding.sixthChild).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, ((RelativeLayout) list.binding.seventhChild).getVisibility());
        openList(list);
        // User mode lists the two user apps and this app in name order and leaves out the system
        // Camera.
        assertEquals("Maps;Notes;" + list.getString(R.string.app_name) + ";", names(list));
        AppUpdateViewHolder row = row(list, 1);
        SimpleDateFormat day = new SimpleDateFormat("dd.MM.yyyy");
        assertEquals("Notes", row.nameView.getText().toString());
        // Dates show as day.month.year: the install date is one day before the update date.
        assertEquals(day.format(new Date(notes.lastUpdateTime - DAY)), row.installDateView.getText().toString());
        assertEquals(day.format(new Date(notes.lastUpdateTime)), row.updateDateView.getText().toString());
        assertEquals("2.3", row.versionView.getText().toString());
        assertEquals("com.example.notes", row.packageView.getText().toString());
        // The size text is the apk's 2,500,000 bytes formatted by Formatter.formatShortFileSize
        // for the screen's locale.
        assertEquals(Formatter.formatShortFileSize(list, 2_500_000), row.sizeView.getText().toString());
        assertEquals(list.getString(R.string.open_apps), String.valueOf(((androidx.appcompat.widget.Toolbar) list.findViewById(R.id.toolbar)).getTitle()));

        // The main button opens the detail screen with the package under AppModel; the secondary
        // button opens the permissions screen with it under package_name.
        row.actionButton.performClick();
        Intent detail = Device.nextStarted();
        assertEquals(AppDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("com.example.notes", detail.getStringExtra("AppModel"));
        row.secondaryButton.performClick();
        Intent permissions = Device.nextStarted();
        assertEquals(AppPermissionDetailsActivity.class.getName(), permissions.getComponent().getClassName());
        assertEquals("com.example.notes", permissions.getStringExtra("package_name"));
    }

    @Test
    public void tabsSwitchBetweenUserAndSystemApps() throws Exception {
        installApps();
        AppsListActivity list = openList(AppListType.UserAppUpdate);
        // eleventhChild is the user tab and tenthChild the system tab. The selected tab is drawn
        // white and the other one in colorActiveText.
        TextView userTab = (TextView) list.binding.eleventhChild;
        TextView systemTab = (TextView) list.binding.tenthChild;
        assertEquals(list.getColor(R.color.white), userTab.getCurrentTextColor());
        systemTab.performClick();
        // Tapping a tab saves the new mode and reloads, so Camera only shows up once the
        // background load posts its result.
        assertEquals(AppListType.SystemAppUpdate.getValue(), ApplicationClass.getSelectedActivity());
        assertEquals(list.getColor(R.color.white), systemTab.getCurrentTextColor());
        assertEquals(list.getColor(R.color.colorActiveText), userTab.getCurrentTextColor());
        AppsListActivity shown = list;
        await(() -> names(shown).startsWith("Camera;"));
        assertFalse(names(list).contains("Notes"));
    }

    @Test
    public void uninstallModeHidesTheTabsAndAsksToDeleteTheApp() throws Exception {
        installApps();
        AppsListActivity list = openList(AppListType.UnInstallApp);
        // thirdChild is the tab bar, which uninstall mode hides.
        assertEquals(View.GONE, ((LinearLayout) list.binding.thirdChild).getVisibility());
        assertEquals(list.getString(R.string.uninstalled), String.valueOf(((androidx.appcompat.widget.Toolbar) list.findViewById(R.id.toolbar)).getTitle()));
        // This app's own package is left out of the uninstall list.
        assertEquals("Maps;Notes;", names(list));
        assertEquals(list.getString(R.string.uninstall), row(list, 1).actionButton.getText().toString());
        row(list, 1).actionButton.performClick();
        // The row button starts a delete action with a package: URI. started() gives the last
        // started intent as its action and data.
        assertEquals(Intent.ACTION_DELETE + " package:com.example.notes", started());
    }

    @Test
    public void appDetailShowsTheAppAndWhatTheDetailsServiceKnows() throws Exception {
        installApps();
        File data = folder.newFile("details.json");
        // The local server answers from this JSON, keyed by package name. Maps has no entry on
        // purpose.
        Files.writeString(data.toPath(), "{\"com.example.notes\": {\"title\": \"Notes\", \"developer\": \"Example\", \"description\": \"Plain notes.\"}}");
        com.sun.net.httpserver.HttpServer server = AppDetailsServer.start(data, 8089);
        try {
            Intent intent = new Intent(Device.app(), AppDetailActivity.class).putExtra("AppModel", "com.example.notes");
            AppDetailActivity detail = Robolectric.buildActivity(AppDetailActivity.class, intent).setup().get();
            // Name, version, size and dates come from the package manager at once, while the
            // summary arrives later over the network.
            assertEquals("Notes", detail.binding.appNameText.getText().toString());
            assertEquals("2.3", detail.binding.versionText.getText().toString());
            assertEquals(Formatter.formatShortFileSize(detail, 2_500_000), detail.binding.sizeText.getText().toString());
            assertEquals(new SimpleDateFormat("dd.MM.yyyy").format(new Date(notes.lastUpdateTime)), detail.binding.updateDateText.getText().toString());
            // The summary joins title, "by", developer, a line break and the description.
            await(() -> detail.binding.summaryText.getText().toString().equals("Notes by Example\nPlain notes."));
            // The review request fails under test; it is only logged under the screen's tag as
            // error -1, and the screen stays usable.
            assertTrue(ShadowLog.getLogsForTag(detail.logTag).stream().anyMatch(log -> log.msg.contains("Review Error(-1)")));

            Intent unknown = new Intent(Device.app(), AppDetailActivity.class).putExtra("AppModel", "com.example.maps");
            AppDetailActivity maps = Robolectric.buildActivity(AppDetailActivity.class, unknown).setup().get();
            // A package the server does not know gets a 404, which is logged rather than shown.
            await(() -> ShadowLog.getLogsForTag(maps.logTag).stream().anyMatch(log -> log.msg.contains("no details for com.example.maps (404)")));
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void appDetailCardsAndRowsDoTheirActions() throws Exception {
        installApps();
        // With the device offline, the cards and rows must still start their intents.
        Device.offline();
        Intent intent = new Intent(Device.app(), AppDetailActivity.class).putExtra("AppModel", "com.example.notes");
        AppDetailActivity detail = Robolectric.buildActivity(AppDetailActivity.class, intent).setup().get();
        detail.binding.firstCard.performClick();
        // Each card click is checked right after it: the first opens the store page through a
        // market URI, the third the system app-info screen, the fourth the delete action, and the
        // fifth a share whose text ends with the package.
        assertEquals("android.intent.action.VIEW market://details?id=com.example.notes", started());
        detail.binding.thirdCard.performClick();
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS package:com.example.notes", started());
        detail.binding.fourthCard.performClick();
        assertEquals(Intent.ACTION_DELETE + " package:com.example.notes", started());
        detail.binding.fifthCard.performClick();
        assertTrue(Device.nextStarted().getStringExtra(Intent.EXTRA_TEXT).endsWith("com.example.notes"));
        detail.binding.firstRow.performClick();
        assertEquals(AppPermissionDetailsActivity.class.getName(), started());
        detail.binding.secondRow.performClick();
        // The second row opens the store page as a web URL instead of a market URI.
        assertEquals("android.intent.action.VIEW https://play.google.com/store/apps/details?id=com.example.notes", started());
        detail.binding.thirdRow.performClick();
        // The third row opens this app's own store page, and the fifth row the page of the store
        // app's package.
        assertEquals("android.intent.action.VIEW market://details?id=" + detail.getPackageName(), started());
        detail.binding.fifthRow.performClick();
        assertEquals("android.intent.action.VIEW market://details?id=com.android.vending", started());
    }

    private static RecyclerView permissionRows(String packageName) {
        Intent intent = new Intent(Device.app(), AppPermissionDetailsActivity.class).putExtra("package_name", packageName);
        AppPermissionDetailsActivity screen = Robolectric.buildActivity(AppPermissionDetailsActivity.class, intent).setup().get();
        RecyclerView rows = screen.findViewById(R.id.rec_perms);
        // The list is measured and laid out by hand at 1080 by 4000 pixels, so that all four rows
        // get view holders.
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 4000);
        return rows;
    }

    private static String rowText(RecyclerView rows, int position) {
        ClipItemHolder holder = (ClipItemHolder) rows.findViewHolderForAdapterPosition(position);
        return holder.subtitleView.getText() + "=" + holder.titleView.getText();
    }

    @Test
    public void permissionsListTheAppsRowsAndCopyOneOnLongPress() throws Exception {
        installApps();
        RecyclerView rows = permissionRows("com.example.notes");
        // There are four rows: package name, version with its code in parentheses, target SDK, and
        // permissions, each permission starting with a dash and ending with a line break.
        assertEquals(4, rows.getAdapter().getItemCount());
        assertEquals("package name=com.example.notes", rowText(rows, 0));
        assertEquals("version=2.3 (23)", rowText(rows, 1));
        assertEquals("target sdk=34", rowText(rows, 2));
        assertEquals("permissions=-android.permission.INTERNET\n-android.permission.CAMERA\n", rowText(rows, 3));
        ((ClipItemHolder) rows.findViewHolderForAdapterPosition(1)).rowLayout.performLongClick();
        ClipboardManager clipboard = (ClipboardManager) Device.app().getSystemService(Context.CLIPBOARD_SERVICE);
        // A long press copies the row as "subtitle: title" and shows a copied toast; a plain click
        // only shows a hint toast.
        assertEquals("version: 2.3 (23)", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("copied to clipboard", ShadowToast.getTextOfLatestToast());
        ((ClipItemHolder) rows.findViewHolderForAdapterPosition(0)).rowLayout.performClick();
        assertEquals("long press to copy", ShadowToast.getTextOfLatestToast());

        // An app with no requested permissions shows "no permissions", and a package that is not
        // installed shows [unavailable] for its version and permissions.
        assertEquals("permissions=no permissions", rowText(permissionRows("com.example.maps"), 3));
        RecyclerView missing = permissionRows("com.example.gone");
        assertEquals("version=[unavailable]", rowText(missing, 1));
        assertEquals("permissions=[unavailable]", rowText(missing, 3));
    }
}
