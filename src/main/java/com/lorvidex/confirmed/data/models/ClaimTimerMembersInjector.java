/*
 * Dagger injector that sets an EventSession's package-private serverClock field from an AppModel
 * provider; it must share EventSession's package to reach that field.
 */
package com.lorvidex.confirmed.data.models;

public final class ClaimTimerMembersInjector implements dagger.MembersInjector<EventSession> {
    private final javax.inject.Provider<AppModel> provider;

    public ClaimTimerMembersInjector(javax.inject.Provider<AppModel> provider) {
        assert provider != null;
        this.provider = provider;
    }

    public static dagger.MembersInjector<EventSession> create(javax.inject.Provider<AppModel> provider) {
        return new ClaimTimerMembersInjector(provider);
    }

    @Override
    public void injectMembers(EventSession instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The provider is asked on each call rather than once.
        instance.serverClock = provider.get();
    }

}
