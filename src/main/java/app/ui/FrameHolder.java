/*
 * Row holder that keeps the FrameLayout of a sponsored row in AppsListAdapter.
 */
package app.ui;

import android.view.View;
import android.widget.FrameLayout;

import app.recycler.RowHolder;

public final class FrameHolder extends RowHolder {
public FrameLayout frame; public FrameHolder(View view) {
		super(view);
	}
}
