/*
 * Builds AccountPasswordPresenter instances. get takes the fragment and DataManager from their
 * providers, calls the package-private constructor, and passes the new object through the members
 * injector so accountService and strings are set before it is returned. Each get call creates a
 * new presenter.
 */
package com.lorvidex.confirmed.ui.login;

import com.lorvidex.confirmed.data.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class AccountPasswordPresenterFactory implements Factory<AccountPasswordPresenter> {
    private final MembersInjector<AccountPasswordPresenter> membersInjector;

    private final Provider<AccountPasswordActivity.AccountPasswordFragment> fragmentProvider;

    private final Provider<DataManager> dataContextProvider;

    public AccountPasswordPresenterFactory(MembersInjector<AccountPasswordPresenter> membersInjector, Provider<AccountPasswordActivity.AccountPasswordFragment> fragmentProvider, Provider<DataManager> dataContextProvider) {
        assert membersInjector != null;

        this.membersInjector = membersInjector;
        assert fragmentProvider != null;

        this.fragmentProvider = fragmentProvider;
        assert dataContextProvider != null;

        this.dataContextProvider = dataContextProvider;
    }

    @Override
    public AccountPasswordPresenter get() {
        // Construction comes before injection, so the constructor cannot use accountService or
        // strings. It only builds loaders whose functions read them later.
        return MembersInjectors.injectMembers(membersInjector, (new AccountPasswordPresenter(fragmentProvider.get(), dataContextProvider.get())));
    }

    public static Factory<AccountPasswordPresenter> create(MembersInjector<AccountPasswordPresenter> membersInjector, Provider<AccountPasswordActivity.AccountPasswordFragment> fragmentProvider, Provider<DataManager> dataContextProvider) {
        return (new AccountPasswordPresenterFactory(membersInjector, fragmentProvider, dataContextProvider));
    }
}
