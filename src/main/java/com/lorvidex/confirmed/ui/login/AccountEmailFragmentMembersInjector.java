/*
 * Supplies an AccountEmailFragment with dependencies from six providers that are fixed at
 * construction. injectMembers first fills the base-fragment fields through
 * BaseFragmentMembersInjector and then the presenter through PresenterFragmentMembersInjector.
 * Last, it sets the fragment's own stringResolver field. Each injection asks the providers again,
 * so what a fragment receives depends on how each provider is scoped.
 */
package com.lorvidex.confirmed.ui.login;

import com.lorvidex.confirmed.LocalStrings;
import com.lorvidex.confirmed.data.location.LocationTracker;
import com.lorvidex.confirmed.data.models.AppModel;
import com.lorvidex.confirmed.data.service.AccountService;
import com.lorvidex.confirmed.data.socket.Navigator;
import com.lorvidex.confirmed.ui.BaseFragmentMembersInjector;
import com.lorvidex.confirmed.ui.PresenterFragmentMembersInjector;
import com.lorvidex.confirmed.ui.login.AccountEmailActivity.AccountEmailFragment;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class AccountEmailFragmentMembersInjector
        implements MembersInjector<AccountEmailFragment> {
    /**
     * Passed to the base injector's tracking-manager slot.
     */
    private final Provider<LocationTracker> locationTrackerProvider;

    private final Provider<LocalStrings> localStringsProvider;

    /**
     * Passed to the base injector's session-manager slot.
     */
    private final Provider<AppModel> appModelProvider;

    private final Provider<AccountService> accountServiceProvider;

    private final Provider<Navigator> navigatorProvider;

    /**
     * Queried on each injection, so each fragment gets whatever presenter this provider yields at
     * that moment.
     */
    private final Provider<AccountEmailPresenter> presenterProvider;

    public AccountEmailFragmentMembersInjector(
            Provider<LocationTracker> locationTrackerProvider,
            Provider<LocalStrings> localStringsProvider,
            Provider<AppModel> appModelProvider,
            Provider<AccountService> accountServiceProvider,
            Provider<Navigator> navigatorProvider,
            Provider<AccountEmailPresenter> presenterProvider) {
        // Each assert runs only when assertions are enabled. With them disabled, a null provider
        // is stored and fails later, when it is used.
        assert locationTrackerProvider != null;
        this.locationTrackerProvider = locationTrackerProvider;
        assert localStringsProvider != null;
        this.localStringsProvider = localStringsProvider;
        assert appModelProvider != null;
        this.appModelProvider = appModelProvider;
        assert accountServiceProvider != null;
        this.accountServiceProvider = accountServiceProvider;
        assert navigatorProvider != null;
        this.navigatorProvider = navigatorProvider;
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    /**
     * Static factory whose parameters follow the constructor's order; a caller that swaps two
     * providers of the same type would go unnoticed.
     */
    public static MembersInjector<AccountEmailFragment> create(
            Provider<LocationTracker> locationTrackerProvider,
            Provider<LocalStrings> localStringsProvider,
            Provider<AppModel> appModelProvider,
            Provider<AccountService> accountServiceProvider,
            Provider<Navigator> navigatorProvider,
            Provider<AccountEmailPresenter> presenterProvider) {
        return new AccountEmailFragmentMembersInjector(
                locationTrackerProvider,
                localStringsProvider,
                appModelProvider,
                accountServiceProvider,
                navigatorProvider,
                presenterProvider);
    }

    @Override
    public void injectMembers(AccountEmailFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The base-fragment fields are filled first, then the presenter, then the subclass field,
        // following the class hierarchy from the top down.
        BaseFragmentMembersInjector.injectTrackingManager(instance, locationTrackerProvider);
        BaseFragmentMembersInjector.injectStringProvider(instance, localStringsProvider);
        BaseFragmentMembersInjector.injectSessionManager(instance, appModelProvider);
        BaseFragmentMembersInjector.injectServiceClient(instance, accountServiceProvider);
        BaseFragmentMembersInjector.injectBusRegistry(instance, navigatorProvider);
        PresenterFragmentMembersInjector.injectPresenter(instance, presenterProvider);
        // localStringsProvider is called a second time here. stringResolver is the same object as
        // the base string field only if that provider returns a shared instance.
        instance.stringResolver = localStringsProvider.get();
    }
}
