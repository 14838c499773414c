/*
 * Builds LandingPresenter through its constructor and then applies the members injector. The
 * landing fragment from landingFragmentProvider becomes the presenter's view. The DataManager and
 * AccountService feed PageLoadFunction and the functions it chains, which load content and run the
 * login check.
 */
package com.lorvidex.confirmed.ui.landing;

import com.lorvidex.confirmed.LocalStrings;
import com.lorvidex.confirmed.data.DataManager;
import com.lorvidex.confirmed.data.models.AppModel;
import com.lorvidex.confirmed.data.service.AccountService;
import com.lorvidex.confirmed.utils.prefs.KeyValueStore;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

/**
 * Builds a new LandingPresenter on every get() call, reading each provider once. Constructor
 * arguments are set first and the members injector runs after, so injected members are not yet
 * available inside the constructor. The argument order must match the constructor: preferencesProvider
 * supplies the KeyValueStore that navigateNext checks, and modelsProvider supplies the AppModel
 * whose locale PageLoadFunction uses.
 */
public final class LandingPresenterFactory implements Factory<LandingPresenter> {
    /**
     * Applied to each new presenter after its constructor returns; MembersInjectors.injectMembers
     * returns that same instance.
     */
    private final MembersInjector<LandingPresenter> membersInjector;
    private final Provider<LandingFragment> landingFragmentProvider;
    private final Provider<DataManager> dataManagerProvider;
    private final Provider<AppModel> modelsProvider;
    private final Provider<KeyValueStore> preferencesProvider;
    /**
     * Supplies the LocalStrings the presenter uses for Play services dialog texts.
     */
    private final Provider<LocalStrings> settingsProvider;
    /**
     * Its AccountService goes into PageLoadFunction and from there to SettingsFunction for the
     * login check.
     */
    private final Provider<AccountService> serviceProvider;

    public LandingPresenterFactory(
            MembersInjector<LandingPresenter> membersInjector,
            Provider<LandingFragment> landingFragmentProvider,
            Provider<DataManager> dataManagerProvider,
            Provider<AppModel> modelsProvider,
            Provider<KeyValueStore> preferencesProvider,
            Provider<LocalStrings> settingsProvider,
            Provider<AccountService> serviceProvider) {
        // The asserts check only when assertions are enabled; otherwise a null provider fails on
        // the first get.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert landingFragmentProvider != null;
        this.landingFragmentProvider = landingFragmentProvider;
        assert dataManagerProvider != null;
        this.dataManagerProvider = dataManagerProvider;
        assert modelsProvider != null;
        this.modelsProvider = modelsProvider;
        assert preferencesProvider != null;
        this.preferencesProvider = preferencesProvider;
        assert settingsProvider != null;
        this.settingsProvider = settingsProvider;
        assert serviceProvider != null;
        this.serviceProvider = serviceProvider;
    }

    @Override
    public LandingPresenter get() {
        // Java evaluates the arguments left to right, so the providers are read in the
        // constructor's parameter order.
        return MembersInjectors.injectMembers(
                membersInjector,
                new LandingPresenter(
                        landingFragmentProvider.get(),
                        dataManagerProvider.get(),
                        modelsProvider.get(),
                        preferencesProvider.get(),
                        settingsProvider.get(),
                        serviceProvider.get())
        );
    }

    /**
     * Static wrapper over the constructor that keeps the same argument order.
     */
    public static Factory<LandingPresenter> create(
            MembersInjector<LandingPresenter> membersInjector,
            Provider<LandingFragment> landingFragmentProvider,
            Provider<DataManager> dataManagerProvider,
            Provider<AppModel> modelsProvider,
            Provider<KeyValueStore> preferencesProvider,
            Provider<LocalStrings> settingsProvider,
            Provider<AccountService> serviceProvider) {
        return new LandingPresenterFactory(membersInjector, landingFragmentProvider, dataManagerProvider, modelsProvider, preferencesProvider, settingsProvider, serviceProvider);
    }
}
