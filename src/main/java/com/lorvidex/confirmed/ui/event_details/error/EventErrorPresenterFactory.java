/*
 * Builds an EventErrorPresenter on every get call. It takes a fragment and a JoinedEventsDao from
 * their providers, constructs the presenter, and then runs the members injector on it. Nothing is
 * cached, so two calls give two presenters, and each one reads the fragment's arguments again.
 */
package com.lorvidex.confirmed.ui.event_details.error;

import com.lorvidex.confirmed.data.cache2.JoinedEventsDao;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class EventErrorPresenterFactory implements Factory<EventErrorPresenter> {

    private final MembersInjector<EventErrorPresenter> membersInjector;
    private final Provider<EventErrorFragment> fragmentProvider;
    private final Provider<JoinedEventsDao> useCaseProvider;

    public EventErrorPresenterFactory(
            MembersInjector<EventErrorPresenter> membersInjector,
            Provider<EventErrorFragment> fragmentProvider,
            Provider<JoinedEventsDao> useCaseProvider) {
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert fragmentProvider != null;
        this.fragmentProvider = fragmentProvider;
        assert useCaseProvider != null;
        this.useCaseProvider = useCaseProvider;
    }

    @Override
    public EventErrorPresenter get() {
        // The presenter's constructor reads the fragment's arguments, so fragmentProvider must
        // supply a fragment whose arguments are already set when get is called.
        return MembersInjectors.injectMembers(
                membersInjector,
                new EventErrorPresenter(
                        fragmentProvider.get(),
                        useCaseProvider.get()));
    }

    public static Factory<EventErrorPresenter> create(
            MembersInjector<EventErrorPresenter> membersInjector,
            Provider<EventErrorFragment> fragmentProvider,
            Provider<JoinedEventsDao> useCaseProvider) {
        return new EventErrorPresenterFactory(membersInjector, fragmentProvider, useCaseProvider);
    }
}
