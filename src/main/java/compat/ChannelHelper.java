package compat;

import android.app.NotificationChannel;
import android.app.NotificationManager;

/**
 * The app's notification channel, whose id is the one the push service posts to.
 */
public final class ChannelHelper {
    public static final String CHANNEL_ID = "com.dalronix.updateplayservices";

    public static NotificationChannel createChannel(String name) {
        return new NotificationChannel(CHANNEL_ID, name, NotificationManager.IMPORTANCE_DEFAULT);
    }
}
