/*
 * Builds an EnablePushNotificationsPresenter from a fragment provider and a preferences provider,
 * then runs its members injector on it. Each get() call creates a new presenter.
 */
package com.lorvidex.confirmed.ui.onboarding;

import com.lorvidex.confirmed.utils.prefs.KeyValueStore;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

/**
 * Implements the raw Factory type, while create exposes it as
 * Factory<EnablePushNotificationsPresenter>.
 */
public final class EnablePushNotificationsPresenterFactory implements Factory {

    private final MembersInjector<EnablePushNotificationsPresenter> membersInjector;
    private final Provider<EnablePushNotificationsFragment> fragmentProvider;
    private final Provider<KeyValueStore>               preferencesProvider;

    public EnablePushNotificationsPresenterFactory(MembersInjector<EnablePushNotificationsPresenter> membersInjector,
                                                    Provider<EnablePushNotificationsFragment> fragmentProvider,
                                                    Provider<KeyValueStore> preferencesProvider) {
        // The assert checks run only when assertions are enabled.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert fragmentProvider != null;
        this.fragmentProvider = fragmentProvider;
        assert preferencesProvider != null;
        this.preferencesProvider = preferencesProvider;
    }

    @Override
    public EnablePushNotificationsPresenter get() {
        // The presenter is constructed first and then injected; the injected instance is what gets
        // returned.
        return MembersInjectors.injectMembers(membersInjector, new EnablePushNotificationsPresenter(fragmentProvider.get(), preferencesProvider.get()));
    }

    public static Factory<EnablePushNotificationsPresenter> create(MembersInjector<EnablePushNotificationsPresenter> membersInjector,
                                                              Provider<EnablePushNotificationsFragment> fragmentProvider,
                                                              Provider<KeyValueStore> preferencesProvider) {
        return new EnablePushNotificationsPresenterFactory(membersInjector, fragmentProvider, preferencesProvider);
    }
}
