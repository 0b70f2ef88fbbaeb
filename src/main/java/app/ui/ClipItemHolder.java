/*
 * Row holder for the clipboard list; ClipboardAdapter fills in its title, subtitle and clickable
 * row layout.
 */
package app.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.recycler.RowHolder;

 public final class ClipItemHolder extends RowHolder {
	public TextView titleView;
	public TextView subtitleView;
	public LinearLayout rowLayout;

	public ClipItemHolder(View view) {
		super(view);
	}
}
