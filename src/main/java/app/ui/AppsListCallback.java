package app.ui;

import android.content.pm.PackageManager;

/**
 * The apps list screen as its loader and adapter see it.
 */
public interface AppsListCallback {
    PackageManager getPackageManager();
}
