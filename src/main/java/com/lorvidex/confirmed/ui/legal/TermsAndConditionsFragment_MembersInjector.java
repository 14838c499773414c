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
    private final Provider<AppModel> legalContentStore;
    private final Provider<AccountService> legalService;
    private final Provider<LocationTracker> apiClient;
    private final Provider<LocalStrings> resourceProvider;
    private final Provider<Navigator> sessionManager;
    private final Provider<TermsAndConditionsPresenter> presenterProvider;
    private final Provider<LocalStrings> presenterResources;

    /**
     * Parameter order differs from field order; create() and every caller must pass providers in
     * this order.
     */
    public TermsAndConditionsFragment_MembersInjector(Provider<LocationTracker> apiClientProvider,
                                                      Provider<LocalStrings> resourceProvider,
                                                      Provider<AppModel> legalContentStoreProvider,
                                                      Provider<AccountService> legalServiceProvider,
                                                      Provider<Navigator> sessionManagerProvider,
                                                      Provider<LocalStrings> presenterResourcesProvider,
                                                      Provider<TermsAndConditionsPresenter> presenterProvider) {
        // Asserts run only with assertions enabled; otherwise a null provider gets through and
        // fails only on first use.
        assert apiClientProvider != null;
        this.apiClient = apiClientProvider;
        assert resourceProvider != null;
        this.resourceProvider = resourceProvider;
        assert legalContentStoreProvider != null;
        this.legalContentStore = legalContentStoreProvider;
        assert legalServiceProvider != null;
        this.legalService = legalServiceProvider;
        assert sessionManagerProvider != null;
        this.sessionManager = sessionManagerProvider;
        assert presenterResourcesProvider != null;
        this.presenterResources = presenterResourcesProvider;
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<TermsAndConditionsActivity.TermsAndConditionsFragment> create(
            Provider<LocationTracker> apiClientProvider,
            Provider<LocalStrings> resourceProvider,
            Provider<AppModel> legalContentStoreProvider,
            Provider<AccountService> legalServiceProvider,
            Provider<Navigator> sessionManagerProvider,
            Provider<LocalStrings> presenterResourcesProvider,
            Provider<TermsAndConditionsPresenter> presenterProvider) {
        return new TermsAndConditionsFragment_MembersInjector(apiClientProvider,
                resourceProvider,
                legalContentStoreProvider,
                legalServiceProvider,
                sessionManagerProvider,
                presenterResourcesProvider,
                presenterProvider);
    }

    @Override
    public void injectMembers(TermsAndConditionsActivity.TermsAndConditionsFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Each provider feeds the base slot named in the call, whatever the field is called: the
        // AppModel goes to the session manager slot, the LocationTracker to the tracking slot.
        BaseFragmentMembersInjector.injectTrackingManager(instance, apiClient);
        BaseFragmentMembersInjector.injectStringProvider(instance, resourceProvider);
        BaseFragmentMembersInjector.injectSessionManager(instance, legalContentStore);
        BaseFragmentMembersInjector.injectServiceClient(instance, legalService);
        BaseFragmentMembersInjector.injectBusRegistry(instance, sessionManager);
        // Both resource fields come from separate providers; they need not be the same instance.
        instance.resourceProvider = presenterResources.get();
        // Each injection asks the provider for a presenter, so a re-injected fragment gets the
        // presenter it returns.
        instance.presenter = presenterProvider.get();
    }
}
