/*
 * Injects an EventErrorActivity by passing it, with the stored Navigator provider, to
 * BaseActivityMembersInjector.injectBusRegistry. Both the constructor and create only store the
 * provider, so no Navigator is requested until injectMembers runs.
 */
package com.lorvidex.confirmed.ui.event_details.error;

import com.lorvidex.confirmed.data.socket.Navigator;
import com.lorvidex.confirmed.ui.BaseActivityMembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EventErrorActivityInjector implements MembersInjector<EventErrorActivity> {
    private final Provider<Navigator> navigatorProvider;

    public EventErrorActivityInjector(Provider<Navigator> navigatorProvider) {
        // This check is an assert, so it runs only with assertions enabled; otherwise a null
        // provider is stored without complaint.
        assert navigatorProvider != null;
        this.navigatorProvider = navigatorProvider;
    }

    public static MembersInjector<EventErrorActivity> create(Provider<Navigator> navigatorProvider) {
        return new EventErrorActivityInjector(navigatorProvider);
    }

    @Override
    public void injectMembers(EventErrorActivity instance) {
        // A null target is rejected here, before the provider is handed on.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        BaseActivityMembersInjector.injectBusRegistry(instance, navigatorProvider);
    }
}
