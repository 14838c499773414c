/*
 * Builds a new SignUpPasswordPresenter on every get() or newPresenter() call. It reads the
 * fragment and the data manager from their providers for the constructor, then lets the members
 * injector fill the presenter's remaining injected fields. The three providers are fixed at
 * construction and never reassigned.
 */
package com.lorvidex.confirmed.ui.login.register;

import com.lorvidex.confirmed.data.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class AccountCreatePasswordPresenterFactory implements Factory {
    private final MembersInjector<SignUpPasswordPresenter> membersInjector;
    private final Provider<AccountCreatePasswordFragment> fragmentProvider;
    private final Provider<DataManager> dataManagerProvider;

    /**
     * Returns Object because the class implements the raw Factory type; callers that need the
     * typed presenter can call newPresenter instead.
     */
    @Override public Object get() {
        return newPresenter();
    }

    public AccountCreatePasswordPresenterFactory(
            MembersInjector<SignUpPasswordPresenter> membersInjector,
            Provider<AccountCreatePasswordFragment> fragmentProvider,
            Provider<DataManager> dataManagerProvider) {
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert fragmentProvider != null;
        this.fragmentProvider = fragmentProvider;
        assert dataManagerProvider != null;
        this.dataManagerProvider = dataManagerProvider;
    }

    public SignUpPasswordPresenter newPresenter() {
        // The constructor arguments are read from the providers first.
        // MembersInjectors.injectMembers then fills the injected fields of that same presenter and
        // returns it.
        return MembersInjectors.injectMembers(
                membersInjector, new SignUpPasswordPresenter(fragmentProvider.get(), dataManagerProvider.get()));
    }

    public static Factory<SignUpPasswordPresenter> create(
            MembersInjector<SignUpPasswordPresenter> membersInjector,
            Provider<AccountCreatePasswordFragment> fragmentProvider,
            Provider<DataManager> dataManagerProvider) {
        return new AccountCreatePasswordPresenterFactory(
                membersInjector, fragmentProvider, dataManagerProvider);
    }
}
