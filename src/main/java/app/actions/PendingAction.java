/*
 * Deferred click action bound to a row's click listener. For kind 4 it treats the listener's host
 * as the apps list adapter and the listener's position as the row index, then starts the
 * permissions screen from the adapter's context.
 */
package app.actions;

import android.content.Intent;

import app.ui.ActionClickListener;
import app.ui.AppsListAdapter;

import com.dalronix.updateplayservices.views.appsupdate.AppPermissionDetailsActivity;

/**
 * kind 4: the app row's second button opens the permissions screen of that row's app.
 */
public final class PendingAction implements Runnable {
    public final int kind;
    public final ActionClickListener listener;

    public PendingAction(int kind, ActionClickListener listener) {
        this.kind = kind;
        this.listener = listener;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 4:
                // The cast throws ClassCastException if the listener's host is not an
                // AppsListAdapter.
                AppsListAdapter adapter = (AppsListAdapter) listener.host;
                Intent intent = new Intent(adapter.context, AppPermissionDetailsActivity.class);
                intent.putExtra("package_name", adapter.items.get(listener.position).packageName);
                adapter.context.startActivity(intent);
                break;
            default:
                break;
        }
    }
}
