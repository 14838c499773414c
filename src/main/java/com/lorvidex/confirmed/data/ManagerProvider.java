/*
 * Dagger factory that builds a new DataManager on every get(). Each of the sixteen providers is
 * asked for its current value, and the values go to the DataManager constructor in field order.
 * The new object then passes through the AccountRepository members injector, which sets its
 * injected fields. No instance is kept here, so two get() calls return two separate DataManagers;
 * create is a static entry point that only calls the constructor.
 */
package com.lorvidex.confirmed.data;

import com.lorvidex.confirmed.LocalStrings;
import com.lorvidex.confirmed.data.events.EventMapper;
import com.lorvidex.confirmed.data.models.AppModel;
import com.lorvidex.confirmed.data.api.CachedApi;
import com.lorvidex.confirmed.data.retrofit.RestApi;
import com.lorvidex.confirmed.data.service.SessionStore;
import com.lorvidex.confirmed.data.repository.cache.ResourceCache;
import com.lorvidex.confirmed.data.database.SecureDatabase;
import com.lorvidex.confirmed.data.cache2.EventSelectedLocationTable;
import com.lorvidex.confirmed.data.cache2.JoinedEventsDao;
import com.lorvidex.confirmed.data.cache2.UserStore;
import com.lorvidex.confirmed.utils.prefs.KeyValueStore;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

/**
 * Dagger factory for DataManager (an AccountRepository). Every get() builds a new instance from the current
 * provider values, then runs member injection on it.
 */
public final class ManagerProvider implements Factory<DataManager> {
  /**
   * DataManager is passed where an AccountRepository is expected, so this injector only reaches
   * fields declared in AccountRepository.
   */
  private final MembersInjector<AccountRepository> managerMembers;

  /**
   * Fills the first DataManager constructor argument; each field below fills the next one in turn,
   * through the sixteenth.
   */
  private final Provider<CachedApi> requestExecutorProvider;

  private final Provider<RestApi> restApiProvider;

  /**
   * Typed AppModel; it supplies the third constructor argument.
   */
  private final Provider<AppModel> sessionStoreProvider;

  private final Provider<UserStore> userModelSourceProvider;

  /**
   * Fifth constructor argument; the other ResourceCache, cacheManagerProvider, is the tenth.
   */
  private final Provider<ResourceCache> localStoreProvider;

  /**
   * Sixth constructor argument; the other LocalStrings, copyStoreProvider, is the ninth.
   */
  private final Provider<LocalStrings> contentVersionCheckerProvider;

  /**
   * Seventh constructor argument; configStoreProvider, also a KeyValueStore, is the eighth.
   */
  private final Provider<KeyValueStore> preferencesProvider;

  private final Provider<KeyValueStore> configStoreProvider;

  private final Provider<LocalStrings> copyStoreProvider;

  private final Provider<ResourceCache> cacheManagerProvider;

  private final Provider<SecureDatabase> secureDatabaseProvider;

  private final Provider<SessionStore> authManagerProvider;

  private final Provider<JoinedEventsDao> joinedEventRepoProvider;

  private final Provider<EventMapper> joinedEventMergerProvider;

  private final Provider<EventSelectedLocationTable> eventLocationRepoProvider;

  /**
   * Sixteenth and last constructor argument.
   */
  private final Provider<InboxRepository> pushRegistrarProvider;

