package com.lorvidex.confirmed.ui;

import com.lorvidex.confirmed.LocalStrings;
import com.lorvidex.confirmed.data.models.AppModel;
import com.lorvidex.confirmed.data.service.AccountService;
import com.lorvidex.confirmed.data.socket.Navigator;
import com.lorvidex.confirmed.data.location.LocationTracker;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Copies each provider's value into the fields NotImplementedFragment inherits from BaseFragment.
 * get() is called on every injection, so whether the same instance comes back depends on the
 * provider.
 */
public final class NotImplementedFragmentMembersInjector implements MembersInjector<NotImplementedFragment> {
    private final Provider<LocationTracker> dataStore;
    private final Provider<LocalStrings> session;
    private final Provider<AppModel> modelStore;
    private final Provider<AccountService> apiService;
    private final Provider<Navigator> userStore;

    public NotImplementedFragmentMembersInjector(Provider<LocationTracker> dataStoreProvider, Provider<LocalStrings> sessionProvider, Provider<AppModel> modelStoreProvider, Provider<AccountService> apiServiceProvider, Provider<Navigator> userStoreProvider) {
        // These checks run only when assertions are enabled. Otherwise a null provider fails with
        // NullPointerException in injectMembers.
        assert dataStoreProvider != null;
        this.dataStore = dataStoreProvider;
        assert sessionProvider != null;
        this.session = sessionProvider;
        assert modelStoreProvider != null;
        this.modelStore = modelStoreProvider;
        assert apiServiceProvider != null;
        this.apiService = apiServiceProvider;
        assert userStoreProvider != null;
        this.userStore = userStoreProvider;
    }

    public static MembersInjector<NotImplementedFragment> create(Provider<LocationTracker> dataStoreProvider, Provider<LocalStrings> sessionProvider, Provider<AppModel> modelStoreProvider, Provider<AccountService> apiServiceProvider, Provider<Navigator> userStoreProvider) {
        return new NotImplementedFragmentMembersInjector(dataStoreProvider, sessionProvider, modelStoreProvider, apiServiceProvider, userStoreProvider);
    }

    @Override
    public void injectMembers(NotImplementedFragment instance) {
        // Fails fast with a clear message instead of on the first field write.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.trackingManager = this.dataStore.get();
        instance.stringProvider = this.session.get();
        instance.sessionManager = this.modelStore.get();
        instance.serviceClient = this.apiService.get();
        instance.busRegistry = this.userStore.get();
    }
}
