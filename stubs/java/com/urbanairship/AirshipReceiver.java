// Stand-in for the Urban Airship SDK's broadcast receiver (not served by Maven Central): called members only; hands the
// SDK's broadcasts (PushManager's actions, as the manifest's receiver takes them) to the callbacks. A dismissed
// notification reaches no callback: the app's receivers have none for it.
package com.urbanairship;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.urbanairship.push.PushManager;
import com.urbanairship.push.PushMessage;

public class AirshipReceiver extends BroadcastReceiver {

    public static class NotificationInfo {
        private final PushMessage message;
        private final int notificationId;

        public NotificationInfo(PushMessage message, int notificationId) {
            this.message = message;
            this.notificationId = notificationId;
        }

        public PushMessage getMessage() {
            return message;
        }

        public int getNotificationId() {
            return notificationId;
        }
    }

    public static class ActionButtonInfo {
        private final String buttonId;

        public ActionButtonInfo(String buttonId) {
            this.buttonId = buttonId;
        }

        public String getButtonId() {
            return buttonId;
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (PushManager.ACTION_CHANNEL_UPDATED.equals(action)) {
            String channelId = intent.getStringExtra(PushManager.EXTRA_CHANNEL_ID);
            if (intent.getBooleanExtra(PushManager.EXTRA_CHANNEL_CREATE_REQUEST, true)) {
                onChannelCreated(context, channelId);
            } else {
                onChannelUpdated(context, channelId);
            }
        } else if (PushManager.ACTION_PUSH_RECEIVED.equals(action)) {
            onPushReceived(context, message(intent), intent.hasExtra(PushManager.EXTRA_NOTIFICATION_ID));
        } else if (PushManager.ACTION_NOTIFICATION_OPENED.equals(action)) {
            NotificationInfo info = new NotificationInfo(message(intent),
                    intent.getIntExtra(PushManager.EXTRA_NOTIFICATION_ID, -1));
            // The boolean from either onNotificationOpened is dropped here. In the SDK, false lets
            // the SDK start the app's launcher activity, and true means the app starts its own.
            if (intent.hasExtra(PushManager.EXTRA_NOTIFICATION_BUTTON_ID)) {
                onNotificationOpened(context, info,
                        new ActionButtonInfo(intent.getStringExtra(PushManager.EXTRA_NOTIFICATION_BUTTON_ID)));
            } else {
                onNotificationOpened(context, info);
            }
        }
    }

    /** The push's data: the bundle the push came with. */
    private static PushMessage message(Intent intent) {
        return new PushMessage(intent.getBundleExtra(PushManager.EXTRA_PUSH_MESSAGE_BUNDLE));
    }

    protected void onChannelCreated(Context context, String channelId) {
    }

    protected void onChannelUpdated(Context context, String channelId) {
    }

    /**
     * Nothing here ever calls this: onReceive has no branch for a failed registration. The SDK's
     * receiver calls it when the channel-updated broadcast carries an error extra.
     */
    protected void onChannelRegistrationFailed(Context context) {
    }

    protected void onPushReceived(Context context, PushMessage message, boolean notificationPosted) {
    }

    protected boolean onNotificationOpened(Context context, NotificationInfo notificationInfo) {
        return false;
    }

    protected boolean onNotificationOpened(Context context, NotificationInfo notificationInfo,
                                           ActionButtonInfo actionButtonInfo) {
        return false;
    }
}
