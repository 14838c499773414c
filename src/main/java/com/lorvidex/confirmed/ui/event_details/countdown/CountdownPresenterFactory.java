/*
 * Dagger factory for CountdownPresenter. Each get call builds a new presenter from the current
 * fragment and data manager providers. It then runs the members injector to fill the presenter's
 * package-private fields before returning it. The constructor's null checks are Java assertions,
 * so they run only when assertions are enabled.
 */
package com.lorvidex.confirmed.ui.event_details.countdown;

import com.lorvidex.confirmed.data.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class CountdownPresenterFactory implements Factory {
    private final MembersInjector<CountdownPresenter> membersInjector;
    private final Provider<FullscreenCountdownFragment> fragmentProvider;
    private final Provider<DataManager> dataManagerProvider;

    public CountdownPresenterFactory(MembersInjector<CountdownPresenter> membersInjector, Provider<FullscreenCountdownFragment> fragmentProvider, Provider<DataManager> dataManagerProvider) {
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert fragmentProvider != null;
        this.fragmentProvider = fragmentProvider;
        assert dataManagerProvider != null;
        this.dataManagerProvider = dataManagerProvider;
    }

    @Override
    public CountdownPresenter get() {
        // Injection runs after the constructor returns, so the constructor cannot use any injected
        // field.
        return MembersInjectors.injectMembers(this.membersInjector, new CountdownPresenter(this.fragmentProvider.get(), this.dataManagerProvider.get()));
    }

    public static Factory<CountdownPresenter> create(MembersInjector<CountdownPresenter> membersInjector, Provider<FullscreenCountdownFragment> fragmentProvider, Provider<DataManager> dataManagerProvider) {
        return new CountdownPresenterFactory(membersInjector, fragmentProvider, dataManagerProvider);
    }
}
