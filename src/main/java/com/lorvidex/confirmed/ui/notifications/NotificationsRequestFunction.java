/*
 * Singleton loader that ignores its parameter and returns DataManager's inbox observable. The
 * presenter uses it to fetch messages.
 */
package com.lorvidex.confirmed.ui.notifications;

import com.lorvidex.confirmed.data.DataManager;
import com.lorvidex.confirmed.data.ManagedRequest;

import io.reactivex.Observable;

final class NotificationsRequestFunction implements ManagedRequest.Loader {

    private static final NotificationsRequestFunction instance = new NotificationsRequestFunction();

    private NotificationsRequestFunction() {}

    @SuppressWarnings("unchecked")
    public static ManagedRequest.Loader getInstance() {
        return instance;
    }

    @Override
    public Observable load(DataManager repository, Object parameter) {
        return repository.observeInbox();
    }
}
