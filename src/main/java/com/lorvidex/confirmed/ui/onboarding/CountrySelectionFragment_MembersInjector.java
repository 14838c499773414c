package com.lorvidex.confirmed.ui.onboarding;

import com.lorvidex.confirmed.data.location.LocationTracker;
import com.lorvidex.confirmed.data.models.AppModel;
import com.lorvidex.confirmed.data.service.AccountService;
import com.lorvidex.confirmed.data.socket.Navigator;
import com.lorvidex.confirmed.LocalStrings;
import com.lorvidex.confirmed.ui.BaseFragmentMembersInjector;
import com.lorvidex.confirmed.ui.PresenterFragmentMembersInjector;

import javax.inject.Provider;

import dagger.MembersInjector;

/**
 * Fills a CountrySelectionFragment in a fixed order: base fragment fields first, then the
 * presenter, then the fragment's own fields.
 */
public final class CountrySelectionFragment_MembersInjector implements MembersInjector<CountrySelectionFragment> {

    private final Provider<LocationTracker> analyticsTracker;
    private final Provider<LocalStrings> sessionProvider;
    private final Provider<AppModel> userStoreProvider;
    private final Provider<AccountService> serviceProvider;
    private final Provider<Navigator> repositoryProvider;
    private final Provider<CountrySelectionPresenter> presenterProvider;

    public CountrySelectionFragment_MembersInjector(Provider<LocationTracker> analyticsTracker, Provider<LocalStrings> sessionProvider, Provider<AppModel> userStoreProvider, Provider<AccountService> serviceProvider, Provider<Navigator> repositoryProvider, Provider<CountrySelectionPresenter> presenterProvider) {
        // assert checks run only when assertions are enabled, so a null provider otherwise slips
        // through until injection.
        assert analyticsTracker != null;
        this.analyticsTracker = analyticsTracker;
        assert sessionProvider != null;
        this.sessionProvider = sessionProvider;
        assert userStoreProvider != null;
        this.userStoreProvider = userStoreProvider;
        assert serviceProvider != null;
        this.serviceProvider = serviceProvider;
        assert repositoryProvider != null;
        this.repositoryProvider = repositoryProvider;
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<CountrySelectionFragment> create(Provider<LocationTracker> analyticsTracker, Provider<LocalStrings> sessionProvider, Provider<AppModel> userStoreProvider, Provider<AccountService> serviceProvider, Provider<Navigator> repositoryProvider, Provider<CountrySelectionPresenter> presenterProvider) {
        return new CountrySelectionFragment_MembersInjector(analyticsTracker, sessionProvider, userStoreProvider, serviceProvider, repositoryProvider, presenterProvider);
    }

    @Override
    public void injectMembers(CountrySelectionFragment instance) {
        // A null fragment is rejected before any field is touched, so injection never stops part
        // way.
        if (instance == null) throw new NullPointerException("Cannot inject members into a null reference");
        BaseFragmentMembersInjector.injectTrackingManager(instance, analyticsTracker);
        BaseFragmentMembersInjector.injectStringProvider(instance, sessionProvider);
        BaseFragmentMembersInjector.injectSessionManager(instance, userStoreProvider);
        BaseFragmentMembersInjector.injectServiceClient(instance, serviceProvider);
        BaseFragmentMembersInjector.injectBusRegistry(instance, repositoryProvider);
        // The presenter is set through the presenter-fragment helper, not by direct field access.
        PresenterFragmentMembersInjector.injectPresenter(instance, presenterProvider);
        // localizer and countryRepository reuse the string and session providers, each read again
        // with a separate get().
        instance.localizer = sessionProvider.get();
        instance.countryRepository = userStoreProvider.get();
    }
}
