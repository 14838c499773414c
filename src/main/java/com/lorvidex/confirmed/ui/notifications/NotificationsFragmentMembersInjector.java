/*
 * Dagger members injector for NotificationsFragment. It holds one provider per dependency. It
 * hands the first five to BaseFragmentMembersInjector's static helpers and the presenter provider
 * to PresenterFragmentMembersInjector. It then assigns the fragment's own resources,
 * dataRepository and preferences fields directly.
 */
package com.lorvidex.confirmed.ui.notifications;

import com.lorvidex.confirmed.LocalStrings;
import com.lorvidex.confirmed.data.DataManager;
import com.lorvidex.confirmed.data.location.LocationTracker;
import com.lorvidex.confirmed.data.models.AppModel;
import com.lorvidex.confirmed.data.service.AccountService;
import com.lorvidex.confirmed.data.socket.Navigator;
import com.lorvidex.confirmed.ui.BaseFragmentMembersInjector;
import com.lorvidex.confirmed.ui.PresenterFragmentMembersInjector;
import com.lorvidex.confirmed.utils.prefs.KeyValueStore;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NotificationsFragmentMembersInjector implements MembersInjector<NotificationsFragment> {
  private final Provider<LocationTracker> trackingManagerProvider;

  private final Provider<LocalStrings> resourcesProvider;

  private final Provider<AppModel> sessionManagerProvider;

  private final Provider<AccountService> apiServiceProvider;

  private final Provider<Navigator> busRegistryProvider;

  /**
   * Supplies the NotificationsListPresenter, whose factory in turn needs a NotificationsFragment
   * provider.
   */
  private final Provider<NotificationsListPresenter> presenterProvider;

  private final Provider<DataManager> dataRepositoryProvider;

  private final Provider<KeyValueStore> preferencesProvider;

  /**
   * Each assert checks its provider only when assertions are enabled. With them off, a null
   * provider is stored and fails later at get.
   */
  public NotificationsFragmentMembersInjector(Provider<LocationTracker> trackingManagerProvider, Provider<LocalStrings> resourcesProvider, Provider<AppModel> sessionManagerProvider, Provider<AccountService> apiServiceProvider, Provider<Navigator> busRegistryProvider, Provider<NotificationsListPresenter> presenterProvider, Provider<DataManager> dataRepositoryProvider, Provider<KeyValueStore> preferencesProvider) {  
    assert trackingManagerProvider != null;
    this.trackingManagerProvider = trackingManagerProvider;
    assert resourcesProvider != null;
    this.resourcesProvider = resourcesProvider;
    assert sessionManagerProvider != null;
    this.sessionManagerProvider = sessionManagerProvider;
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
    assert busRegistryProvider != null;
    this.busRegistryProvider = busRegistryProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert dataRepositoryProvider != null;
    this.dataRepositoryProvider = dataRepositoryProvider;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
  }

  /**
   * Static factory that forwards all eight providers to the constructor in the same order.
   */
  public static MembersInjector<NotificationsFragment> create(Provider<LocationTracker> trackingManagerProvider, Provider<LocalStrings> resourcesProvider, Provider<AppModel> sessionManagerProvider, Provider<AccountService> apiServiceProvider, Provider<Navigator> busRegistryProvider, Provider<NotificationsListPresenter> presenterProvider, Provider<DataManager> dataRepositoryProvider, Provider<KeyValueStore> preferencesProvider) {  
      return new NotificationsFragmentMembersInjector(trackingManagerProvider, resourcesProvider, sessionManagerProvider, apiServiceProvider, busRegistryProvider, presenterProvider, dataRepositoryProvider, preferencesProvider);
  }

  @Override
  public void injectMembers(NotificationsFragment instance) {  
    // A null fragment fails with a NullPointerException before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Inherited fields are filled first, base fragment and then presenter fragment, before the
    // subclass's own fields, following the class hierarchy.
    BaseFragmentMembersInjector.injectTrackingManager(instance, trackingManagerProvider);
    BaseFragmentMembersInjector.injectStringProvider(instance, resourcesProvider);
    BaseFragmentMembersInjector.injectSessionManager(instance, sessionManagerProvider);
    BaseFragmentMembersInjector.injectServiceClient(instance, apiServiceProvider);
    BaseFragmentMembersInjector.injectBusRegistry(instance, busRegistryProvider);
    PresenterFragmentMembersInjector.injectPresenter(instance, presenterProvider);
    // resourcesProvider is read a second time here after injectStringProvider used it. Whether
    // both fields get the same instance depends on how the provider is scoped.
    instance.resources = resourcesProvider.get();
    instance.dataRepository = dataRepositoryProvider.get();
    instance.preferences = preferencesProvider.get();
  }
}
