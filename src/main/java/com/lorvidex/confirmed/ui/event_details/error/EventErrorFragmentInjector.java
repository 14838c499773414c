package com.lorvidex.confirmed.ui.event_details.error;

import com.lorvidex.confirmed.LocalStrings;
import com.lorvidex.confirmed.data.location.LocationTracker;
import com.lorvidex.confirmed.data.models.AppModel;
import com.lorvidex.confirmed.data.service.AccountService;
import com.lorvidex.confirmed.data.socket.Navigator;
import com.lorvidex.confirmed.ui.BaseFragmentMembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the base fragment members, then the presenter. Field names do not match their types or
 * helpers, so pairing is only by position. Keep the argument order of the constructor and create
 * in step.
 */
public final class EventErrorFragmentInjector implements MembersInjector<EventErrorFragment> {
    private final Provider<LocationTracker> dataRepositoryProvider;
    private final Provider<LocalStrings> trackerProvider;
    private final Provider<AppModel> configProvider;
    private final Provider<AccountService> eventServiceProvider;
    private final Provider<Navigator> navigatorProvider;
    private final Provider<EventErrorPresenter> presenterProvider;

    public EventErrorFragmentInjector(
            Provider<LocationTracker> dataRepositoryProvider,
            Provider<LocalStrings> trackerProvider,
            Provider<AppModel> configProvider,
            Provider<AccountService> eventServiceProvider,
            Provider<Navigator> navigatorProvider,
            Provider<EventErrorPresenter> presenterProvider) {
        // The checks run only with assertions enabled. Without them a null provider is stored and
        // fails only when first used.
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
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<EventErrorFragment> create(
            Provider<LocationTracker> dataRepositoryProvider,
            Provider<LocalStrings> trackerProvider,
            Provider<AppModel> configProvider,
            Provider<AccountService> eventServiceProvider,
            Provider<Navigator> navigatorProvider,
            Provider<EventErrorPresenter> presenterProvider) {
        return new EventErrorFragmentInjector(
                dataRepositoryProvider,
                trackerProvider,
                configProvider,
                eventServiceProvider,
                navigatorProvider,
                presenterProvider);
    }

    @Override
    public void injectMembers(EventErrorFragment instance) {
        // A null instance is rejected before any provider is asked for a value.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        BaseFragmentMembersInjector.injectTrackingManager(instance, dataRepositoryProvider);
        BaseFragmentMembersInjector.injectStringProvider(instance, trackerProvider);
        BaseFragmentMembersInjector.injectSessionManager(instance, configProvider);
        BaseFragmentMembersInjector.injectServiceClient(instance, eventServiceProvider);
        BaseFragmentMembersInjector.injectBusRegistry(instance, navigatorProvider);
        // The presenter is set last, and each injection gets a fresh one from the provider. This
        // must finish before createContentView, which calls presenter.setView.
        instance.presenter = presenterProvider.get();
    }
}
