/*
 * Dagger members injector for BaseFragment. The constructor stores one provider for each of the
 * five injected fields, and injectMembers fills all five from a fresh get() on each provider. The
 * static helpers set one field each for callers that inject fields one by one, and unlike
 * injectMembers they do not check the instance for null.
 */
package com.lorvidex.confirmed.ui;

import com.lorvidex.confirmed.LocalStrings;
import com.lorvidex.confirmed.data.models.AppModel;
import com.lorvidex.confirmed.data.service.AccountService;
import com.lorvidex.confirmed.data.socket.Navigator;
import com.lorvidex.confirmed.data.location.LocationTracker;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class BaseFragmentMembersInjector implements MembersInjector<BaseFragment> {
    private Provider<LocationTracker> trackingManagerProvider;
    private Provider<LocalStrings> stringProviderProvider;
    private Provider<AppModel> sessionManagerProvider;
    private Provider<AccountService> serviceClientProvider;
    private Provider<Navigator> busRegistryProvider;

    public BaseFragmentMembersInjector(Provider<LocationTracker> trackingManagerProvider, Provider<LocalStrings> stringProviderProvider,
            Provider<AppModel> sessionManagerProvider, Provider<AccountService> serviceClientProvider, Provider<Navigator> busRegistryProvider) {
        this.trackingManagerProvider = trackingManagerProvider;
        this.stringProviderProvider = stringProviderProvider;
        this.sessionManagerProvider = sessionManagerProvider;
        this.serviceClientProvider = serviceClientProvider;
        this.busRegistryProvider = busRegistryProvider;
    }

    @Override
    public void injectMembers(BaseFragment instance) {
        // A null fragment is rejected with an explicit message before any provider's get() runs.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Assignments follow the constructor's parameter order, not BaseFragment's declaration
        // order; no assignment reads another field, so the order has no effect.
        instance.trackingManager = trackingManagerProvider.get();
        instance.stringProvider = stringProviderProvider.get();
        instance.sessionManager = sessionManagerProvider.get();
        instance.serviceClient = serviceClientProvider.get();
        instance.busRegistry = busRegistryProvider.get();
    }

    /**
     * get() runs at injection time, so an unscoped provider hands this fragment its own instance.
     */
    public static void injectTrackingManager(BaseFragment instance, Provider<LocationTracker> trackingManagerProvider) {
        instance.trackingManager = trackingManagerProvider.get();
    }

    public static void injectStringProvider(BaseFragment instance, Provider<LocalStrings> stringProviderProvider) {
        instance.stringProvider = stringProviderProvider.get();
    }

    public static void injectSessionManager(BaseFragment instance, Provider<AppModel> sessionManagerProvider) {
        instance.sessionManager = sessionManagerProvider.get();
    }

    public static void injectServiceClient(BaseFragment instance, Provider<AccountService> serviceClientProvider) {
        instance.serviceClient = serviceClientProvider.get();
    }

    public static void injectBusRegistry(BaseFragment instance, Provider<Navigator> busRegistryProvider) {
        instance.busRegistry = busRegistryProvider.get();
    }
}
