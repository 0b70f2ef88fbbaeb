package app.pager;

import androidx.viewpager.widget.ViewPager;

/**
 * A page change listener that only acts on the selected page.
 */
public interface PageSelectionListener extends ViewPager.OnPageChangeListener {
    @Override
    default void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    default void onPageScrollStateChanged(int state) {
    }
}
