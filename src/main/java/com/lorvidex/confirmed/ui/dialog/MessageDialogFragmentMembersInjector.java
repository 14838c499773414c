/*
 * Populates a MessageDialogFragment with the five dependencies declared by its base fragment:
 * location tracking, local strings, app model, account service and navigator. Each Provider is
 * stored once at construction. Whenever injectMembers is called, each Provider is handed, not
 * resolved, to the matching static method of BaseFragmentMembersInjector, so one injector can
 * serve many fragments.
 */
package com.lorvidex.confirmed.ui.dialog;

import com.lorvidex.confirmed.LocalStrings;
import com.lorvidex.confirmed.data.models.AppModel;
import com.lorvidex.confirmed.data.service.AccountService;
import com.lorvidex.confirmed.data.socket.Navigator;
import com.lorvidex.confirmed.data.location.LocationTracker;
import com.lorvidex.confirmed.ui.BaseFragmentMembersInjector;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class MessageDialogFragmentMembersInjector
    implements MembersInjector<MessageDialogFragment> {
  /**
   * Fields hold providers rather than instances; all five are final and set only in the
   * constructor.
   */
  private final Provider<LocationTracker> trackingManagerProvider;

  private final Provider<LocalStrings> stringProviderProvider;

  private final Provider<AppModel> modelProvider;

  private final Provider<AccountService> serviceProvider;

  private final Provider<Navigator> busRegistryProvider;

  public MessageDialogFragmentMembersInjector(
      Provider<LocationTracker> trackingManagerProvider,
      Provider<LocalStrings> stringProviderProvider,
      Provider<AppModel> modelProvider,
      Provider<AccountService> serviceProvider,
      Provider<Navigator> busRegistryProvider) {
    // These checks run only when the JVM has assertions enabled; otherwise a null provider is
    // stored unchanged.
    assert trackingManagerProvider != null;
    this.trackingManagerProvider = trackingManagerProvider;
    assert stringProviderProvider != null;
    this.stringProviderProvider = stringProviderProvider;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
    assert serviceProvider != null;
    this.serviceProvider = serviceProvider;
    assert busRegistryProvider != null;
    this.busRegistryProvider = busRegistryProvider;
  }

  public static MembersInjector<MessageDialogFragment> create(
      Provider<LocationTracker> trackingManagerProvider,
      Provider<LocalStrings> stringProviderProvider,
      Provider<AppModel> modelProvider,
      Provider<AccountService> serviceProvider,
      Provider<Navigator> busRegistryProvider) {
    // Each call to create builds a separate injector over the same provider references.
    return new MessageDialogFragmentMembersInjector(
        trackingManagerProvider, stringProviderProvider, modelProvider, serviceProvider, busRegistryProvider);
  }

  @Override
  public void injectMembers(MessageDialogFragment instance) {
    // Rejecting a null fragment up front keeps the helpers below from receiving it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The helpers run in this fixed order; how often each provider's get is called is decided
    // inside those helpers.
    BaseFragmentMembersInjector.injectTrackingManager(instance, trackingManagerProvider);
    BaseFragmentMembersInjector.injectStringProvider(instance, stringProviderProvider);
    BaseFragmentMembersInjector.injectSessionManager(instance, modelProvider);
    BaseFragmentMembersInjector.injectServiceClient(instance, serviceProvider);
    BaseFragmentMembersInjector.injectBusRegistry(instance, busRegistryProvider);
  }
}
