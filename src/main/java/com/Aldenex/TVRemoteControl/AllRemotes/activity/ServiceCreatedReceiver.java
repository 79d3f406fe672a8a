/*
 * Posts a system notification when a "service_created" broadcast arrives, using the activity's
 * resources for the icons and text.
 */
package com.Aldenex.TVRemoteControl.AllRemotes.activity;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;

import com.Aldenex.TVRemoteControl.AllRemotes.R;

/**
 * Receiver that shows a notification once the service reports that it was created
 */
class ServiceCreatedReceiver extends BroadcastReceiver {

    final RemoteParserActivity activity;

    ServiceCreatedReceiver(RemoteParserActivity activity) {

        this.activity = activity;

    }

    @Override
    public void onReceive(Context context, Intent intent) {

        // Only the "service_created" action leads to a notification. Broadcasts with any other
        // action are ignored.
        if(intent.getAction().equals("service_created")) {
            // The title is a fixed string, while the body text and the large icon come from app
            // resources through the activity.
            Notification notification = new Notification.Builder(activity)
                    .setLargeIcon(BitmapFactory.decodeResource(activity.getResources(), R.drawable.ic_launcher))
                    .setContentText(activity.getResources().getString(R.string.notification_text))
                    .setContentTitle("All-Remotes")
                    .setSmallIcon(R.drawable.ic_launcher_small)
                    .build();
            NotificationManager manager = (NotificationManager)activity.getSystemService(Context.NOTIFICATION_SERVICE);
            // Because the id is fixed, a later broadcast replaces the earlier notification instead
            // of adding a second one.
            manager.notify(123213, notification);

        }

    }

}
