/*
 * Reacts to Urban Airship receiver callbacks for channels and pushes. When a channel is updated,
 * it reloads the cached account through dataManager; for a logged-in user it stores the channel id
 * as the username and registers it as the push token, then saves the account back. Received and
 * opened pushes are tracked through Reporter, with the alert text as the push name. Opened pushes
 * are also routed to a view index in MainActivity, read from the push's "view" and "event" extras.
 */
package com.lorvidex.confirmed.data.service.thirdPartyIntegrations.pushNotifications;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.lorvidex.common.util.Strings;
import com.lorvidex.confirmed.ActivityNavigator;
import com.lorvidex.confirmed.AdidasApplication;
import com.lorvidex.confirmed.ApplicationStateTracker;
import com.lorvidex.confirmed.Logger;
import com.lorvidex.confirmed.data.DataManager;
import com.lorvidex.confirmed.data.events2.IntValueEvent;
import com.lorvidex.confirmed.data.models.AccountModel;
import com.lorvidex.confirmed.data.models.InboxMessage;
import com.lorvidex.confirmed.data.service.thirdPartyIntegrations.AnalyticsConstants;
import com.lorvidex.confirmed.data.service.thirdPartyIntegrations.EventCategory;
import com.lorvidex.confirmed.ui.main.MainActivity;
import com.lorvidex.confirmed.ui.main.MainActivityArgs;
import com.lorvidex.confirmed.utils.DateFormats;
import com.lorvidex.confirmed.utils.Reporter;
import com.urbanairship.AirshipReceiver;
import com.urbanairship.push.PushMessage;

import java.util.HashMap;
import java.util.Map;

/**
 * Handles push channel and message callbacks. Its dependencies are injected in the constructor and at
 * each broadcast (onReceive), so they are set before any callback runs.
 */
public class PushIntentReceiver extends AirshipReceiver {

    /**
     * Both fields are set by PushReceiverInjector through the app component: in the constructor
     * when the application exists, and again on every onReceive.
     */
    DataManager dataManager;
    ApplicationStateTracker activityTracker;

