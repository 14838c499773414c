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
  private final MembersInjector<AccountRepository> managerMembers;

  private final Provider<CachedApi> inboxService;

  private final Provider<RestApi> restApi;

  private final Provider<AppModel> modelsProvider;

  private final Provider<UserStore> bgProvider;

  private final Provider<ResourceCache> authProvider;

  private final Provider<LocalStrings> appProvider;

  private final Provider<KeyValueStore> preferencesProvider;

  private final Provider<KeyValueStore> dateProvider;

  private final Provider<LocalStrings> contextProvider;

  private final Provider<ResourceCache> sessionProvider;

  private final Provider<SecureDatabase> pushProvider;

  private final Provider<SessionStore> serviceProvider;

  private final Provider<JoinedEventsDao> userProvider;

  private final Provider<EventMapper> eventProvider;

  private final Provider<EventSelectedLocationTable> localeProvider;

  private final Provider<InboxRepository> inboxMapperProvider;

  /**
   * Several parameters share a type: two KeyValueStore, two ConfigValue and two ResourceCache
   * providers. Swapping any such pair still compiles, so their order must match the
   * AccountRepository constructor.
   */
  public ManagerProvider(MembersInjector<AccountRepository> managerMembers, Provider<CachedApi> inboxServiceProvider, Provider<RestApi> restApiProvider, Provider<AppModel> modelsProvider, Provider<UserStore> bgProvider, Provider<ResourceCache> authProvider, Provider<LocalStrings> appProvider, Provider<KeyValueStore> preferencesProvider, Provider<KeyValueStore> dateProvider, Provider<LocalStrings> contextProvider, Provider<ResourceCache> sessionProvider, Provider<SecureDatabase> pushProvider, Provider<SessionStore> serviceProvider, Provider<JoinedEventsDao> userProvider, Provider<EventMapper> eventProvider, Provider<EventSelectedLocationTable> localeProvider, Provider<InboxRepository> inboxMapperProvider) {
    // These asserts are checked only when assertions are enabled. Otherwise a null provider
    // surfaces later, as a NullPointerException in provide().
    assert managerMembers != null;
    this.managerMembers = managerMembers;
    assert inboxServiceProvider != null;
    this.inboxService = inboxServiceProvider;
    assert restApiProvider != null;
    this.restApi = restApiProvider;
    assert modelsProvider != null;
    this.modelsProvider = modelsProvider;
    assert bgProvider != null;
    this.bgProvider = bgProvider;
    assert authProvider != null;
    this.authProvider = authProvider;
    assert appProvider != null;
    this.appProvider = appProvider;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
    assert dateProvider != null;
    this.dateProvider = dateProvider;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert sessionProvider != null;
    this.sessionProvider = sessionProvider;
    assert pushProvider != null;
    this.pushProvider = pushProvider;
    assert serviceProvider != null;
    this.serviceProvider = serviceProvider;
    assert userProvider != null;
    this.userProvider = userProvider;
    assert eventProvider != null;
    this.eventProvider = eventProvider;
    assert localeProvider != null;
    this.localeProvider = localeProvider;
    assert inboxMapperProvider != null;
    this.inboxMapperProvider = inboxMapperProvider;
  }

  /**
   * Every provider's get() is called on each call, in argument order, and nothing here caches the
   * repository. Members are injected after the constructor returns, so the constructor cannot rely
   * on the injected fields.
   */
  public DataManager provide() {
    return (DataManager) MembersInjectors.injectMembers(
        managerMembers, new DataManager(inboxService.get(), restApi.get(), modelsProvider.get(), bgProvider.get(), authProvider.get(), appProvider.get(), preferencesProvider.get(), dateProvider.get(), contextProvider.get(), sessionProvider.get(), pushProvider.get(), serviceProvider.get(), userProvider.get(), eventProvider.get(), localeProvider.get(), inboxMapperProvider.get()));
  }

  /**
   * Static factory with the same parameter order as the constructor; that order must stay aligned
   * with it.
   */
  public static Factory<DataManager> create(MembersInjector<AccountRepository> managerMembers, Provider<CachedApi> inboxServiceProvider, Provider<RestApi> restApiProvider, Provider<AppModel> modelsProvider, Provider<UserStore> bgProvider, Provider<ResourceCache> authProvider, Provider<LocalStrings> appProvider, Provider<KeyValueStore> preferencesProvider, Provider<KeyValueStore> dateProvider, Provider<LocalStrings> contextProvider, Provider<ResourceCache> sessionProvider, Provider<SecureDatabase> pushProvider, Provider<SessionStore> serviceProvider, Provider<JoinedEventsDao> userProvider, Provider<EventMapper> eventProvider, Provider<EventSelectedLocationTable> localeProvider, Provider<InboxRepository> inboxMapperProvider) {    return new ManagerProvider(managerMembers, inboxServiceProvider, restApiProvider, modelsProvider, bgProvider, authProvider, appProvider, preferencesProvider, dateProvider, contextProvider, sessionProvider, pushProvider, serviceProvider, userProvider, eventProvider, localeProvider, inboxMapperProvider);  }

  /**
   * Delegates to provide(), so this also yields a fresh repository each time.
   */
  @Override
public DataManager get() {
  return provide();
}
}
