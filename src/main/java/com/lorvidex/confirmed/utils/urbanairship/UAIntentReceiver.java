package com.lorvidex.confirmed.utils.urbanairship;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorvidex.confirmed.AdidasApplication;
import com.lorvidex.confirmed.data.models.AppModel;
import com.lorvidex.confirmed.data.models.UserModel;
import com.urbanairship.push.PushMessage;

import com.urbanairship.AirshipReceiver;
import android.support.v4.content.LocalBroadcastManager;

/**
 * Custom receiver to listen for channel registration updates and user interactions with push
 * notifications.
 *
 */
public class UAIntentReceiver extends AirshipReceiver {

    private static final String TAG = UAIntentReceiver.class.getSimpleName();

    // Sent when the channel has successfully updated
    public static final String ACTION_CHANNEL_UPDATE = UAIntentReceiver.class.getName()
                    + ".channelUpdate";

    //Sent when the channel has failed to update.
    public static final String ACTION_CHANNEL_ERROR = UAIntentReceiver.class.getName()
            + ".channelError";

    @Override
    protected void onChannelCreated(Context context, String channelId) {
        // The channel ID is stored only when a user model exists, but the update broadcast is sent
        // either way.
        UserModel userModel = AdidasApplication.getUserModel();
        if (userModel != null) {
            userModel.setUaChannelID(channelId);
        }
        LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent(ACTION_CHANNEL_UPDATE));
    }

    @Override
    protected void onChannelRegistrationFailed(Context context) {
        // On failure this only broadcasts; no channel ID is stored or cleared.
        LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent(ACTION_CHANNEL_ERROR));
    }

    @Override
    protected void onPushReceived(Context context, PushMessage message, boolean notificationPosted) {
        // nothing to do on receipt
    }

    @Override
    protected boolean onNotificationOpened(Context context, NotificationInfo event) {
        AppModel appModel = AdidasApplication.getAppModel();
        if (appModel != null) {
            // keep the opened push payload for later handling
            appModel.setMostRecentPushBundle(new Bundle(event.getMessage().getPushBundle()));
        }
        return false;


    }


}
