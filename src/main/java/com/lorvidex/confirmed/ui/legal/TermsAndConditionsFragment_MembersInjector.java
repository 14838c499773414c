package com.lorvidex.confirmed.ui.legal;

import com.lorvidex.confirmed.LocalStrings;
import com.lorvidex.confirmed.data.location.LocationTracker;
import com.lorvidex.confirmed.data.models.AppModel;
import com.lorvidex.confirmed.data.service.AccountService;
import com.lorvidex.confirmed.data.socket.Navigator;
import com.lorvidex.confirmed.ui.BaseFragmentMembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects the fragment's base members, then its own string resources and presenter.
 */
public final class TermsAndConditionsFragment_MembersInjector implements MembersInjector<TermsAndConditionsActivity.TermsAndConditionsFragment> {
    private final Provider<AppModel> sessionManagerProvider;
    private final Provider<AccountService> serviceClientProvider;
    private final Provider<LocationTracker> trackingManagerProvider;
    private final Provider<LocalStrings> stringProviderProvider;
    private final Provider<Navigator> busRegistryProvider;
    private final Provider<TermsAndConditionsPresenter> presenterProvider;
    private final Provider<LocalStrings> resourceProviderProvider;

    /**
     * Parameter order differs from field order; create() and every caller must pass providers in
     * this order.
     */
    public TermsAndConditionsFragment_MembersInjector(Provider<LocationTracker> trackingManagerProvider,
                                                      Provider<LocalStrings> stringProviderProvider,
                                                      Provider<AppModel> sessionManagerProvider,
                                                      Provider<AccountService> serviceClientProvider,
                                                      Provider<Navigator> busRegistryProvider,
                                                      Provider<LocalStrings> resourceProviderProvider,
                                                      Provider<TermsAndConditionsPresenter> presenterProvider) {
        // Asserts run only with assertions enabled; otherwise a null provider gets through and
        // fails only on first use.
        assert trackingManagerProvider != null;
        this.trackingManagerProvider = trackingManagerProvider;
        assert stringProviderProvider != null;
        this.stringProviderProvider = stringProviderProvider;
        assert sessionManagerProvider != null;
        this.sessionManagerProvider = sessionManagerProvider;
        assert serviceClientProvider != null;
        this.serviceClientProvider = serviceClientProvider;
        assert busRegistryProvider != null;
        this.busRegistryProvider = busRegistryProvider;
        assert resourceProviderProvider != null;
        this.resourceProviderProvider = resourceProviderProvider;
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<TermsAndConditionsActivity.TermsAndConditionsFragment> create(
            Provider<LocationTracker> trackingManagerProvider,
            Provider<LocalStrings> stringProviderProvider,
            Provider<AppModel> sessionManagerProvider,
            Provider<AccountService> serviceClientProvider,
            Provider<Navigator> busRegistryProvider,
            Provider<LocalStrings> resourceProviderProvider,
            Provider<TermsAndConditionsPresenter> presenterProvider) {
        return new TermsAndConditionsFragment_MembersInjector(trackingManagerProvider,
                stringProviderProvider,
                sessionManagerProvider,
                serviceClientProvider,
                busRegistryProvider,
                resourceProviderProvider,
                presenterProvider);
    }

    @Override
    public void injectMembers(TermsAndConditionsActivity.TermsAndConditionsFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Each provider feeds the base slot named in the call, whatever the field is called: the
        // AppModel goes to the session manager slot, the LocationTracker to the tracking slot.
        BaseFragmentMembersInjector.injectTrackingManager(instance, trackingManagerProvider);
        BaseFragmentMembersInjector.injectStringProvider(instance, stringProviderProvider);
        BaseFragmentMembersInjector.injectSessionManager(instance, sessionManagerProvider);
        BaseFragmentMembersInjector.injectServiceClient(instance, serviceClientProvider);
        BaseFragmentMembersInjector.injectBusRegistry(instance, busRegistryProvider);
        // Both resource fields come from separate providers; they need not be the same instance.
        instance.resourceProvider = resourceProviderProvider.get();
        // Each injection asks the provider for a presenter, so a re-injected fragment gets the
        // presenter it returns.
        instance.presenter = presenterProvider.get();
    }
}
