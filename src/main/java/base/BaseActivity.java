package base;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The one base of the app's screens.
 */
public class BaseActivity extends AppCompatActivity {
    public final Context activityContext = this;
}