    public PushIntentReceiver() {
        // Robolectric, the host here, creates the manifest's receivers before Application.onCreate
        // has built the component; a device creates them when a broadcast arrives.
        if (AdidasApplication.getInstance() != null) {
            AdidasApplication.getInstance().getAppComponent().inject(this);
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Robolectric keeps one receiver for all broadcasts, made before the Application's start;
        // a device makes one for each broadcast. Either way the current component injects it here.
        AdidasApplication.getInstance().getAppComponent().inject(this);
        super.onReceive(context, intent);
    }

    @Override
    protected void onChannelCreated(final Context context, String channelId) {
        Logger.logDebug("Channel created. Channel Id:" + channelId + ".");
    }

    /**
     * registerPushToken's result is discarded and mapped back to the same user, so the save step
     * always receives the account object. Only errors from that save pass through
     * ErrorLogConsumer.
     */
    @Override
    protected void onChannelUpdated(final Context context, final String channelId) {
        Logger.logDebug("Channel updated. Channel Id:" + channelId + ".");

        dataManager.observeUserModel().toObservable()
                .map(ResponseUnwrapper.getInstance())
                .flatMap(value -> {
                    final AccountModel user = (AccountModel) value;
                    io.reactivex.Observable observable;
                    // A logged-out user is passed on unchanged, without a username change or token
                    // registration, and is still saved.
                    if (user.isLoggedIn()) {
                        // The username is set before registering, so on this path the saved
                        // account carries the channel id.
                        user.setUsername(channelId);
                        observable = dataManager.registerPushToken(channelId)
                                .map(cacheEntry -> user);
                    }
                    else {
                        observable = io.reactivex.Observable.just(user);
                    }
                    return observable;
                })
                .flatMap(value -> {
                    final AccountModel pushUser = (AccountModel) value;
                    return dataManager.setUserModel(pushUser)
                            .toObservable()
                            .doOnError(ErrorLogConsumer.getInstance());
                })
                .subscribe(value -> Logger.logDebug("Channel updated: " + channelId));
    }

    @Override
    protected void onChannelRegistrationFailed(final Context context) {
        Logger.logDebug("onChannelRegistrationFailed: ");
    }

    @Override
    protected void onPushReceived(final Context context, PushMessage message, final boolean notificationPosted) {
        Logger.logDebug("onPushReceived: ");

        final String pushAlert = message.getAlert();
        trackPushReceived(pushAlert);
    }

    @Override
    protected boolean onNotificationOpened(final Context context, NotificationInfo pushMessage) {
        routeNotification(context, pushMessage);

        final String pushAlert = pushMessage.getMessage().getAlert();
        trackPushOpened(pushAlert);

        // Returning true reports the open as handled by this receiver.
        return true;
    }

    /**
     * Opens that come through an action button take the library's default path, with no routing
     * and no open tracking.
     */
    @Override
    protected boolean onNotificationOpened(final Context context, NotificationInfo notificationInfo, final ActionButtonInfo actionButtonInfo) {
        return super.onNotificationOpened(context, notificationInfo, actionButtonInfo);
    }

    /**
     * Three cases. If MainActivity is in front, it receives the index as an IntValueEvent over
     * EventBus. If no activity is tracked, the landing screen opens on NOTIFICATIONS with the
     * index. If any other activity is in front, no navigation happens.
     */
    private void routeNotification(final Context context, final NotificationInfo notification) {
        final Activity currentActivity = activityTracker.getCurrentActivity();

        if (currentActivity != null) {
            if (currentActivity instanceof MainActivity) {
                // Posting through the main looper delivers the event on the main thread, whatever
                // thread this callback runs on.
                Handler mainLooperHandler = new Handler(Looper.getMainLooper());

                mainLooperHandler.post(() -> org.greenrobot.eventbus.EventBus.getDefault()
                        .post(new IntValueEvent(resolveViewIndex(notification))));
            }
        }
        else {
            ActivityNavigator.openLanding(context,
                    new MainActivityArgs(MainActivity.Screen.NOTIFICATIONS, resolveViewIndex(notification)));
        }
    }

    /**
     * Returns -1 when the view extra is missing or matches neither kind. A support view maps to
     * its action code. An event-detail view with a non-empty event extra uses that extra parsed as
     * an int; for example, event "42" gives 42.
     */
    private int resolveViewIndex(NotificationInfo notification) {
        final Bundle urbanAirshipExtras = notification.getMessage().getPushBundle();
        final String notificationId = urbanAirshipExtras.getString("event");
        final String notificationViewIndex = urbanAirshipExtras.getString("view");

        int viewIndex = -1;
        if (notificationViewIndex != null) {
            if (InboxMessage.isSupportView(notificationViewIndex)) {
                viewIndex = InboxMessage.getActionCode(notificationViewIndex);
            }
            else if (InboxMessage.isEventDetailView(notificationViewIndex) && !Strings.isEmpty(notificationId)) {
                viewIndex = parseIndex(notificationId);
            }
        }

        return viewIndex;
    }

    /**
     * Any text Integer.parseInt rejects yields 0, such as "abc" or an out-of-range number like
     * "3000000000". Callers cannot tell that result apart from a real id of 0.
     */
    private int parseIndex(String sub) {
        int idx = 0;
        try {
            idx = Integer.parseInt(sub);
        }
        catch (NumberFormatException ignored) {
            // falls back to 0
        }
        return idx;
    }

    /**
     * Logs the received-push event in the Transaction category, with the alert as pn_name and the
     * current timestamp as time_received.
     */
    private void trackPushReceived(String pushName) {
        final String now = DateFormats.getCurrentTimestamp();
        final Map<String, String> moreInfoMap = new HashMap<>(2);
        moreInfoMap.put(AnalyticsConstants.PushKeys.pnNameKey, pushName);
        moreInfoMap.put(AnalyticsConstants.PushKeys.timeReceivedKey, now);
        Reporter.logEventWithInfo(
                AnalyticsConstants.EventNames.pnReceivedEvent,
                EventCategory.Transaction,
                moreInfoMap,
                AnalyticsConstants.EventCategories.pnCategory,
                null);
    }

    /**
     * Same as trackPushReceived, but stamps time_opened and uses the opened-push event name.
     */
    private void trackPushOpened(String pushName) {
        final String now = DateFormats.getCurrentTimestamp();
        final Map<String, String> moreInfoMap = new HashMap<>(2);
        moreInfoMap.put(AnalyticsConstants.PushKeys.pnNameKey, pushName);
        moreInfoMap.put(AnalyticsConstants.PushKeys.timeOpenedKey, now);
        Reporter.logEventWithInfo(
                AnalyticsConstants.EventNames.pnOpenedEvent,
                EventCategory.Transaction,
                moreInfoMap,
                AnalyticsConstants.EventCategories.pnCategory, null);
    }
}
