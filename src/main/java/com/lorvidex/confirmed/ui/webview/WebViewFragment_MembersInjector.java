package com.lorvidex.confirmed.ui.webview;

import com.lorvidex.confirmed.LocalStrings;
import com.lorvidex.confirmed.data.location.LocationTracker;
import com.lorvidex.confirmed.data.models.AppModel;
import com.lorvidex.confirmed.data.service.AccountService;
import com.lorvidex.confirmed.data.socket.Navigator;
import com.lorvidex.confirmed.ui.BaseFragmentMembersInjector;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Fills the base fragment fields first, then the fragment's presenter.
 */
public final class WebViewFragment_MembersInjector
        implements MembersInjector<WebViewActivity.WebViewFragment> {
    private final Provider<LocationTracker> dataStoreProvider;
    private final Provider<LocalStrings> userProvider;
    private final Provider<AppModel> accountModelProvider;
    private final Provider<AccountService> serviceProvider;
    private final Provider<Navigator> repositoryProvider;
    private final Provider<WebViewPresenter> presenterProvider;

    /**
     * Parameter order must match create() and the calls in injectMembers. Each provider feeds
     * exactly one base-fragment setter or the presenter.
     */
    public WebViewFragment_MembersInjector(
            Provider<LocationTracker> dataStoreProvider,
            Provider<LocalStrings> userProvider,
            Provider<AppModel> accountModelProvider,
            Provider<AccountService> serviceProvider,
            Provider<Navigator> repositoryProvider,
            Provider<WebViewPresenter> presenterProvider) {
        // These asserts run only with assertions enabled; otherwise null providers are stored
        // unchecked.
        assert dataStoreProvider != null;
        this.dataStoreProvider = dataStoreProvider;
        assert userProvider != null;
        this.userProvider = userProvider;
        assert accountModelProvider != null;
        this.accountModelProvider = accountModelProvider;
        assert serviceProvider != null;
        this.serviceProvider = serviceProvider;
        assert repositoryProvider != null;
        this.repositoryProvider = repositoryProvider;
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<WebViewActivity.WebViewFragment> create(
            Provider<LocationTracker> dataStoreProvider,
            Provider<LocalStrings> userProvider,
            Provider<AppModel> accountModelProvider,
            Provider<AccountService> serviceProvider,
            Provider<Navigator> repositoryProvider,
            Provider<WebViewPresenter> presenterProvider) {
        return new WebViewFragment_MembersInjector(dataStoreProvider, userProvider, accountModelProvider, serviceProvider, repositoryProvider, presenterProvider);
    }

    @Override
    public void injectMembers(WebViewActivity.WebViewFragment instance) {
        // A null fragment is rejected before any field is touched.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // Base fields are injected in the same order as the constructor parameters.
            BaseFragmentMembersInjector.injectTrackingManager(instance, dataStoreProvider);
            BaseFragmentMembersInjector.injectStringProvider(instance, userProvider);
            BaseFragmentMembersInjector.injectSessionManager(instance, accountModelProvider);
            BaseFragmentMembersInjector.injectServiceClient(instance, serviceProvider);
            BaseFragmentMembersInjector.injectBusRegistry(instance, repositoryProvider);
            // get() is called once per injection, and the result is assigned directly to the
            // package-visible field.
            instance.presenter = presenterProvider.get();
        }
    }
}
