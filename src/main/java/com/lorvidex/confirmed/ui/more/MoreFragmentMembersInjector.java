/*
 * Dagger members injector for MoreFragment that holds one provider per injected dependency.
 * injectMembers rejects a null fragment, then fills the base-fragment fields through
 * BaseFragmentMembersInjector and the presenter through PresenterFragmentMembersInjector. Finally
 * it sets connectService directly from its provider. The static create method only passes its
 * seven providers to the constructor in the same order.
 */
package com.lorvidex.confirmed.ui.more;

import com.lorvidex.confirmed.LocalStrings;
import com.lorvidex.confirmed.data.location.LocationTracker;
import com.lorvidex.confirmed.data.models.AppModel;
import com.lorvidex.confirmed.data.service.AccountService;
import com.lorvidex.confirmed.data.service.SessionStore;
import com.lorvidex.confirmed.data.socket.Navigator;
import com.lorvidex.confirmed.ui.BaseFragmentMembersInjector;
import com.lorvidex.confirmed.ui.PresenterFragmentMembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MoreFragmentMembersInjector implements MembersInjector<MoreFragment> {

    /**
     * Providers are queried only when injectMembers runs, so each injection gets whatever
     * instances the providers return at that moment.
     */
    private final Provider<LocationTracker> trackingManagerProvider;
    private final Provider<LocalStrings> stringProvider;
    private final Provider<AppModel> sessionManagerProvider;
    private final Provider<AccountService> serviceProvider;
    private final Provider<Navigator> busRegistryProvider;
    private final Provider<MorePresenter> presenterProvider;
    private final Provider<SessionStore> connectProvider;

    /**
     * Parameter order must match the order in create, because both take providers of distinct
     * types in a fixed sequence. The asserts check for null only when JVM assertions are enabled.
     */
    public MoreFragmentMembersInjector(
            Provider<LocationTracker> trackingManagerProvider,
            Provider<LocalStrings> stringProvider,
            Provider<AppModel> sessionManagerProvider,
            Provider<AccountService> serviceProvider,
            Provider<Navigator> busRegistryProvider,
            Provider<MorePresenter> presenterProvider,
            Provider<SessionStore> connectProvider) {
        assert trackingManagerProvider != null;
        this.trackingManagerProvider = trackingManagerProvider;
        assert stringProvider != null;
        this.stringProvider = stringProvider;
        assert sessionManagerProvider != null;
        this.sessionManagerProvider = sessionManagerProvider;
        assert serviceProvider != null;
        this.serviceProvider = serviceProvider;
        assert busRegistryProvider != null;
        this.busRegistryProvider = busRegistryProvider;
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
        assert connectProvider != null;
        this.connectProvider = connectProvider;
    }

    public static MembersInjector<MoreFragment> create(
            Provider<LocationTracker> trackingManagerProvider,
            Provider<LocalStrings> stringProvider,
            Provider<AppModel> sessionManagerProvider,
            Provider<AccountService> serviceProvider,
            Provider<Navigator> busRegistryProvider,
            Provider<MorePresenter> presenterProvider,
            Provider<SessionStore> connectProvider) {
        return new MoreFragmentMembersInjector(
                trackingManagerProvider,
                stringProvider,
                sessionManagerProvider,
                serviceProvider,
                busRegistryProvider,
                presenterProvider,
                connectProvider);
    }

    @Override
    public void injectMembers(MoreFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // The inherited base-fragment fields are set first, then the presenter, then the one
            // field MoreFragment declares itself.
            BaseFragmentMembersInjector.injectTrackingManager(instance, this.trackingManagerProvider);
            BaseFragmentMembersInjector.injectStringProvider(instance, this.stringProvider);
            BaseFragmentMembersInjector.injectSessionManager(instance, this.sessionManagerProvider);
            BaseFragmentMembersInjector.injectServiceClient(instance, this.serviceProvider);
            BaseFragmentMembersInjector.injectBusRegistry(instance, this.busRegistryProvider);
            PresenterFragmentMembersInjector.injectPresenter(instance, this.presenterProvider);
            // Direct assignment works because this injector shares MoreFragment's package and the
            // field has package access.
            instance.connectService = this.connectProvider.get();
        }
    }
}
