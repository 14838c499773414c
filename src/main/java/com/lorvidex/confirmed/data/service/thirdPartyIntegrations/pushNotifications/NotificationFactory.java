package com.lorvidex.confirmed.data.service.thirdPartyIntegrations.pushNotifications;

import android.content.Context;

import com.gpshopper.adidas.R;
import com.urbanairship.push.PushMessage;

/**
 * Sets the icons and accent color, and chooses the notification id for each push message.
 */
class NotificationFactory extends com.urbanairship.push.notifications.DefaultNotificationFactory {

    NotificationFactory(Context context) {

        super(context);

        // Notification icons
        setSmallIconId(R.drawable.ic_notification_logo);

        // The launcher icon goes to a separate slot from the small notification logo.
        setLargeIcon(R.mipmap.ic_launcher);

        // Set accent color
        setColor(android.support.v4.content.ContextCompat.getColor(context, R.color.blue));
    }

    @Override
    public int getNextId(PushMessage message) {
        // Messages with a non-empty value here share one fixed notification id,
        // all others get a generated one.
        if (!com.urbanairship.util.UAStringUtil.isEmpty(message.getCanonicalPushId())) {
            return 9000000;
        } else {
            return com.urbanairship.util.NotificationIdGenerator.nextID();
        }
    }
}
