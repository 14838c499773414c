// Stand-in for the Urban Airship SDK's push manager (not served by Maven Central): called members only; keeps its state in memory and makes a local channel id;
// names the SDK's broadcasts to the app's receivers and their extras.
package com.urbanairship.push;

import android.content.Context;

import com.urbanairship.push.notifications.DefaultNotificationFactory;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

public class PushManager {
    public static final String ACTION_CHANNEL_UPDATED = "com.urbanairship.push.CHANNEL_UPDATED";
    public static final String ACTION_PUSH_RECEIVED = "com.urbanairship.push.RECEIVED";
    public static final String ACTION_NOTIFICATION_OPENED = "com.urbanairship.push.OPENED";
    public static final String EXTRA_CHANNEL_ID = "com.urbanairship.push.EXTRA_CHANNEL_ID";
    public static final String EXTRA_CHANNEL_CREATE_REQUEST = "com.urbanairship.push.EXTRA_CHANNEL_CREATE_REQUEST";
    public static final String EXTRA_PUSH_MESSAGE_BUNDLE = "com.urbanairship.push.EXTRA_PUSH_MESSAGE_BUNDLE";
    public static final String EXTRA_NOTIFICATION_ID = "com.urbanairship.push.NOTIFICATION_ID";
    public static final String EXTRA_NOTIFICATION_BUTTON_ID = "com.urbanairship.push.EXTRA_NOTIFICATION_BUTTON_ID";

    private final Set<String> tags = new HashSet<>();
    private final String channelId = UUID.randomUUID().toString();
    private DefaultNotificationFactory notificationFactory;
    private boolean userNotificationsEnabled;
    private boolean pushEnabled;

    public PushManager(Context context) {
    }

    public void setNotificationFactory(DefaultNotificationFactory factory) {
        this.notificationFactory = factory;
    }

    public DefaultNotificationFactory getNotificationFactory() {
        return notificationFactory;
    }

    public void setUserNotificationsEnabled(boolean enabled) {
        this.userNotificationsEnabled = enabled;
    }

    public boolean getUserNotificationsEnabled() {
        return userNotificationsEnabled;
    }

    public void setPushEnabled(boolean enabled) {
        this.pushEnabled = enabled;
    }

    public boolean isPushEnabled() {
        return pushEnabled;
    }

    public String getChannelId() {
        return channelId;
    }

    /** A copy: callers change it and hand it back through setTags. */
    public Set<String> getTags() {
        return new HashSet<>(tags);
    }

    public void setTags(Set<String> newTags) {
        tags.clear();
        tags.addAll(newTags);
    }
}
