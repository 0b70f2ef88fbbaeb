// Stand-in for this app's ad SDK banner view (no network here): loads nothing ("no fill") unless a test sets fills.
package lifecycle;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.TextView;

public class ConnectionCallbacks extends FrameLayout {
    public static boolean fills;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private Runnable pending;
    private boolean destroyed;

    public ConnectionCallbacks(Context context) {
        super(context);
    }

    public void loadAd(Runnable onLoaded, Runnable onFailed) {
        if (destroyed) {
            return;
        }
        boolean fill = fills;
        Runnable callback = () -> {
            pending = null;
            if (fill) {
                TextView label = new TextView(getContext());
                label.setText("Ad");
                label.setTextSize(10);
                removeAllViews();
                addView(label, new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
                runIfSet(onLoaded);
            } else {
                runIfSet(onFailed);
            }
        };
        if (pending != null) {
            handler.removeCallbacks(pending);
        }
        pending = callback;
        handler.post(callback);
    }

    // This banner shows at most a text label: nothing plays, so pausing and resuming have nothing to do.
    public void pause() {
    }

    public void resume() {
    }

    public void destroy() {
        destroyed = true;
        if (pending != null) {
            handler.removeCallbacks(pending);
            pending = null;
        }
        removeAllViews();
    }

    private static void runIfSet(Runnable runnable) {
        if (runnable != null) {
            runnable.run();
        }
    }
}
