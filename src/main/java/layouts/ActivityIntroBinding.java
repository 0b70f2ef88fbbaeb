/*
 * Collects the intro screen's views, among them two buttons, the dot row and the ViewPager, into
 * final fields that the constructor fills once with whatever references the caller passes. Nothing
 * here adds listeners or pages; the screen that builds this object does that.
 */
package layouts;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import app.workdb.AdContainerBinding;

import com.google.android.material.button.MaterialButton;

/**
 * Binding of the intro screen.
 */
public final class ActivityIntroBinding {
    public final RelativeLayout root;
    public final FrameLayout adFrame;
    public final MaterialButton nextButton;
    public final MaterialButton skipButton;
    public final AdContainerBinding adContainer;
    public final LinearLayout dotsLayout;
    public final View divider;
    public final ViewPager viewPager;

    /**
     * nextButton and skipButton have the same type, so the order of the arguments decides which
     * field each button ends up in.
     */
    public ActivityIntroBinding(RelativeLayout root, FrameLayout adFrame, MaterialButton nextButton,
                                MaterialButton skipButton, AdContainerBinding adContainer, LinearLayout dotsLayout,
                                View divider, ViewPager viewPager) {
        this.root = root;
        this.adFrame = adFrame;
        this.nextButton = nextButton;
        this.skipButton = skipButton;
        this.adContainer = adContainer;
        this.dotsLayout = dotsLayout;
        this.divider = divider;
        this.viewPager = viewPager;
    }
}
