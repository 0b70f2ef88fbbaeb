package app.ui;

import android.database.DataSetObservable;

import app.pager.BasePageAdapter;

import com.dalronix.updateplayservices.views.IntroActivity;

/**
 * Pager adapter that keeps the intro activity it belongs to.
 */
public final class IntroPagerAdapter extends BasePageAdapter {
	public final IntroActivity activity;

	public IntroPagerAdapter(IntroActivity activity) {
		this.activity = activity;
		new DataSetObservable();
	}

}
