// Stand-in for the Urban Airship SDK's push manager (not served by Maven Central): called members only; keeps its state in memory and makes a local channel id.
package com.urbanairship.push;

import android.content.Context;

import com.urbanairship.push.notifications.DefaultNotificationFactory;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

public class PushManager {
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
