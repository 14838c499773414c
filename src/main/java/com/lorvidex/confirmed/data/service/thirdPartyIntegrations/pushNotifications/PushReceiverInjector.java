/*
 * Dagger members injector that fills PushIntentReceiver's activityTracker and dataManager fields
 * from providers. The receiver calls it through the app component in its constructor and on every
 * broadcast.
 */
package com.lorvidex.confirmed.data.service.thirdPartyIntegrations.pushNotifications;

import com.lorvidex.confirmed.ApplicationStateTracker;
import com.lorvidex.confirmed.data.DataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PushReceiverInjector implements MembersInjector<PushIntentReceiver> {
    private final Provider<ApplicationStateTracker> activityTrackerProvider;
    private final Provider<DataManager> dataManagerProvider;

    public PushReceiverInjector(Provider<ApplicationStateTracker> activityTrackerProvider,
                                Provider<DataManager> dataManagerProvider) {
        // These asserts run only when assertions are enabled.
        assert activityTrackerProvider != null;
        this.activityTrackerProvider = activityTrackerProvider;
        assert dataManagerProvider != null;
        this.dataManagerProvider = dataManagerProvider;
    }

    public static MembersInjector<PushIntentReceiver> create(Provider<ApplicationStateTracker> activityTrackerProvider,
                                                             Provider<DataManager> dataManagerProvider) {
        return new PushReceiverInjector(activityTrackerProvider, dataManagerProvider);
    }

    @Override
    public void injectMembers(PushIntentReceiver instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.activityTracker = activityTrackerProvider.get();
        instance.dataManager = dataManagerProvider.get();
    }
}
