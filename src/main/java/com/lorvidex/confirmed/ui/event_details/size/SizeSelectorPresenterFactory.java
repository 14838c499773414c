/*
 * Builds SizeSelectorPresenter instances. Each get resolves the fragment and the DataManager from
 * their providers and passes them to the presenter constructor. It then runs the members injector
 * over the new presenter before returning it. create and the constructor only store the three
 * dependencies.
 */
package com.lorvidex.confirmed.ui.event_details.size;

import com.lorvidex.confirmed.data.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SizeSelectorPresenterFactory implements Factory<SizeSelectorPresenter> {

    private final MembersInjector<SizeSelectorPresenter> membersInjector;

    private final Provider<SizeSelectorFragment> fragmentProvider;

    private final Provider<DataManager> repositoryProvider;

    public SizeSelectorPresenterFactory(MembersInjector<SizeSelectorPresenter> membersInjector,
                                        Provider<SizeSelectorFragment> fragmentProvider, Provider<DataManager> repositoryProvider) {

        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert fragmentProvider != null;
        this.fragmentProvider = fragmentProvider;
        assert repositoryProvider != null;
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public SizeSelectorPresenter get() {
        // Each call builds a new presenter; this factory caches nothing.
        return createPresenter();
    }

    public SizeSelectorPresenter createPresenter() {
        // Constructor arguments are supplied first and member injection runs second, so injected
        // fields are not yet set while the constructor runs.
        return MembersInjectors.injectMembers(membersInjector, new SizeSelectorPresenter(fragmentProvider.get(), repositoryProvider.get()));
    }

    public static Factory<SizeSelectorPresenter> create(MembersInjector<SizeSelectorPresenter> membersInjector,
                                                        Provider<SizeSelectorFragment> fragmentProvider, Provider<DataManager> repositoryProvider) {
        return new SizeSelectorPresenterFactory(membersInjector, fragmentProvider, repositoryProvider);
    }
}
