package com.lorvidex.confirmed.ui.event_details.zone;

import com.lorvidex.confirmed.data.socket.Navigator;
import com.lorvidex.confirmed.data.location.LocationTracker;
import com.lorvidex.confirmed.data.models.AppModel;
import com.lorvidex.confirmed.data.service.AccountService;
import com.lorvidex.confirmed.LocalStrings;
import com.lorvidex.confirmed.ui.BaseFragmentMembersInjector;
import com.lorvidex.confirmed.ui.PresenterFragmentMembersInjector;

import javax.inject.Provider;

import dagger.MembersInjector;

/**
 * Field injection for EventZoneFragment: five base-fragment fields first, then the presenter, then
 * the map delegate.
 */
public final class EventZoneFragmentMembersInjector implements MembersInjector<EventZoneFragment> {

    private final Provider<LocationTracker> repositoryProvider;

    private final Provider<LocalStrings> appProvider;

    private final Provider<AppModel> userProvider;

    private final Provider<AccountService> serviceProvider;

    private final Provider<Navigator> apiProvider;

    private final Provider<EventZonePresenter> presenterProvider;

    private final Provider<EventZoneMapView> viewProvider;

    public EventZoneFragmentMembersInjector(
            Provider<LocationTracker> repositoryProvider,
            Provider<LocalStrings> appProvider,
            Provider<AppModel> userProvider,
            Provider<AccountService> serviceProvider,
            Provider<Navigator> apiProvider,
            Provider<EventZonePresenter> presenterProvider,
            Provider<EventZoneMapView> viewProvider) {
        // These asserts run only with assertions enabled. Otherwise a null provider is kept and
        // throws NullPointerException on the first injectMembers.
        assert repositoryProvider != null;
        this.repositoryProvider = repositoryProvider;
        assert appProvider != null;
        this.appProvider = appProvider;
        assert userProvider != null;
        this.userProvider = userProvider;
        assert serviceProvider != null;
        this.serviceProvider = serviceProvider;
        assert apiProvider != null;
        this.apiProvider = apiProvider;
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
        assert viewProvider != null;
        this.viewProvider = viewProvider;
    }

    public static MembersInjector<EventZoneFragment> create(
            Provider<LocationTracker> repositoryProvider,
            Provider<LocalStrings> appProvider,
            Provider<AppModel> userProvider,
            Provider<AccountService> serviceProvider,
            Provider<Navigator> apiProvider,
            Provider<EventZonePresenter> presenterProvider,
            Provider<EventZoneMapView> viewProvider) {
        return new EventZoneFragmentMembersInjector(
                repositoryProvider,
                appProvider,
                userProvider,
                serviceProvider,
                apiProvider,
                presenterProvider,
                viewProvider);
    }

    /**
     * The provider field names do not match the setters they feed. The calls below define the
     * pairing; for example, repositoryProvider supplies the tracking manager and apiProvider the
     * bus registry.
     */
    @Override
    public void injectMembers(EventZoneFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        BaseFragmentMembersInjector.injectTrackingManager(instance, repositoryProvider);
        BaseFragmentMembersInjector.injectStringProvider(instance, appProvider);
        BaseFragmentMembersInjector.injectSessionManager(instance, userProvider);
        BaseFragmentMembersInjector.injectServiceClient(instance, serviceProvider);
        BaseFragmentMembersInjector.injectBusRegistry(instance, apiProvider);
        // The presenter is injected after all base fields. mapDelegate is assigned last, so
        // nothing run during the earlier injections sees the new delegate.
        PresenterFragmentMembersInjector.injectPresenter(instance, presenterProvider);
        // The value is taken straight from viewProvider with no null check.
        instance.mapDelegate = viewProvider.get();
    }
}
