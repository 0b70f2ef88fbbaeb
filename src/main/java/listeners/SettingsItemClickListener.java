/*
 * Looks up the page name in the activity's pageNames array at the clicked position and passes it
 * under the HTML_URL extra, the same key StoreErrorClickListener uses for WebViewActivity.
 */
package listeners;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.dalronix.updateplayservices.serviceserror.MainActivity;
import com.dalronix.updateplayservices.serviceserror.WebViewActivity;

/**
 * Row i of the errors list opens its page, pageNames[i], in WebViewActivity.
 */
public final class SettingsItemClickListener implements AdapterView.OnItemClickListener {
    public final MainActivity activity;

    public SettingsItemClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(activity, WebViewActivity.class);
        // position indexes pageNames directly, so the list rows and the array must keep the same
        // order and length. A position past the end throws ArrayIndexOutOfBoundsException.
        intent.putExtra("HTML_URL", activity.pageNames[position]);
        activity.startActivity(intent);
    }
}
