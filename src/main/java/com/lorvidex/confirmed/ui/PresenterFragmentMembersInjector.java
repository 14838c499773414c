/*
 * Dagger MembersInjector for the generic PresenterFragment that sets the five shared service
 * fields plus the presenter from providers. The type parameter ties the presenter provider to the
 * fragment's presenter type, so the presenter supplied always matches that fragment's declared
 * type. injectPresenter sets only the presenter field, without the null check that injectMembers
 * performs.
 */
package com.lorvidex.confirmed.ui;

import com.lorvidex.confirmed.LocalStrings;
import com.lorvidex.confirmed.data.models.AppModel;
import com.lorvidex.confirmed.data.service.AccountService;
import com.lorvidex.confirmed.data.socket.Navigator;
import com.lorvidex.confirmed.data.location.LocationTracker;
import com.lorvidex.confirmed.views.ErrorView;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PresenterFragmentMembersInjector<T extends FragmentPresenter<? extends ErrorView>> implements MembersInjector<PresenterFragment<T>> {
    private Provider<LocationTracker> trackingManagerProvider;
    private Provider<LocalStrings> stringProviderProvider;
    private Provider<AppModel> sessionManagerProvider;
    private Provider<AccountService> serviceClientProvider;
    private Provider<Navigator> busRegistryProvider;
    private Provider<T> presenterProvider;

    /**
     * Providers are stored without null checks, so a null one fails only when injectMembers calls
     * get on it.
     */
    public PresenterFragmentMembersInjector(Provider<LocationTracker> trackingManagerProvider, Provider<LocalStrings> stringProviderProvider, Provider<AppModel> sessionManagerProvider, Provider<AccountService> serviceClientProvider, Provider<Navigator> busRegistryProvider, Provider<T> presenterProvider) {
        this.trackingManagerProvider = trackingManagerProvider;
        this.stringProviderProvider = stringProviderProvider;
        this.sessionManagerProvider = sessionManagerProvider;
        this.serviceClientProvider = serviceClientProvider;
        this.busRegistryProvider = busRegistryProvider;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(PresenterFragment<T> instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.trackingManager = trackingManagerProvider.get();
        instance.stringProvider = stringProviderProvider.get();
        instance.sessionManager = sessionManagerProvider.get();
        instance.serviceClient = serviceClientProvider.get();
        instance.busRegistry = busRegistryProvider.get();
        // The presenter is fetched last and on every call, so each injected fragment gets whatever
        // the provider returns at that moment; an unscoped Dagger provider yields a new presenter
        // each time.
        instance.presenter = presenterProvider.get();
    }

    /**
     * A null instance throws a NullPointerException on the field write rather than the explicit
     * message used in injectMembers.
     */
    public static <T extends FragmentPresenter<? extends ErrorView>> void injectPresenter(PresenterFragment<T> instance, Provider<T> presenterProvider) {
        instance.presenter = presenterProvider.get();
    }
}
