/*
 * Fills the package-visible fields of an EventsListLoader from three providers once the object
 * exists; the loader factory calls it right after construction, and load depends on
 * eventRepository and eventsStore being set here.
 */
package com.lorvidex.confirmed.ui.events_list;

import com.lorvidex.confirmed.data.AlarmScheduler;
import com.lorvidex.confirmed.data.events.EventMapper;
import com.lorvidex.confirmed.data.models.AppModel;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class EventsListLoaderMembersInjector implements MembersInjector<EventsListLoader> {
    private final Provider<AppModel> userProvider;
    private final Provider<EventMapper> eventRepositoryProvider;
    private final Provider<AlarmScheduler> storeProvider;

    public EventsListLoaderMembersInjector(Provider<AppModel> userProvider, Provider<EventMapper> eventRepositoryProvider, Provider<AlarmScheduler> storeProvider) {
        assert userProvider != null;
        this.userProvider = userProvider;
        assert eventRepositoryProvider != null;
        this.eventRepositoryProvider = eventRepositoryProvider;
        assert storeProvider != null;
        this.storeProvider = storeProvider;
    }

    /**
     * Static entry point used in place of the constructor; it only wraps the three providers.
     */
    public static MembersInjector<EventsListLoader> create(Provider<AppModel> userProvider, Provider<EventMapper> eventRepositoryProvider, Provider<AlarmScheduler> storeProvider) {
        return new EventsListLoaderMembersInjector(userProvider, eventRepositoryProvider, storeProvider);
    }

    @Override
    public void injectMembers(EventsListLoader instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Each provider is asked once per injection; whether it hands back a shared or a new value
        // depends on its binding.
        instance.userAccount = this.userProvider.get();
        instance.eventRepository = this.eventRepositoryProvider.get();
        instance.eventsStore = this.storeProvider.get();
    }
}
