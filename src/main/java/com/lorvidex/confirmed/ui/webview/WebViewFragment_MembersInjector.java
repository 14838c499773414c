/*
 * Members injector for WebViewActivity.WebViewFragment. It fills five dependencies declared on the
 * base fragment through BaseFragmentMembersInjector, then sets the fragment's own presenter. It
 * holds one provider per dependency, and both the constructor and create take them in the same
 * order. injectMembers must run before the fragment creates its content view, because
 * createContentView calls presenter.setView.
 */
package com.lorvidex.confirmed.ui.webview;

import com.lorvidex.confirmed.LocalStrings;
import com.lorvidex.confirmed.data.location.LocationTracker;
import com.lorvidex.confirmed.data.models.AppModel;
import com.lorvidex.confirmed.data.service.AccountService;
import com.lorvidex.confirmed.data.socket.Navigator;
import com.lorvidex.confirmed.ui.BaseFragmentMembersInjector;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class WebViewFragment_MembersInjector
        implements MembersInjector<WebViewActivity.WebViewFragment> {
    private final Provider<LocationTracker> trackingManagerProvider;
    private final Provider<LocalStrings> stringProviderProvider;
    private final Provider<AppModel> sessionManagerProvider;
    private final Provider<AccountService> serviceProvider;
    private final Provider<Navigator> busRegistryProvider;
    private final Provider<WebViewPresenter> presenterProvider;

    public WebViewFragment_MembersInjector(
            Provider<LocationTracker> trackingManagerProvider,
            Provider<LocalStrings> stringProviderProvider,
            Provider<AppModel> sessionManagerProvider,
            Provider<AccountService> serviceProvider,
            Provider<Navigator> busRegistryProvider,
            Provider<WebViewPresenter> presenterProvider) {
        // Each assert checks for null only when assertions are enabled; otherwise a null provider
        // surfaces only when injectMembers uses it.
        assert trackingManagerProvider != null;
        this.trackingManagerProvider = trackingManagerProvider;
        assert stringProviderProvider != null;
        this.stringProviderProvider = stringProviderProvider;
        assert sessionManagerProvider != null;
        this.sessionManagerProvider = sessionManagerProvider;
        assert serviceProvider != null;
        this.serviceProvider = serviceProvider;
        assert busRegistryProvider != null;
        this.busRegistryProvider = busRegistryProvider;
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<WebViewActivity.WebViewFragment> create(
            Provider<LocationTracker> trackingManagerProvider,
            Provider<LocalStrings> stringProviderProvider,
            Provider<AppModel> sessionManagerProvider,
            Provider<AccountService> serviceProvider,
            Provider<Navigator> busRegistryProvider,
            Provider<WebViewPresenter> presenterProvider) {
        // Forwards the providers in declaration order; the distinct types keep the compiler
        // checking the pairing.
        return new WebViewFragment_MembersInjector(trackingManagerProvider, stringProviderProvider, sessionManagerProvider, serviceProvider, busRegistryProvider, presenterProvider);
    }

    @Override
    public void injectMembers(WebViewActivity.WebViewFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // Base-fragment fields are injected before the subclass field.
            BaseFragmentMembersInjector.injectTrackingManager(instance, trackingManagerProvider);
            BaseFragmentMembersInjector.injectStringProvider(instance, stringProviderProvider);
            BaseFragmentMembersInjector.injectSessionManager(instance, sessionManagerProvider);
            BaseFragmentMembersInjector.injectServiceClient(instance, serviceProvider);
            BaseFragmentMembersInjector.injectBusRegistry(instance, busRegistryProvider);
            // Unlike the base helpers, which receive the provider itself, this calls get() now.
            // Each injection asks for a presenter, and WebViewPresenter_Factory builds a new one
            // on every get.
            instance.presenter = presenterProvider.get();
        }
    }
}
