package bindings;

import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import app.workdb.AdContainerBinding;

/**
 * Binding of a screen with a banner slot and two ad includes: the native-ad slot (managedFrame) and
 * the banner include whose view the banner load is posted to (postedFrame).
 */
public final class ActivityBinding {
    public final RelativeLayout root;
    public final FrameLayout adContainer;
    public final AdContainerBinding managedFrame;
    public final AdContainerBinding postedFrame;
    public final int kind;

    public ActivityBinding(RelativeLayout root, FrameLayout adContainer, AdContainerBinding managedFrame,
                           AdContainerBinding postedFrame, int kind) {
        this.root = root;
        this.adContainer = adContainer;
        this.managedFrame = managedFrame;
        this.postedFrame = postedFrame;
        this.kind = kind;
    }
}
