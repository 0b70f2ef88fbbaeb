package base;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import app.ui.ClipboardAdapter;

import com.dalronix.updateplayservices.views.appsupdate.AppDetailActivity;
import com.dalronix.updateplayservices.views.appsupdate.AppPermissionDetailsActivity;

import util.AppStoreUtils;

/**
 * The detail screen's cards and rows, by action: 3 update (store page), 4 open the app, 6 app
 * info, 5 uninstall, 2 share, 9 permissions, 1 the store page on the web, 0 rate this tool,
 * 7 share this tool, 8 the store app's own page. Built on a ClipboardAdapter it is that list's row
 * click, which points to the long press that copies the row.
 */
public final class ItemClickListener implements View.OnClickListener {
    public final AppDetailActivity activity;
    public final ClipboardAdapter adapter;
    public final int action;

    public ItemClickListener(AppDetailActivity activity, int action) {
        this.activity = activity;
        this.adapter = null;
        this.action = action;
    }

    public ItemClickListener(int action, ClipboardAdapter adapter) {
        this.activity = null;
        this.adapter = adapter;
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        if (adapter != null) {
            Toast.makeText(view.getContext(), "long press to copy", Toast.LENGTH_SHORT).show();
            return;
        }
        String packageName = activity.packageName;
        switch (action) {
            case 0:
                AppStoreUtils.rateApp(activity, activity.getPackageName());
                break;
            case 1:
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
                break;
            case 2:
                activity.shareApp();
                break;
            case 3:
                activity.openPlayStore();
                break;
            case 4:
                activity.launchApp();
                break;
            case 5:
                activity.startActivity(new Intent(Intent.ACTION_DELETE, Uri.parse("package:" + packageName)));
                break;
            case 6:
                AppStoreUtils.openAppInfo(activity, packageName);
                break;
            case 7:
                AppStoreUtils.shareApp(activity);
                break;
            case 8:
                AppStoreUtils.openAppDetails(activity, "com.android.vending");
                break;
            default:
                Intent intent = new Intent(activity, AppPermissionDetailsActivity.class);
                intent.putExtra("package_name", packageName);
                activity.startActivity(intent);
                break;
        }
    }
}
