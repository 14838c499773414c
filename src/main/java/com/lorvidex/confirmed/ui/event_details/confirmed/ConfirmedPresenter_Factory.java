/*
 * Creates a ConfirmedPresenter on each get() call. It takes the fragment and the LocalStrings from
 * their providers, constructs the presenter, then runs the members injector on it before returning
 * it.
 */
package com.lorvidex.confirmed.ui.event_details.confirmed;

import com.lorvidex.confirmed.LocalStrings;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ConfirmedPresenter_Factory implements Factory<ConfirmedPresenter> {
    private final MembersInjector<ConfirmedPresenter> membersInjector;

    private final Provider<ConfirmedFragment> fragmentProvider;

    private final Provider<LocalStrings> stringsProvider;

    public ConfirmedPresenter_Factory(MembersInjector<ConfirmedPresenter> membersInjector,
                                      Provider<ConfirmedFragment> fragmentProvider,
                                      Provider<LocalStrings> stringsProvider) {
        // Null arguments are rejected only when Java assertions are enabled.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert fragmentProvider != null;
        this.fragmentProvider = fragmentProvider;
        assert stringsProvider != null;
        this.stringsProvider = stringsProvider;
    }

    @Override
    public ConfirmedPresenter get() {
        // The constructor runs before member injection, so it cannot use any injected field of the
        // presenter. It reads the fragment's arguments, which must therefore already be set when
        // get() is called. No instance is cached, so every call builds a new presenter.
        return MembersInjectors.injectMembers(membersInjector, new ConfirmedPresenter(fragmentProvider.get(), stringsProvider.get()));
    }

    public static Factory<ConfirmedPresenter> create(MembersInjector<ConfirmedPresenter> membersInjector,
                                               Provider<ConfirmedFragment> fragmentProvider, Provider<LocalStrings> stringsProvider) {
        return new ConfirmedPresenter_Factory(membersInjector, fragmentProvider, stringsProvider);
    }
}
