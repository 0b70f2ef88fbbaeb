package start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * The README's start: launches the app from its launcher entry as a device does, lets its timers
 * run, follows the screens it opens and prints each one with its visible texts. -Dlaunches=N
 * launches it N times in a row; -Dclick=ID taps the view with that id name wherever one shows.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        String click = System.getProperty("click", "");
        // As a device does at process start, the manifest's content providers come up first.
        for (ProviderInfo provider : app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS).providers) {
            Robolectric.setupContentProvider(Class.forName(provider.name).asSubclass(ContentProvider.class), provider.authority);
        }
        for (int launch = 1; launch <= Integer.getInteger("launches", 1); launch++) {
            System.out.println("== launch " + launch);
            Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            for (int hop = 0; intent != null && hop < 8; hop++) {
                Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
                Activity screen = Robolectric.buildActivity(type, intent).setup().get();
                ShadowLooper.idleMainLooper(6, TimeUnit.SECONDS);
                System.out.println("screen: " + type.getSimpleName());
                print(screen.getWindow().getDecorView());
                int id = click.isEmpty() ? 0 : screen.getResources().getIdentifier(click, "id", app.getPackageName());
                View target = id == 0 ? null : screen.findViewById(id);
                if (target != null && target.isShown()) {
                    System.out.println("tap: " + click);
                    target.performClick();
                    ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
                }
                intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            }
        }
    }

    private static void print(View view) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
