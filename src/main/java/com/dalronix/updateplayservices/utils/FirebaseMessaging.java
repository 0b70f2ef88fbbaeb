/*
 * Turns every incoming Firebase Cloud Messaging message into the same fixed notification, which
 * opens SplashActivity in a fresh task; the message payload is never read.
 */
package com.dalronix.updateplayservices.utils;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.dalronix.updateplayservices.R;
import com.dalronix.updateplayservices.serviceserror.SplashActivity;

public class FirebaseMessaging extends FirebaseMessagingService {

    @Override
    public final void onMessageReceived(RemoteMessage remoteMessage) {
        Log.d("TAG", "onMessageReceived: message");
        // NEW_TASK combined with CLEAR_TASK discards the app's existing task, so tapping the
        // notification always starts again from the splash screen.
        Intent notificationIntent = new Intent(this, SplashActivity.class);
        notificationIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // Android 12 and later reject PendingIntents without a mutability flag, hence
        // FLAG_IMMUTABLE; request code 0 with an identical intent means repeated messages reuse
        // one PendingIntent.
        PendingIntent pendingIntent = PendingIntent.getActivity(
                this,
                0,
                notificationIntent,
                PendingIntent.FLAG_IMMUTABLE
        );
        NotificationCompat.Builder builder;
        // On Android O and later this ID must match a channel registered with the system, or the
        // notification is not shown.
        String channelId = "com.dalronix.updateplayservices";
        builder = new NotificationCompat.Builder(this, channelId);
        builder.setSmallIcon(R.drawable.ic_stat_name);
        builder.setContentIntent(pendingIntent);
        builder.setContentTitle("Update Latest");
        builder.setContentText("Fix Play Store Errors and Update Apps Now");
        // 0 is NotificationCompat's default priority.
        builder.setPriority(0);
        NotificationManagerCompat notificationManagerCompat = NotificationManagerCompat.from(this);

        // Without the notification permission the message is dropped without any notice.
        if (ContextCompat.checkSelfPermission(this, "android.permission.POST_NOTIFICATIONS") != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        Notification notification = builder.build();
        // The fixed ID 1 makes each new notification replace the previous one instead of stacking.
        notificationManagerCompat.notify(1, notification);
    }
}
