package com.lorvidex.confirmed.ui.event_details.gallery;

import com.lorvidex.confirmed.LocalStrings;
import com.lorvidex.confirmed.data.location.LocationTracker;
import com.lorvidex.confirmed.data.models.AppModel;
import com.lorvidex.confirmed.data.service.AccountService;
import com.lorvidex.confirmed.data.socket.Navigator;
import com.lorvidex.confirmed.ui.BaseFragmentMembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Does the same base-member injection as the error fragment, with no presenter. The providers pair
 * with helpers by position, not by name, so keep the argument order fixed.
 */
public final class ImagesFullscreenFragmentInjector implements MembersInjector<ImagesFullscreenFragment> {
    private final Provider<LocationTracker> dataRepositoryProvider;
    private final Provider<LocalStrings> trackerProvider;
    private final Provider<AppModel> configProvider;
    private final Provider<AccountService> eventServiceProvider;
    private final Provider<Navigator> navigatorProvider;

    public ImagesFullscreenFragmentInjector(
            Provider<LocationTracker> dataRepositoryProvider,
            Provider<LocalStrings> trackerProvider,
            Provider<AppModel> configProvider,
            Provider<AccountService> eventServiceProvider,
            Provider<Navigator> navigatorProvider) {
        // The checks run only with assertions enabled. Without them a null provider is stored and
        // fails only when used.
        assert dataRepositoryProvider != null;
        this.dataRepositoryProvider = dataRepositoryProvider;
        assert trackerProvider != null;
        this.trackerProvider = trackerProvider;
        assert configProvider != null;
        this.configProvider = configProvider;
        assert eventServiceProvider != null;
        this.eventServiceProvider = eventServiceProvider;
        assert navigatorProvider != null;
        this.navigatorProvider = navigatorProvider;
    }

    public static MembersInjector<ImagesFullscreenFragment> create(
            Provider<LocationTracker> dataRepositoryProvider,
            Provider<LocalStrings> trackerProvider,
            Provider<AppModel> configProvider,
            Provider<AccountService> eventServiceProvider,
            Provider<Navigator> navigatorProvider) {
        return new ImagesFullscreenFragmentInjector(
                dataRepositoryProvider,
                trackerProvider,
                configProvider,
                eventServiceProvider,
                navigatorProvider);
    }

    @Override
    public void injectMembers(ImagesFullscreenFragment instance) {
        // A null instance is rejected before any provider is asked for a value.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        BaseFragmentMembersInjector.injectTrackingManager(instance, dataRepositoryProvider);
        BaseFragmentMembersInjector.injectStringProvider(instance, trackerProvider);
        BaseFragmentMembersInjector.injectSessionManager(instance, configProvider);
        BaseFragmentMembersInjector.injectServiceClient(instance, eventServiceProvider);
        BaseFragmentMembersInjector.injectBusRegistry(instance, navigatorProvider);
    }
}
