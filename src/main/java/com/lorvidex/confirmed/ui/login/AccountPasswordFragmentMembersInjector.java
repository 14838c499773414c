/*
 * Fills an AccountPasswordFragment's dependencies from six providers fixed at construction. The
 * five base-fragment fields go through BaseFragmentMembersInjector, and the presenter goes through
 * PresenterFragmentMembersInjector. The fragment's own stringResolver field is set last. The
 * stored providers are reused on every injectMembers call, so one injector can serve many fragment
 * instances.
 */
package com.lorvidex.confirmed.ui.login;

import com.lorvidex.confirmed.LocalStrings;
import com.lorvidex.confirmed.data.location.LocationTracker;
import com.lorvidex.confirmed.data.models.AppModel;
import com.lorvidex.confirmed.data.service.AccountService;
import com.lorvidex.confirmed.data.socket.Navigator;
import com.lorvidex.confirmed.ui.BaseFragmentMembersInjector;
import com.lorvidex.confirmed.ui.PresenterFragmentMembersInjector;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class AccountPasswordFragmentMembersInjector implements MembersInjector<AccountPasswordActivity.AccountPasswordFragment> {
    private final Provider<LocationTracker> trackingManagerProvider;

    private final Provider<LocalStrings> stringProviderProvider;

    private final Provider<AppModel> modelProvider;

    private final Provider<AccountService> serviceProvider;

    private final Provider<AccountPasswordPresenter> presenterProvider;

    private final Provider<Navigator> busRegistryProvider;

    /**
     * The parameter order differs from the field order: the Navigator provider is fifth and the
     * presenter provider sixth. create passes them in this same order, so callers must match it.
     */
    public AccountPasswordFragmentMembersInjector(Provider<LocationTracker> trackingManagerProvider, Provider<LocalStrings> stringProviderProvider, Provider<AppModel> modelProvider, Provider<AccountService> serviceProvider, Provider<Navigator> busRegistryProvider, Provider<AccountPasswordPresenter> presenterProvider) {
        // Each assert is active only when assertions are enabled; without them a null provider is
        // stored unchecked.
        assert trackingManagerProvider != null;

        this.trackingManagerProvider = trackingManagerProvider;
        assert stringProviderProvider != null;

        this.stringProviderProvider = stringProviderProvider;
        assert modelProvider != null;

        this.modelProvider = modelProvider;
        assert serviceProvider != null;

        this.serviceProvider = serviceProvider;
        assert busRegistryProvider != null;

        this.busRegistryProvider = busRegistryProvider;
        assert presenterProvider != null;

        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<AccountPasswordActivity.AccountPasswordFragment> create(Provider<LocationTracker> trackingManagerProvider, Provider<LocalStrings> stringProviderProvider, Provider<AppModel> modelProvider, Provider<AccountService> serviceProvider, Provider<Navigator> busRegistryProvider, Provider<AccountPasswordPresenter> presenterProvider) {
        return (new AccountPasswordFragmentMembersInjector(trackingManagerProvider, stringProviderProvider, modelProvider, serviceProvider, busRegistryProvider, presenterProvider));
    }

    @Override
    public void injectMembers(AccountPasswordActivity.AccountPasswordFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Base-fragment fields are filled before the presenter, in the order tracking, strings,
        // model, service, navigator.
        BaseFragmentMembersInjector.injectTrackingManager(instance, this.trackingManagerProvider);
        BaseFragmentMembersInjector.injectStringProvider(instance, this.stringProviderProvider);
        BaseFragmentMembersInjector.injectSessionManager(instance, this.modelProvider);
        BaseFragmentMembersInjector.injectServiceClient(instance, this.serviceProvider);
        BaseFragmentMembersInjector.injectBusRegistry(instance, this.busRegistryProvider);
        PresenterFragmentMembersInjector.injectPresenter(instance, this.presenterProvider);
        // stringResolver is a field of the fragment itself, so it is set directly. It takes a
        // second get from the same provider that fed the base string field; whether both hold the
        // same object depends on that provider.
        instance.stringResolver = (this.stringProviderProvider.get());
    }
}
