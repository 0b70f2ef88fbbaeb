/*
 * ListView adapter over a list of SettingItem. The count and the items come straight from the
 * list, the id is the row position, and each row is the platform's one-line text layout, which is
 * recycled whenever the ListView supplies a view.
 */
package com.dalronix.updateplayservices.serviceserror;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Rows of the errors list: each shows its topic's title.
 */
public class SettingsAdapter extends BaseAdapter {

    public final Context context;
    public final ArrayList<SettingItem> items;
    public final Activity activity;

    public SettingsAdapter(Context context, ArrayList<SettingItem> items, Activity activity) {
        this.context = context;
        this.items = items;
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public SettingItem getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they are not stable when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses convertView when one is given. Otherwise it inflates with the activity's inflater
        // and passes false for attach, because the ListView adds the row itself.
        View row = convertView != null ? convertView
                : activity.getLayoutInflater().inflate(android.R.layout.simple_list_item_1, parent, false);
        ((TextView) row.findViewById(android.R.id.text1)).setText(context.getString(getItem(position).titleRes));
        return row;
    }

    /**
     * A topic's title, and whether the system settings have a screen under its page name.
     */
    public static class SettingItem {
        /**
         * String resource id of the topic's title, read by getView.
         */
        public final int titleRes;
        public final boolean exists;

        public SettingItem(int titleRes, boolean exists) {
            this.titleRes = titleRes;
            this.exists = exists;
        }
    }
}
