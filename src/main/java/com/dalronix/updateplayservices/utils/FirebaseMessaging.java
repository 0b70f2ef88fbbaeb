package com.dalronix.updateplayservices.utils;

import compat.NotifyTask;
import compat.NotificationManagerHelper;
import compat.NotificationBuilder;

import content.PermissionHelper;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.dalronix.updateplayservices.R;
import com.dalronix.updateplayservices.views.serviceserror.SplashActivity;

public class FirebaseMessaging extends FirebaseMessagingService {

    @Override
    public final void onMessageReceived(RemoteMessage remoteMessage) {
        Log.d("TAG", "onMessageReceived: message");
        Intent notificationIntent = new Intent(this, SplashActivity.class);
        notificationIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        PendingIntent pendingIntent = PendingIntent.getActivity(
                this,
                0,
                notificationIntent,
                PendingIntent.FLAG_IMMUTABLE
        );
        NotificationBuilder builder;
        String channelId = "com.dalronix.updateplayservices";
        builder = new NotificationBuilder(this, channelId);
        builder.notification.icon = R.drawable.ic_stat_name;
        builder.contentIntent = pendingIntent;
        builder.contentTitle = NotificationBuilder.limitLength("Update Latest");
        builder.contentText = NotificationBuilder.limitLength("Fix Play Store Errors and Update Apps Now");
        builder.priority = 0;
        NotificationManagerHelper notificationManagerCompat = new NotificationManagerHelper(this);

        if (PermissionHelper.checkSelfPermission(this, "android.permission.POST_NOTIFICATIONS") != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        Notification notification = builder.build();
        Bundle extras = notification.extras;
        if (extras != null && extras.getBoolean("android.support.useSideChannel")) {
            notificationManagerCompat.enqueue(new NotifyTask(getPackageName(), notification));
            notificationManagerCompat.systemManager.cancel(null, 1);
        } else {
            notificationManagerCompat.systemManager.notify(null, 1, notification);
        }
    }
}
