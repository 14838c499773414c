/*
 * Fills the info screen fragment's injectable fields. injectMembers rejects a null target and sets
 * the five base fragment fields through the shared base injector. It then sets the fragment's own
 * strings and markdownStrings. Two separate LocalStrings providers are kept. One feeds both the
 * base string field and strings, and the other feeds markdownStrings, so the body text can come
 * from a different string source than the title.
 */
package com.lorvidex.confirmed.ui.more.privacy;

import com.lorvidex.confirmed.LocalStrings;
import com.lorvidex.confirmed.data.location.LocationTracker;
import com.lorvidex.confirmed.data.models.AppModel;
import com.lorvidex.confirmed.data.service.AccountService;
import com.lorvidex.confirmed.data.socket.Navigator;
import com.lorvidex.confirmed.ui.BaseFragmentMembersInjector;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class InfoScreenFragment_MembersInjector implements MembersInjector<InfoScreenFragment> {
  private final Provider<LocationTracker> trackingManagerProvider;

  private final Provider<LocalStrings> resourcesProvider;

  private final Provider<AppModel> sessionManagerProvider;

  private final Provider<AccountService> serviceProvider;

  private final Provider<Navigator> busRegistryProvider;

  /**
   * A second LocalStrings source, used only to look up the markdown body.
   */
  private final Provider<LocalStrings> markdownStringsProvider;

  public InfoScreenFragment_MembersInjector(Provider<LocationTracker> trackingManagerProvider,
      Provider<LocalStrings> resourcesProvider,
      Provider<AppModel> sessionManagerProvider,
      Provider<AccountService> serviceProvider,
      Provider<Navigator> busRegistryProvider,
      Provider<LocalStrings> markdownStringsProvider) {
    // These are assertions only; with them disabled, a null provider is stored and fails when it
    // is first used.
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
    assert markdownStringsProvider != null;
    this.markdownStringsProvider = markdownStringsProvider;
  }

  public static MembersInjector<InfoScreenFragment> create(Provider<LocationTracker> trackingManagerProvider,
      Provider<LocalStrings> resourcesProvider,
      Provider<AppModel> sessionManagerProvider,
      Provider<AccountService> serviceProvider,
      Provider<Navigator> busRegistryProvider,
      Provider<LocalStrings> markdownStringsProvider) {
    return new InfoScreenFragment_MembersInjector(
        trackingManagerProvider,
        resourcesProvider,
        sessionManagerProvider,
        serviceProvider,
        busRegistryProvider,
        markdownStringsProvider);
  }

  @Override
  public void injectMembers(InfoScreenFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base fragment fields go first, then the subclass fields below.
    BaseFragmentMembersInjector.injectTrackingManager(instance, trackingManagerProvider);
    BaseFragmentMembersInjector.injectStringProvider(instance, resourcesProvider);
    BaseFragmentMembersInjector.injectSessionManager(instance, sessionManagerProvider);
    BaseFragmentMembersInjector.injectServiceClient(instance, serviceProvider);
    BaseFragmentMembersInjector.injectBusRegistry(instance, busRegistryProvider);
    // resourcesProvider is asked again, so whether strings is the same object as the base field
    // depends on that provider's scope.
    instance.strings = resourcesProvider.get();
    // Must be set before onViewCreated, which reads markdownStrings to load the body.
    instance.markdownStrings = markdownStringsProvider.get();
  }
}
