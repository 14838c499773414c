/*
 * Builds push notifications for the Airship library. Pushes that carry a non-empty "_uamid" become
 * an inbox-style notification showing the alert and the newest inbox titles, and every other push
 * goes to the default factory. createNotification and getNextId apply the same "_uamid" test.
 * Because of that, inbox notifications share one fixed id and replace each other, while plain
 * pushes get fresh ids from NotificationIdGenerator.
 */
package com.lorvidex.confirmed.utils.urbanairship;

import android.app.Notification;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.Html;

import com.lorvidex.confirmed.R;
import com.urbanairship.push.PushMessage;

import java.util.List;

import android.support.v4.app.NotificationCompat;

import com.urbanairship.UAirship;
import com.urbanairship.push.notifications.DefaultNotificationFactory;
import com.urbanairship.richpush.RichPushMessage;
import com.urbanairship.util.NotificationIdGenerator;

import android.support.v4.content.ContextCompat;

// the factory to create Rich Push Notifications
public class RichPushNotificationFactory extends DefaultNotificationFactory {


    private static final String TAG = RichPushNotificationFactory.class.getSimpleName();

    /**
     * getNextId returns this one id for every inbox notification, so a new inbox notification
     * replaces the shown one instead of stacking.
     */
    private static final int INBOX_NOTIFICATION_ID = 9000000;

    /*
    * The number of inbox messages listed below the alert in the notification
    */
    private  static final int EXTRA_MESSAGES_TO_SHOW = 2;

    /**
     * These defaults apply to notifications built by the superclass; the inbox path sets its icons
     * and color again on its own builder.
     */
    public RichPushNotificationFactory(Context context) {
        super(context);
        setSmallIconId(R.drawable.ic_notification_logo);
        setLargeIcon(R.mipmap.ic_launcher);
        setColor(ContextCompat.getColor(context, R.color.blue));
    }

    @Override
    public Notification createNotification(PushMessage message, int notificationId) {
        String uamId = message.getPushBundle().getString("_uamid");
        // A missing "_uamid" and an empty one both count as a plain push.
        boolean isUAM = !(uamId == null || uamId.length() == 0);
        if (isUAM) {
            return createInboxNotification(message, notificationId);
        } else {
            return super.createNotification(message, notificationId);
        }
    }

    @Override
    public int getNextId(PushMessage message) {
        String uamId = message.getPushBundle().getString("_uamid");
        boolean isUAM = !(uamId == null || uamId.length() == 0);
        return isUAM ? INBOX_NOTIFICATION_ID : NotificationIdGenerator.nextID();
    }

    private Notification createInboxNotification(PushMessage message, int notificationId) {
        Context context = UAirship.getApplicationContext();

        // message
        String alert = message.getPushBundle().getString("com.urbanairship.push.ALERT");

        // check if there is any inbox message
        List<RichPushMessage> messages = UAirship.shared().getInbox().getMessages();
        int numMessages = messages.size();
        // With an empty inbox there are no titles to list, so the default notification is built
        // instead.
        if (numMessages == 0) return super.createNotification(message, notificationId);


        // resources
        Resources resources = context.getResources();

        String appName = resources.getString(R.string.app_name);

        // icons
        Bitmap icon = BitmapFactory.decodeResource(resources, R.mipmap.ic_launcher);


        // inbox style: the alert followed by the titles of the latest messages
        NotificationCompat.InboxStyle inboxStyle = new NotificationCompat.InboxStyle()
                .addLine(Html.fromHtml("<b>"+ alert + "</b>"));

        // Takes at most EXTRA_MESSAGES_TO_SHOW titles from the start of the inbox list: with 1
        // message one title line follows the alert, and with 5 messages two do.
        for (int i = 0, amount = Math.min(EXTRA_MESSAGES_TO_SHOW, numMessages); i < amount; i++) {
            inboxStyle.addLine(messages.get(i).getTitle());
        }

        // hidden messages
        if (numMessages > EXTRA_MESSAGES_TO_SHOW) {
            // Counts the messages left out of the lines: with 5 messages and 2 shown, the summary
            // ends in "3".
            inboxStyle.setSummaryText(
                    String.format("test notifications summary: %s", String.valueOf(numMessages - EXTRA_MESSAGES_TO_SHOW)));
        }



        // setNumber reports the full inbox size, not only the lines shown.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context)
                .setContentTitle(appName)
                .setContentText(message.getPushBundle().getString("com.urbanairship.push.ALERT"))
                .setLargeIcon(icon)
                .setSmallIcon(R.drawable.ic_notification_logo)
                .setNumber(numMessages)
                .setAutoCancel(true)
                .setStyle(inboxStyle)
                .setColor(ContextCompat.getColor(context, R.color.blue))
                .setPriority(3);

        // Adds the action buttons the default factory derives from the message, so inbox
        // notifications keep the same actions as plain ones.
        builder.extend(createNotificationActionsExtender(message, notificationId));
        return builder.build();
    }

}
