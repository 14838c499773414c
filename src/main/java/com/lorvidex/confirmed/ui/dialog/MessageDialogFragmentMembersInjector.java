package com.lorvidex.confirmed.ui.dialog;

import com.lorvidex.confirmed.LocalStrings;
import com.lorvidex.confirmed.data.models.AppModel;
import com.lorvidex.confirmed.data.service.AccountService;
import com.lorvidex.confirmed.data.socket.Navigator;
import com.lorvidex.confirmed.data.location.LocationTracker;
import com.lorvidex.confirmed.ui.BaseFragmentMembersInjector;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Fills the five BaseFragment members of a MessageDialogFragment from its providers. No member
 * declared on the dialog class itself is set here.
 */
public final class MessageDialogFragmentMembersInjector
    implements MembersInjector<MessageDialogFragment> {
  private final Provider<LocationTracker> repositoryProvider;

  private final Provider<LocalStrings> sessionProvider;

  private final Provider<AppModel> modelProvider;

  private final Provider<AccountService> serviceProvider;

  private final Provider<Navigator> resourcesProvider;

  public MessageDialogFragmentMembersInjector(
      Provider<LocationTracker> repositoryProvider,
      Provider<LocalStrings> sessionProvider,
      Provider<AppModel> modelProvider,
      Provider<AccountService> serviceProvider,
      Provider<Navigator> resourcesProvider) {
    // assert only checks when assertions are enabled. Otherwise a null provider is stored as
    // given.
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
    assert sessionProvider != null;
    this.sessionProvider = sessionProvider;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
    assert serviceProvider != null;
    this.serviceProvider = serviceProvider;
    assert resourcesProvider != null;
    this.resourcesProvider = resourcesProvider;
  }

  public static MembersInjector<MessageDialogFragment> create(
      Provider<LocationTracker> repositoryProvider,
      Provider<LocalStrings> sessionProvider,
      Provider<AppModel> modelProvider,
      Provider<AccountService> serviceProvider,
      Provider<Navigator> resourcesProvider) {
    return new MessageDialogFragmentMembersInjector(
        repositoryProvider, sessionProvider, modelProvider, serviceProvider, resourcesProvider);
  }

  @Override
  public void injectMembers(MessageDialogFragment instance) {
    // Rejects null before any provider is read, so a failed call sets nothing.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each provider is paired with its member by the called method, not by its field name. For
    // example, the LocationTracker provider feeds injectTrackingManager.
    BaseFragmentMembersInjector.injectTrackingManager(instance, repositoryProvider);
    BaseFragmentMembersInjector.injectStringProvider(instance, sessionProvider);
    BaseFragmentMembersInjector.injectSessionManager(instance, modelProvider);
    BaseFragmentMembersInjector.injectServiceClient(instance, serviceProvider);
    BaseFragmentMembersInjector.injectBusRegistry(instance, resourcesProvider);
  }
}
