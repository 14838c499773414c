package com.lorvidex.connectcore.push;

/**
 * Push channel registration of the device, handed to Connect to associate a user with it.
 */
public class PushNotifications {

    private final String mChannelId;

    public PushNotifications(String channelId) {
        mChannelId = channelId;
    }

    public String getChannelId() {
        return mChannelId;
    }
}
