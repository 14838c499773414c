/*
 * Dagger factory for EventsListPresenter: each get pulls the fragment, DataManager, loader and
 * key-value store from their providers, builds a new presenter and then injects its analytics and
 * user fields.
 */
package com.lorvidex.confirmed.ui.events_list;

import com.lorvidex.confirmed.data.DataManager;
import com.lorvidex.confirmed.utils.prefs.KeyValueStore;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class EventsListPresenterFactory implements Factory<EventsListPresenter>
{
  private final MembersInjector<EventsListPresenter> membersInjector;
  private final Provider<ReleaseEventsFragment> fragmentProvider;
  private final Provider<DataManager> dataManagerProvider;
  private final Provider<EventsListLoader> loaderProvider;
  private final Provider<KeyValueStore> preferencesProvider;

  public EventsListPresenterFactory(
      MembersInjector<EventsListPresenter> membersInjector,
      Provider<ReleaseEventsFragment> fragmentProvider,
      Provider<DataManager> dataManagerProvider,
      Provider<EventsListLoader> loaderProvider,
      Provider<KeyValueStore> preferencesProvider)
  {
    // These asserts check only when the JVM runs with assertions enabled; otherwise a null
    // provider is stored and fails later in get.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert fragmentProvider != null;
    this.fragmentProvider = fragmentProvider;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
    assert loaderProvider != null;
    this.loaderProvider = loaderProvider;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public EventsListPresenter get() {
    // Constructor arguments are resolved first and members injected afterwards, so
    // thirdPartyService and userAccount are still null inside the presenter's constructor.
    return MembersInjectors.injectMembers(
      membersInjector,
      new EventsListPresenter(
          fragmentProvider.get(),
          dataManagerProvider.get(),
          loaderProvider.get(),
          preferencesProvider.get()));
  }

  /**
   * Static creation method that does nothing beyond calling the constructor with the same five
   * arguments.
   */
  public static Factory<EventsListPresenter> create(
      MembersInjector<EventsListPresenter> membersInjector,
      Provider<ReleaseEventsFragment> fragmentProvider,
      Provider<DataManager> dataManagerProvider,
      Provider<EventsListLoader> loaderProvider,
      Provider<KeyValueStore> preferencesProvider) {
    return new EventsListPresenterFactory(
        membersInjector, fragmentProvider, dataManagerProvider, loaderProvider, preferencesProvider);
  }
}
