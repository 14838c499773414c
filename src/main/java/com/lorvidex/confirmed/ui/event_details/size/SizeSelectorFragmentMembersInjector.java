/*
 * Fills the injectable fields of a SizeSelectorFragment from six providers. injectMembers hands
 * five of them to BaseFragmentMembersInjector and the presenter provider to
 * PresenterFragmentMembersInjector, passing each provider rather than a resolved value. The order
 * of the inject calls in injectMembers sets the order in which the fragment's fields are filled.
 * create and the constructor only store the providers.
 */
package com.lorvidex.confirmed.ui.event_details.size;

import com.lorvidex.confirmed.LocalStrings;
import com.lorvidex.confirmed.data.location.LocationTracker;
import com.lorvidex.confirmed.data.models.AppModel;
import com.lorvidex.confirmed.data.service.AccountService;
import com.lorvidex.confirmed.data.socket.Navigator;
import com.lorvidex.confirmed.ui.BaseFragmentMembersInjector;
import com.lorvidex.confirmed.ui.PresenterFragmentMembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SizeSelectorFragmentMembersInjector implements MembersInjector<SizeSelectorFragment> {

    private final Provider<LocationTracker> trackingManagerProvider;

    private final Provider<LocalStrings> resources;

    private final Provider<AppModel> sessionManagerProvider;

    private final Provider<AccountService> serviceClient;

    private final Provider<Navigator> busRegistryProvider;

    private final Provider<SizeSelectorPresenter> presenter;

    public SizeSelectorFragmentMembersInjector(Provider<LocationTracker> trackingManagerProvider, Provider<LocalStrings> resources,
                                               Provider<AppModel> sessionManagerProvider, Provider<AccountService> serviceClient, Provider<Navigator> busRegistryProvider, Provider<SizeSelectorPresenter> presenter) {

        // The asserts take effect only when assertions are enabled; without them, null providers
        // are stored unchecked.
        assert trackingManagerProvider != null;
        this.trackingManagerProvider = trackingManagerProvider;
        assert resources != null;
        this.resources = resources;
        assert sessionManagerProvider != null;
        this.sessionManagerProvider = sessionManagerProvider;
        assert serviceClient != null;
        this.serviceClient = serviceClient;
        assert busRegistryProvider != null;
        this.busRegistryProvider = busRegistryProvider;
        assert presenter != null;
        this.presenter = presenter;
    }

    public static MembersInjector<SizeSelectorFragment> create(Provider<LocationTracker> trackingManagerProvider, Provider<LocalStrings> resources,
                                                               Provider<AppModel> sessionManagerProvider, Provider<AccountService> serviceClient, Provider<Navigator> busRegistryProvider, Provider<SizeSelectorPresenter> presenter) {
        return new SizeSelectorFragmentMembersInjector(trackingManagerProvider, resources, sessionManagerProvider, serviceClient, busRegistryProvider, presenter);
    }

    @Override
    public void injectMembers(SizeSelectorFragment instance) {
        // A null target is rejected before any provider is touched, so no provider is queried for
        // a missing instance.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The base fragment fields are filled first, so they are already set when injectPresenter
        // runs last.
        BaseFragmentMembersInjector.injectTrackingManager(instance, trackingManagerProvider);
        BaseFragmentMembersInjector.injectStringProvider(instance, resources);
        BaseFragmentMembersInjector.injectSessionManager(instance, sessionManagerProvider);
        BaseFragmentMembersInjector.injectServiceClient(instance, serviceClient);
        BaseFragmentMembersInjector.injectBusRegistry(instance, busRegistryProvider);
        // The provider itself is passed along; whether each fragment gets a new presenter depends
        // on what that provider returns.
        PresenterFragmentMembersInjector.injectPresenter(instance, presenter);
    }
}
