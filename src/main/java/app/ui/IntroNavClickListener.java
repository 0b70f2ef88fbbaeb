package app.ui;

import android.view.View;

import com.dalronix.updateplayservices.views.IntroActivity;

/**
 * action 0 skips straight to the end of the intro. Any other value advances one slide.
 */
public final class IntroNavClickListener implements View.OnClickListener {
	public final IntroActivity activity; public final int action;

	public IntroNavClickListener(IntroActivity activity, int action) {
		this.action=action;
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		switch (action){
			case 0:

				IntroActivity.completeIntro(activity);
				break;

			default:
				// Handle next button click
				int nextItem = activity.viewPager.getCurrentItem() + 1;
				// With 3 slides, pressing next on index 2 gives 3, which is not below the length,
				// so the intro completes.
				if (nextItem < activity.slideLayoutIds.length) {
					// If not the last slide, go to the next slide
					activity.viewPager.setCurrentItem(nextItem);
				} else {
					// If the next button is clicked on the last slide, it acts as the done button
					IntroActivity.completeIntro(activity);
				}
				break;

		}






	}
}
