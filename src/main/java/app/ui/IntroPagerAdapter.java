/*
 * Inflates intro slides on demand and uses each inflated view itself as the page key, so
 * isViewFromObject is a plain identity check.
 */
package app.ui;

import android.database.DataSetObservable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.dalronix.updateplayservices.views.IntroActivity;

/**
 * Pager adapter of the intro: one page per slide layout of the activity.
 */
public final class IntroPagerAdapter extends PagerAdapter {
	public final IntroActivity activity;

	public IntroPagerAdapter(IntroActivity activity) {
		this.activity = activity;
		new DataSetObservable();
	}

	@Override
	public final int getCount() {
		return activity.slideLayoutIds.length;
	}

	@Override
	public final boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	@Override
	public final Object instantiateItem(ViewGroup container, int position) {
		// The slide is inflated with attachToRoot false and then added with addView, so it is
		// attached once; the returned view is the same key that destroyItem later removes.
		View slide = LayoutInflater.from(activity).inflate(activity.slideLayoutIds[position], container, false);
		container.addView(slide);
		return slide;
	}

	@Override
	public final void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}

}
