/*
 * Handler callback that puts a loaded app list on the list screen: it stores the list, builds the
 * adapter with the screen as its click listener, and attaches the adapter to the RecyclerView
 * before swapping the panels.
 */
package callback;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.model.AppInfo;
import app.ui.AppsListAdapter;

import com.dalronix.updateplayservices.views.appsupdate.AppsListActivity;

import java.util.ArrayList;

/**
 * kind 3: the apps loaded off the main thread reach the list screen, which shows them in place of
 * its loading panel.
 */
public final class MessageCallback implements Handler.Callback {
    public final int kind;
    public final AppsListActivity activity;

    public MessageCallback(int kind, AppsListActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final boolean handleMessage(Message message) {
        // Returning false leaves the message unhandled; a destroyed screen is skipped so that its
        // views are not touched.
        if (kind != 3 || activity.isDestroyed()) {
            return false;
        }
        // The cast to an AppInfo list is unchecked, so an element of the wrong type fails only
        // later, when it is used.
        activity.apps = (ArrayList<AppInfo>) message.obj;
        activity.adapter = new AppsListAdapter(activity, activity.apps);
        activity.adapter.listener = activity;
        ((RecyclerView) activity.binding.fifthChild).setAdapter(activity.adapter);
        ((RelativeLayout) activity.binding.seventhChild).setVisibility(View.GONE);
        ((LinearLayout) activity.binding.sixthChild).setVisibility(View.VISIBLE);
        return true;
    }
}
