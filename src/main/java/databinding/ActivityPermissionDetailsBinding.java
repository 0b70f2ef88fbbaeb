/*
 * Holds the views of one screen in public final fields so callers reach them by name instead of
 * repeated lookups. The constructor only stores what it is given, with no lookups and no null
 * checks of its own. Two separate AdContainerBinding fields are kept, one named for a layout and
 * one for a holder.
 */
package databinding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;

import app.workdb.AdContainerBinding;

/**
 * Binding of the app permissions screen.
 */
public final class ActivityPermissionDetailsBinding {
    public final RelativeLayout root;
    public final FrameLayout adContainer;
    public final AdContainerBinding adLayout;
    public final AdContainerBinding adHolder;
    public final ImageView appIcon;
    public final NestedScrollView scrollView;
    public final Toolbar toolbar;
    /**
     * These five text fields share one declaration, and the constructor takes them in the order
     * appSize, summaryText, appName, installDate, updateDate, so callers must pass them in that
     * order.
     */
    public final TextView appSize, summaryText, appName, installDate, updateDate;

    public ActivityPermissionDetailsBinding(RelativeLayout root, FrameLayout adContainer, AdContainerBinding adLayout,
                                            AdContainerBinding adHolder, ImageView appIcon, NestedScrollView scrollView,
                                            Toolbar toolbar, TextView appSize, TextView summaryText, TextView appName,
                                            TextView installDate, TextView updateDate) {
        this.root = root;
        this.adContainer = adContainer;
        this.adLayout = adLayout;
        this.adHolder = adHolder;
        this.appIcon = appIcon;
        this.scrollView = scrollView;
        this.toolbar = toolbar;
        this.appSize = appSize;
        this.summaryText = summaryText;
        this.appName = appName;
        this.installDate = installDate;
        this.updateDate = updateDate;
    }
}
