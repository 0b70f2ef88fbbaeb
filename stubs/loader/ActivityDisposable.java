// Stand-in for this app's ad SDK native-ad handle (no network here): loads nothing ("no fill") unless a test sets fills.
package loader;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

public class ActivityDisposable {
    public static boolean fills;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Context context;
    private Runnable pending;
    private View adView;
    private boolean disposed;

    public ActivityDisposable(Context context) {
        this.context = context;
    }

    public void load(Runnable onLoaded, Runnable onFailed) {
        if (disposed) {
            return;
        }
        boolean fill = fills;
        Runnable callback = () -> {
            pending = null;
            if (fill) {
                TextView label = new TextView(context);
                label.setText("Sponsored");
                label.setTextSize(10);
                adView = label;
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

    public View getAdView() {
        return adView;
    }

    public void dispose() {
        disposed = true;
        if (pending != null) {
            handler.removeCallbacks(pending);
            pending = null;
        }
        adView = null;
    }

    private static void runIfSet(Runnable runnable) {
        if (runnable != null) {
            runnable.run();
        }
    }
}
