/*
 * Dagger factory for HelpHandler. Each get call builds a new handler from the current fragment and
 * AppModel providers, then runs the members injector on it before returning it.
 */
package com.lorvidex.confirmed.ui.help;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class HelpHandlerProvider implements Factory<HelpHandler> {
    private final MembersInjector<HelpHandler> membersInjector;

    private final Provider<HelpFragment> handlerFragmentProvider;

    private final Provider<com.lorvidex.confirmed.data.models.AppModel> localeProvider;

    public HelpHandlerProvider(
            MembersInjector<HelpHandler> membersInjector,
            Provider<HelpFragment> handlerFragmentProvider,
            Provider<com.lorvidex.confirmed.data.models.AppModel> localeProvider) {
        // As in the other injectors, these asserts check for null only when assertions are
        // enabled.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert handlerFragmentProvider != null;
        this.handlerFragmentProvider = handlerFragmentProvider;
        assert localeProvider != null;
        this.localeProvider = localeProvider;
    }

    @Override
    public HelpHandler get() {
        // The constructor arguments are resolved first. The members injector then fills any
        // injectable fields of the new handler, and the same instance is returned.
        return MembersInjectors.injectMembers(
            membersInjector, new HelpHandler(handlerFragmentProvider.get(), localeProvider.get()));
    }

    public static Factory<HelpHandler> create(
            MembersInjector<HelpHandler> membersInjector,
            Provider<HelpFragment> handlerFragmentProvider,
            Provider<com.lorvidex.confirmed.data.models.AppModel> localeProvider) {
        return new HelpHandlerProvider(membersInjector, handlerFragmentProvider, localeProvider);
    }
}
