// Stand-in for the Urban Airship SDK's notification factory (not served by Maven Central): called members only.
package com.urbanairship.push.notifications;

import android.app.Notification;
import android.content.Context;
import android.support.v4.app.NotificationCompat;

import com.urbanairship.push.PushMessage;
import com.urbanairship.util.NotificationIdGenerator;

public class DefaultNotificationFactory {
    private final Context context;
    private int smallIconId;
    private int largeIcon;
    private int color;

    public DefaultNotificationFactory(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    public void setSmallIconId(int smallIconId) {
        this.smallIconId = smallIconId;
    }

    public void setLargeIcon(int largeIcon) {
        this.largeIcon = largeIcon;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public int getNextId(PushMessage pushMessage) {
        return NotificationIdGenerator.nextID();
    }

    /** A plain notification with the push's alert, in the factory's icon and colour. */
    public Notification createNotification(PushMessage message, int notificationId) {
        // Builds a notification even when the push has no alert, and never applies the large icon
        // set above. The SDK's factory returns null for an empty alert and sets the large icon
        // when one is given.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context)
                .setContentText(message.getAlert())
                .setSmallIcon(smallIconId)
                .setColor(color)
                .setAutoCancel(true);
        builder.extend(createNotificationActionsExtender(message, notificationId));
        return builder.build();
    }

    /** The stand-in adds no action buttons. */
    public NotificationCompat.Extender createNotificationActionsExtender(PushMessage message, int notificationId) {
        return new NotificationCompat.Extender() {
            @Override
            public NotificationCompat.Builder extend(NotificationCompat.Builder builder) {
                return builder;
            }
        };
    }
}
