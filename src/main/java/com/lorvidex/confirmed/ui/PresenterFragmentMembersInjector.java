package com.lorvidex.confirmed.ui;

import com.lorvidex.confirmed.LocalStrings;
import com.lorvidex.confirmed.data.models.AppModel;
import com.lorvidex.confirmed.data.service.AccountService;
import com.lorvidex.confirmed.data.socket.Navigator;
import com.lorvidex.confirmed.data.location.LocationTracker;
import com.lorvidex.confirmed.views.ErrorView;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the fields inherited from BaseFragment and then the presenter. Each get() runs on every
 * injection.
 */
public final class PresenterFragmentMembersInjector<T extends FragmentPresenter<? extends ErrorView>> implements MembersInjector<PresenterFragment<T>> {
    private Provider<LocationTracker> dataStore;
    private Provider<LocalStrings> session;
    private Provider<AppModel> modelStore;
    private Provider<AccountService> apiService;
    private Provider<Navigator> userStore;
    private Provider<T> presenterProvider;

    public PresenterFragmentMembersInjector(Provider<LocationTracker> dataStore, Provider<LocalStrings> session, Provider<AppModel> modelStore, Provider<AccountService> apiService, Provider<Navigator> userStore, Provider<T> presenterProvider) {
        this.dataStore = dataStore;
        this.session = session;
        this.modelStore = modelStore;
        this.apiService = apiService;
        this.userStore = userStore;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(PresenterFragment<T> instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.trackingManager = dataStore.get();
        instance.stringProvider = session.get();
        instance.sessionManager = modelStore.get();
        instance.serviceClient = apiService.get();
        instance.busRegistry = userStore.get();
        // Must run before PresenterFragment.onCreate, which calls restoreState on the presenter.
        instance.presenter = presenterProvider.get();
    }

    /**
     * Sets only the presenter and leaves the inherited fields untouched.
     */
    public static <T extends FragmentPresenter<? extends ErrorView>> void injectPresenter(PresenterFragment<T> instance, Provider<T> presenterProvider) {
        instance.presenter = presenterProvider.get();
    }
}
