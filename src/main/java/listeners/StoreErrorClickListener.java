/*
 * Each instance is tied to one index into PAGES; on click it starts WebViewActivity with that
 * page's file name under the HTML_URL extra.
 */
package listeners;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.dalronix.updateplayservices.serviceserror.WebViewActivity;

/**
 * Opens the help page of error 951, 920, 919, 910, 905 or 942 (index 0 to 5).
 */
public final class StoreErrorClickListener implements View.OnClickListener {
    /**
     * The array order fixes the index each button must be built with. An index outside 0 to 5
     * throws only when the button is clicked, not when the listener is constructed.
     */
    public static final String[] PAGES = {"error-951.html", "error-920.html", "error-919.html", "error-910.html",
            "error-905.html", "error-942.html"};

    public final Activity activity;
    public final int index;

    public StoreErrorClickListener(Activity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(activity, WebViewActivity.class);
        intent.putExtra("HTML_URL", PAGES[index]);
        activity.startActivity(intent);
    }
}
