/*
 * Supplies OnboardingCompletionCallback instances: get() builds a new callback from the fragment
 * and key-value store providers, then passes it through the members injector before returning it.
 */
package com.lorvidex.confirmed.ui.onboarding;

import com.lorvidex.confirmed.utils.prefs.KeyValueStore;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class OnboardingCompletionCallback_Factory implements Factory<OnboardingCompletionCallback> {
    private final MembersInjector<OnboardingCompletionCallback> callbackInjector;
    private final Provider<OnboardingFragment> fragmentProvider;
    private final Provider<KeyValueStore> preferencesProvider;

    @Override
    public OnboardingCompletionCallback get() {
        return provideCallback();
    }

    public OnboardingCompletionCallback_Factory(MembersInjector<OnboardingCompletionCallback> callbackInjector, Provider<OnboardingFragment> fragmentProvider, Provider<KeyValueStore> preferencesProvider) {
        // These asserts check only when Java assertions are enabled; otherwise a null fragment or
        // preferences provider is stored unchecked and fails with a NullPointerException when
        // provideCallback calls get() on it.
        assert callbackInjector != null;
        this.callbackInjector = callbackInjector;
        assert fragmentProvider != null;
        this.fragmentProvider = fragmentProvider;
        assert preferencesProvider != null;
        this.preferencesProvider = preferencesProvider;
    }

    /**
     * Each call constructs a fresh callback and queries both providers again, so whether callbacks
     * share one fragment or store depends on those providers' scopes.
     */
    public OnboardingCompletionCallback provideCallback() {
        return MembersInjectors.injectMembers(callbackInjector, new OnboardingCompletionCallback(fragmentProvider.get(), preferencesProvider.get()));
    }

    public static Factory<OnboardingCompletionCallback> create(MembersInjector<OnboardingCompletionCallback> callbackInjector, Provider<OnboardingFragment> fragmentProvider, Provider<KeyValueStore> preferencesProvider) {
        return new OnboardingCompletionCallback_Factory(callbackInjector, fragmentProvider, preferencesProvider);
    }
}
