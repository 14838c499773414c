package com.lorvidex.confirmed.ui.onboarding;

import com.lorvidex.confirmed.data.location.LocationTracker;
import com.lorvidex.confirmed.data.models.AppModel;
import com.lorvidex.confirmed.data.service.AccountService;
import com.lorvidex.confirmed.data.socket.Navigator;
import com.lorvidex.confirmed.LocalStrings;
import com.lorvidex.confirmed.ui.BaseFragmentMembersInjector;

import javax.inject.Provider;

import dagger.MembersInjector;

/**
 * Fills an EnableLocationFragment: base fragment fields first, then localizer and presenter.
 */
public final class EnableLocationFragment_MembersInjector implements MembersInjector<EnableLocationFragment> {

    private final Provider<LocationTracker> analyticsTracker;
    private final Provider<LocalStrings> sessionProvider;
    private final Provider<AppModel> userStoreProvider;
    private final Provider<AccountService> serviceProvider;
    private final Provider<Navigator> repositoryProvider;
    private final Provider<EnableLocationPresenter> presenterProvider;

    public EnableLocationFragment_MembersInjector(Provider<LocationTracker> analyticsTracker, Provider<LocalStrings> sessionProvider, Provider<AppModel> userStoreProvider, Provider<AccountService> serviceProvider, Provider<Navigator> repositoryProvider, Provider<EnableLocationPresenter> presenterProvider) {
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

    public static MembersInjector<EnableLocationFragment> create(Provider<LocationTracker> analyticsTracker, Provider<LocalStrings> sessionProvider, Provider<AppModel> userStoreProvider, Provider<AccountService> serviceProvider, Provider<Navigator> repositoryProvider, Provider<EnableLocationPresenter> presenterProvider) {
        return new EnableLocationFragment_MembersInjector(analyticsTracker, sessionProvider, userStoreProvider, serviceProvider, repositoryProvider, presenterProvider);
    }

    @Override
    public void injectMembers(EnableLocationFragment instance) {
        // A null fragment is rejected before any field is touched.
        if (instance == null) throw new NullPointerException("Cannot inject members into a null reference");
        BaseFragmentMembersInjector.injectTrackingManager(instance, analyticsTracker);
        BaseFragmentMembersInjector.injectStringProvider(instance, sessionProvider);
        BaseFragmentMembersInjector.injectSessionManager(instance, userStoreProvider);
        BaseFragmentMembersInjector.injectServiceClient(instance, serviceProvider);
        BaseFragmentMembersInjector.injectBusRegistry(instance, repositoryProvider);
        instance.localizer = sessionProvider.get();
        // The presenter is assigned directly to the field, unlike the country fragment, which uses
        // the presenter-fragment helper.
        instance.presenter = presenterProvider.get();
    }
}
