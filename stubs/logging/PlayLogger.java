// Stand-in for the Play Core library's logger (the store's review service is absent here): writes to Log under "PlayCore".
package logging;

import android.util.Log;

import java.util.Locale;

public class PlayLogger {
    public final String tag;

    public PlayLogger(String tag) {
        this.tag = tag;
    }

    public void info(String format, Object... args) {
        if (Log.isLoggable("PlayCore", Log.INFO)) {
            Log.i("PlayCore", format(tag, format, args));
        }
    }

    public static String format(String tag, String format, Object[] args) {
        String text = args == null || args.length == 0 ? format : String.format(Locale.US, format, args);
        return tag + " : " + text;
    }
}
