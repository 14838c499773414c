/*
 * Dagger factory that builds an EventsListLoader from the DataManager provider and then runs the
 * members injector on it, so get returns a loader whose injected fields are already set.
 */
package com.lorvidex.confirmed.ui.events_list;

import com.lorvidex.confirmed.data.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class EventsListLoaderFactory implements Factory<EventsListLoader>
{
  private final MembersInjector<EventsListLoader> membersInjector;
  private final Provider<DataManager> dataManagerProvider;

  public EventsListLoaderFactory(
      MembersInjector<EventsListLoader> membersInjector,
      Provider<DataManager> dataManagerProvider)
  {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public EventsListLoader get() {
    // A new loader is built on every call; field injection runs after the constructor, so the
    // constructor cannot use the injected fields.
    return MembersInjectors.injectMembers(membersInjector, new EventsListLoader(dataManagerProvider.get()));
  }

  public static Factory<EventsListLoader> create(
      MembersInjector<EventsListLoader> membersInjector,
      Provider<DataManager> dataManagerProvider) {
    return new EventsListLoaderFactory(membersInjector, dataManagerProvider);
  }
}
