package app.model;

import android.graphics.drawable.Drawable;

/**
 * One installed app as the lists and detail screens show it.
 */
public final class AppInfo {
    public String packageName;
    public String appName;
    public String versionName;
    public String size;
    public String summary;
    public long installTime;
    public long updateTime;
    public Drawable icon;
}
