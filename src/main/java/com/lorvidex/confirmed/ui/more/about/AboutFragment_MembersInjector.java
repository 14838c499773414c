/*
 * Fills the about fragment's injectable fields. injectMembers first sets the five base fragment
 * fields through the base fragment injector. It then sets the two fields the fragment declares
 * itself, resources and presenter. One LocalStrings provider feeds both the base string field and
 * the fragment's own resources field. This must run before the fragment's getTitle or
 * createContentView, because both use those fields.
 */
package com.lorvidex.confirmed.ui.more.about;

import com.lorvidex.confirmed.LocalStrings;
import com.lorvidex.confirmed.data.location.LocationTracker;
import com.lorvidex.confirmed.data.models.AppModel;
import com.lorvidex.confirmed.data.service.AccountService;
import com.lorvidex.confirmed.data.socket.Navigator;
import com.lorvidex.confirmed.ui.BaseFragmentMembersInjector;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class AboutFragment_MembersInjector implements MembersInjector<AboutActivity.AboutFragment> {
  private final Provider<LocationTracker> trackingManagerProvider;

  private final Provider<LocalStrings> resourcesProvider;

  private final Provider<AppModel> sessionManagerProvider;

  private final Provider<AccountService> serviceProvider;

  private final Provider<Navigator> busRegistryProvider;

  /**
   * Supplies the presenter that the fragment calls for its version text, its customer service text
   * and its clicks.
   */
  private final Provider<AboutPresenter> presenterProvider;

  public AboutFragment_MembersInjector(Provider<LocationTracker> trackingManagerProvider,
      Provider<LocalStrings> resourcesProvider,
      Provider<AppModel> sessionManagerProvider,
      Provider<AccountService> serviceProvider,
      Provider<Navigator> busRegistryProvider,
      Provider<AboutPresenter> presenterProvider) {
    // These are Java assertions only; with assertions disabled, a null provider is stored and
    // fails when it is first used.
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

  public static MembersInjector<AboutActivity.AboutFragment> create(
      Provider<LocationTracker> trackingManagerProvider,
      Provider<LocalStrings> resourcesProvider,
      Provider<AppModel> sessionManagerProvider,
      Provider<AccountService> serviceProvider,
      Provider<Navigator> busRegistryProvider,
      Provider<AboutPresenter> presenterProvider) {
    return new AboutFragment_MembersInjector(
        trackingManagerProvider,
        resourcesProvider,
        sessionManagerProvider,
        serviceProvider,
        busRegistryProvider,
        presenterProvider);
  }

  @Override
  public void injectMembers(AboutActivity.AboutFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base fragment fields are set before the subclass fields below.
    BaseFragmentMembersInjector.injectTrackingManager(instance, trackingManagerProvider);
    BaseFragmentMembersInjector.injectStringProvider(instance, resourcesProvider);
    BaseFragmentMembersInjector.injectSessionManager(instance, sessionManagerProvider);
    BaseFragmentMembersInjector.injectServiceClient(instance, serviceProvider);
    BaseFragmentMembersInjector.injectBusRegistry(instance, busRegistryProvider);
    // resourcesProvider is asked a second time here; whether the same LocalStrings comes back
    // depends on that provider's scope.
    instance.resources = resourcesProvider.get();
    // Each injection stores whatever the presenter provider returns at that moment.
    instance.presenter = presenterProvider.get();
  }
}
