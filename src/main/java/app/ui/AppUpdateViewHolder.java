package app.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.recycler.RowHolder;
import app.widget.ActionButton;

/**
 * Holder of an app row. AppsListAdapter fills the view fields after inflation.
 */
public final class AppUpdateViewHolder extends RowHolder {
    public TextView nameView, installDateView, updateDateView, versionView, packageView, sizeView;
    public ImageView iconView;
    public ActionButton actionButton, secondaryButton;

    public AppUpdateViewHolder(View view) {
        super(view);
    }
}
