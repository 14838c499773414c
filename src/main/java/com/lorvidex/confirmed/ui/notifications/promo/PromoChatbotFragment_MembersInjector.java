/*
 * Injects the chatbot fragment. Five base-fragment dependencies go through the shared base
 * injector, and the presenter is assigned straight to the fragment's package-private field. The
 * constructor stores six providers, and create is a static shortcut for it. injectMembers reads
 * from the providers in a fixed order. Field names such as sessionManagerProvider do not match
 * their provider types, so the pairing is by parameter position.
 */
package com.lorvidex.confirmed.ui.notifications.promo;

import com.lorvidex.confirmed.LocalStrings;
import com.lorvidex.confirmed.data.location.LocationTracker;
import com.lorvidex.confirmed.data.models.AppModel;
import com.lorvidex.confirmed.data.service.AccountService;
import com.lorvidex.confirmed.data.socket.Navigator;
import com.lorvidex.confirmed.ui.BaseFragmentMembersInjector;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class PromoChatbotFragment_MembersInjector
    implements MembersInjector<PromoChatbotActivity.PromoChatbotFragment> {
  private final Provider<LocationTracker> trackingManagerProvider;

  private final Provider<LocalStrings> resourcesProvider;

  private final Provider<AppModel> sessionManagerProvider;

  private final Provider<AccountService> serviceProvider;

  private final Provider<Navigator> busRegistryProvider;

  private final Provider<PromoChatbotPresenter> presenterProvider;

  public PromoChatbotFragment_MembersInjector(
      Provider<LocationTracker> trackingManagerProvider,
      Provider<LocalStrings> resourcesProvider,
      Provider<AppModel> sessionManagerProvider,
      Provider<AccountService> serviceProvider,
      Provider<Navigator> busRegistryProvider,
      Provider<PromoChatbotPresenter> presenterProvider) {
    // Active only with assertions enabled; otherwise a null provider is stored and fails only when
    // injectMembers uses it.
    assert trackingManagerProvider != null;
    this.trackingManagerProvider = trackingManagerProvider;
    assert resourcesProvider != null;
    this.resourcesProvider = resourcesProvider;
    assert sessionManagerProvider != null;
    this.sessionManagerProvider = sessionManagerProvider;
    assert serviceProvider != null;
    this.serviceProvider = serviceProvider;
    assert busRegistryProvider != null;
    this.busRegistryProvider = busRegistryProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PromoChatbotActivity.PromoChatbotFragment> create(
      Provider<LocationTracker> trackingManagerProvider,
      Provider<LocalStrings> resourcesProvider,
      Provider<AppModel> sessionManagerProvider,
      Provider<AccountService> serviceProvider,
      Provider<Navigator> busRegistryProvider,
      Provider<PromoChatbotPresenter> presenterProvider) {
    return new PromoChatbotFragment_MembersInjector(
        trackingManagerProvider,
        resourcesProvider,
        sessionManagerProvider,
        serviceProvider,
        busRegistryProvider,
        presenterProvider);
  }

  @Override
  public void injectMembers(PromoChatbotActivity.PromoChatbotFragment instance) {
    // Fails fast with a clear message instead of passing null into the base injector.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class fields come first; providers are passed rather than values, so obtaining each
    // value is left to the base injector.
    BaseFragmentMembersInjector.injectTrackingManager(instance, trackingManagerProvider);
    BaseFragmentMembersInjector.injectStringProvider(instance, resourcesProvider);
    BaseFragmentMembersInjector.injectSessionManager(instance, sessionManagerProvider);
    BaseFragmentMembersInjector.injectServiceClient(instance, serviceProvider);
    BaseFragmentMembersInjector.injectBusRegistry(instance, busRegistryProvider);
    // Must happen before createContentView, which calls presenter.setView and would otherwise fail
    // on a null field.
    instance.presenter = presenterProvider.get();
  }
}
