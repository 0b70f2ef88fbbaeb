// Stand-in for this app's ad SDK app-open ad (no network here): loads nothing ("no fill") unless a test sets fills.
package appopen;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AppOpenAd {
    public static boolean fills;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean loaded;

    public AppOpenAd(Context context) {
    }

    public void load(Runnable onLoaded, Runnable onFailed) {
        boolean fill = fills;
        handler.post(() -> {
            if (fill) {
                loaded = true;
                runIfSet(onLoaded);
            } else {
                runIfSet(onFailed);
            }
        });
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show(Activity activity, Runnable onDismissed) {
        if (!loaded) {
            return;
        }
        loaded = false;
        handler.post(() -> runIfSet(onDismissed));
    }

    private static void runIfSet(Runnable runnable) {
        if (runnable != null) {
            runnable.run();
        }
    }
}