  /**
   * Several parameters share a type: two KeyValueStore, two LocalStrings and two ResourceCache
   * providers. Swapping any such pair still compiles, so their order must match the
   * AccountRepository constructor.
   */
  public ManagerProvider(MembersInjector<AccountRepository> managerMembers, Provider<CachedApi> requestExecutorProvider, Provider<RestApi> restApiProvider, Provider<AppModel> sessionStoreProvider, Provider<UserStore> userModelSourceProvider, Provider<ResourceCache> localStoreProvider, Provider<LocalStrings> contentVersionCheckerProvider, Provider<KeyValueStore> preferencesProvider, Provider<KeyValueStore> configStoreProvider, Provider<LocalStrings> copyStoreProvider, Provider<ResourceCache> cacheManagerProvider, Provider<SecureDatabase> secureDatabaseProvider, Provider<SessionStore> authManagerProvider, Provider<JoinedEventsDao> joinedEventRepoProvider, Provider<EventMapper> joinedEventMergerProvider, Provider<EventSelectedLocationTable> eventLocationRepoProvider, Provider<InboxRepository> pushRegistrarProvider) {
    // Java asserts run only when assertions are enabled. Otherwise a null provider is stored and
    // only fails, with a NullPointerException, when provide() calls get() on it.
    assert managerMembers != null;
    this.managerMembers = managerMembers;
    assert requestExecutorProvider != null;
    this.requestExecutorProvider = requestExecutorProvider;
    assert restApiProvider != null;
    this.restApiProvider = restApiProvider;
    assert sessionStoreProvider != null;
    this.sessionStoreProvider = sessionStoreProvider;
    assert userModelSourceProvider != null;
    this.userModelSourceProvider = userModelSourceProvider;
    assert localStoreProvider != null;
    this.localStoreProvider = localStoreProvider;
    assert contentVersionCheckerProvider != null;
    this.contentVersionCheckerProvider = contentVersionCheckerProvider;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
    assert configStoreProvider != null;
    this.configStoreProvider = configStoreProvider;
    assert copyStoreProvider != null;
    this.copyStoreProvider = copyStoreProvider;
    assert cacheManagerProvider != null;
    this.cacheManagerProvider = cacheManagerProvider;
    assert secureDatabaseProvider != null;
    this.secureDatabaseProvider = secureDatabaseProvider;
    assert authManagerProvider != null;
    this.authManagerProvider = authManagerProvider;
    assert joinedEventRepoProvider != null;
    this.joinedEventRepoProvider = joinedEventRepoProvider;
    assert joinedEventMergerProvider != null;
    this.joinedEventMergerProvider = joinedEventMergerProvider;
    assert eventLocationRepoProvider != null;
    this.eventLocationRepoProvider = eventLocationRepoProvider;
    assert pushRegistrarProvider != null;
    this.pushRegistrarProvider = pushRegistrarProvider;
  }

  /**
   * The providers' get() calls run left to right in argument order. If one throws, the build stops
   * before the injector runs. The injector is typed for AccountRepository, so the same object
   * comes back as that type and is cast back to DataManager.
   */
  public DataManager provide() {
    return (DataManager) MembersInjectors.injectMembers(
        managerMembers, new DataManager(requestExecutorProvider.get(), restApiProvider.get(), sessionStoreProvider.get(), userModelSourceProvider.get(), localStoreProvider.get(), contentVersionCheckerProvider.get(), preferencesProvider.get(), configStoreProvider.get(), copyStoreProvider.get(), cacheManagerProvider.get(), secureDatabaseProvider.get(), authManagerProvider.get(), joinedEventRepoProvider.get(), joinedEventMergerProvider.get(), eventLocationRepoProvider.get(), pushRegistrarProvider.get()));
  }

  /**
   * Takes the same parameters in the same order as the constructor and adds no checks of its own.
   */
  public static Factory<DataManager> create(MembersInjector<AccountRepository> managerMembers, Provider<CachedApi> requestExecutorProvider, Provider<RestApi> restApiProvider, Provider<AppModel> sessionStoreProvider, Provider<UserStore> userModelSourceProvider, Provider<ResourceCache> localStoreProvider, Provider<LocalStrings> contentVersionCheckerProvider, Provider<KeyValueStore> preferencesProvider, Provider<KeyValueStore> configStoreProvider, Provider<LocalStrings> copyStoreProvider, Provider<ResourceCache> cacheManagerProvider, Provider<SecureDatabase> secureDatabaseProvider, Provider<SessionStore> authManagerProvider, Provider<JoinedEventsDao> joinedEventRepoProvider, Provider<EventMapper> joinedEventMergerProvider, Provider<EventSelectedLocationTable> eventLocationRepoProvider, Provider<InboxRepository> pushRegistrarProvider) {    return new ManagerProvider(managerMembers, requestExecutorProvider, restApiProvider, sessionStoreProvider, userModelSourceProvider, localStoreProvider, contentVersionCheckerProvider, preferencesProvider, configStoreProvider, copyStoreProvider, cacheManagerProvider, secureDatabaseProvider, authManagerProvider, joinedEventRepoProvider, joinedEventMergerProvider, eventLocationRepoProvider, pushRegistrarProvider);  }

  @Override
public DataManager get() {
  // Delegates to provide(), so each call builds a fresh instance.
  return provide();
}
}
