/*
 * Fills a ConfirmedFragment's injectable fields from six providers. Five of them feed the shared
 * base-fragment fields through BaseFragmentMembersInjector. The sixth supplies the presenter,
 * which is assigned straight to the fragment's package-private field. The providers are stored at
 * construction and are only queried when injectMembers runs, so each injection gets whatever
 * instance the provider yields at that moment.
 */
package com.lorvidex.confirmed.ui.event_details.confirmed;

import com.lorvidex.confirmed.LocalStrings;
import com.lorvidex.confirmed.data.location.LocationTracker;
import com.lorvidex.confirmed.data.models.AppModel;
import com.lorvidex.confirmed.data.service.AccountService;
import com.lorvidex.confirmed.data.socket.Navigator;
import com.lorvidex.confirmed.ui.BaseFragmentMembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ConfirmedFragment_MembersInjector implements MembersInjector<ConfirmedFragment> {
    private final Provider<LocationTracker> trackingManagerProvider;

    private final Provider<LocalStrings> stringProviderProvider;

    private final Provider<AppModel> appProvider;

    private final Provider<AccountService> serviceProvider;

    private final Provider<Navigator> navigatorProvider;

    private final Provider<ConfirmedPresenter> presenterProvider;

    public ConfirmedFragment_MembersInjector(Provider<LocationTracker> trackingManagerProvider,
                                             Provider<LocalStrings> stringProviderProvider,
                                             Provider<AppModel> appProvider,
                                             Provider<AccountService> serviceProvider,
                                             Provider<Navigator> navigatorProvider,
                                             Provider<ConfirmedPresenter> presenterProvider) {
        // These assertions reject null providers only when Java assertions are enabled. Otherwise
        // a null provider is stored and only shows up once injectMembers uses it.
        assert trackingManagerProvider != null;
        this.trackingManagerProvider = trackingManagerProvider;
        assert stringProviderProvider != null;
        this.stringProviderProvider = stringProviderProvider;
        assert appProvider != null;
        this.appProvider = appProvider;
        assert serviceProvider != null;
        this.serviceProvider = serviceProvider;
        assert navigatorProvider != null;
        this.navigatorProvider = navigatorProvider;
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    /**
     * Static factory equivalent to the constructor, taking the six providers in the same order.
     */
    public static MembersInjector<ConfirmedFragment> create(Provider<LocationTracker> trackingManagerProvider,
                                              Provider<LocalStrings> stringProviderProvider,
                                              Provider<AppModel> appProvider,
                                              Provider<AccountService> serviceProvider,
                                              Provider<Navigator> navigatorProvider,
                                              Provider<ConfirmedPresenter> presenterProvider) {
        return new ConfirmedFragment_MembersInjector(
                trackingManagerProvider, stringProviderProvider, appProvider, serviceProvider,
                navigatorProvider, presenterProvider);
    }

    @Override
    public void injectMembers(ConfirmedFragment instance) {
        // Injecting into a null target is refused with a NullPointerException instead of being
        // ignored.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // The injector method names differ from the provider names: the AppModel provider goes
            // to injectSessionManager, the AccountService provider to injectServiceClient and the
            // Navigator provider to injectBusRegistry. When adding a dependency, match provider
            // and method by meaning, not by name.
            BaseFragmentMembersInjector.injectTrackingManager(instance, trackingManagerProvider);
            BaseFragmentMembersInjector.injectStringProvider(instance, stringProviderProvider);
            BaseFragmentMembersInjector.injectSessionManager(instance, appProvider);
            BaseFragmentMembersInjector.injectServiceClient(instance, serviceProvider);
            BaseFragmentMembersInjector.injectBusRegistry(instance, navigatorProvider);
            // get() is called once per injection, so each fragment gets whatever presenter the
            // provider returns at that moment. The fragment uses this field from createContentView
            // on, so injection must happen before the view is created.
            instance.presenter = presenterProvider.get();
        }
    }
}
