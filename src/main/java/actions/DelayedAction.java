/*
 * Holds a dashboard, a kind and a frame so one step can run later as a Runnable; run switches on
 * the kind, and any kind other than 4 does nothing.
 */
package actions;

import android.widget.FrameLayout;

import ads.AdManager;

import com.dalronix.updateplayservices.views.update.DashBoard;

/**
 * kind 4 loads the exit dialog's native ad into its frame.
 */
public final class DelayedAction implements Runnable {
    public final DashBoard board;
    public final int kind;
    public final FrameLayout frame;

    public DelayedAction(DashBoard board, int kind, FrameLayout frame) {
        this.board = board;
        this.kind = kind;
        this.frame = frame;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 4:
                // Passes null as the previous ad, so no earlier native ad is disposed here, and
                // the returned ad is not kept by this runnable.
                AdManager.getInstance(board).loadNativeAd(board, frame, null);
                break;
            default:
                break;
        }
    }
}
