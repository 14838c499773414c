/*
 * Builds a CountrySelectionPresenter from four providers and then runs its members injector on it.
 * Each get() call creates a new presenter from fresh provider values, so the presenter's lifetime
 * is set by whoever calls get() and by the scope of the providers.
 */
package com.lorvidex.confirmed.ui.onboarding;

import com.lorvidex.confirmed.data.DataManager;
import com.lorvidex.confirmed.data.models.AppModel;
import com.lorvidex.confirmed.utils.prefs.KeyValueStore;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

/**
 * Implements Factory with the raw type, while create returns it as
 * Factory<CountrySelectionPresenter>.
 */
public final class CountrySelectionPresenterFactory implements Factory {

    /**
     * Runs after construction for any fields the presenter receives by injection rather than by
     * constructor.
     */
    private final MembersInjector<CountrySelectionPresenter> membersInjector;
    /**
     * The providers below are queried in the same order as the presenter constructor's parameters.
     */
    private final Provider<CountrySelectionFragment> fragmentProvider;
    private final Provider<DataManager>           dataManagerProvider;
    private final Provider<AppModel>            userStoreProvider;
    private final Provider<KeyValueStore>         preferencesProvider;

    public CountrySelectionPresenterFactory(MembersInjector<CountrySelectionPresenter> membersInjector,
                                             Provider<CountrySelectionFragment> fragmentProvider,
                                             Provider<DataManager> dataManagerProvider,
                                             Provider<AppModel> userStoreProvider,
                                             Provider<KeyValueStore> preferencesProvider) {
        // The assert checks run only when assertions are enabled; otherwise a null provider is
        // stored and fails at its first get().
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert fragmentProvider != null;
        this.fragmentProvider = fragmentProvider;
        assert dataManagerProvider != null;
        this.dataManagerProvider = dataManagerProvider;
        assert userStoreProvider != null;
        this.userStoreProvider = userStoreProvider;
        assert preferencesProvider != null;
        this.preferencesProvider = preferencesProvider;
    }

    @Override
    public CountrySelectionPresenter get() {
        // The presenter is constructed first and its members are injected into that new instance
        // second; the injected presenter is what gets returned.
        return MembersInjectors.injectMembers(membersInjector, new CountrySelectionPresenter(fragmentProvider.get(), dataManagerProvider.get(),
                userStoreProvider.get(), preferencesProvider.get()));
    }

    /**
     * A static factory method that only forwards to the constructor.
     */
    public static Factory<CountrySelectionPresenter> create(MembersInjector<CountrySelectionPresenter> membersInjector,
                                                       Provider<CountrySelectionFragment> fragmentProvider,
                                                       Provider<DataManager> dataManagerProvider,
                                                       Provider<AppModel> userStoreProvider,
                                                       Provider<KeyValueStore> preferencesProvider) {
        return new CountrySelectionPresenterFactory(membersInjector, fragmentProvider, dataManagerProvider, userStoreProvider, preferencesProvider);
    }
}
