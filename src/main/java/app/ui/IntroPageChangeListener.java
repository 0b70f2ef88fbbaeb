package app.ui;

import android.view.View;

import app.pager.PageSelectionListener;

import com.dalronix.updateplayservices.R;
import com.dalronix.updateplayservices.views.IntroActivity;

public final class IntroPageChangeListener implements PageSelectionListener {
	public final IntroActivity activity;

	public IntroPageChangeListener(IntroActivity activity) {
		this.activity = activity;
	}

	/**
	 * Dots are updated before the buttons for every selected page.
	 */
	public final void onPageSelected(int position) {
		var companion = IntroActivity.START_PAGE;
		activity.updateDots(position);
		// If on the last slide, hide the skip button and change text of the next button to 'Get Started'
		if (position == activity.slideLayoutIds.length - 1) {
			activity.nextButton.setText(activity.getString(R.string.get_started));
			activity.skipButton.setVisibility(View.GONE); // Hide the skip button on the last slide.
		} else {
			activity.nextButton.setText(activity.getString(R.string.intro_next));
			activity.skipButton.setVisibility(View.VISIBLE); // Show the skip button on all other slides.
		}
	}
}
