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
 * Sets the five BaseFragment members of a SizeRangeConfirmDialogFragment. It injects nothing
 * declared on the dialog itself.
 */
public final class SizeRangeConfirmDialogFragmentMembersInjector
    implements MembersInjector<SizeRangeConfirmDialogFragment> {
  private final Provider<LocationTracker> repositoryProvider;

  private final Provider<LocalStrings> sessionProvider;

  private final Provider<AppModel> modelProvider;

  private final Provider<AccountService> serviceProvider;

  private final Provider<Navigator> resourcesProvider;

  public SizeRangeConfirmDialogFragmentMembersInjector(
      Provider<LocationTracker> repositoryProvider,
      Provider<LocalStrings> sessionProvider,
      Provider<AppModel> modelProvider,
      Provider<AccountService> serviceProvider,
      Provider<Navigator> resourcesProvider) {
    // These asserts check only when assertions are enabled. Otherwise a null provider is kept as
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

  public static MembersInjector<SizeRangeConfirmDialogFragment> create(
      Provider<LocationTracker> repositoryProvider,
      Provider<LocalStrings> sessionProvider,
      Provider<AppModel> modelProvider,
      Provider<AccountService> serviceProvider,
      Provider<Navigator> resourcesProvider) {
    return new SizeRangeConfirmDialogFragmentMembersInjector(
        repositoryProvider, sessionProvider, modelProvider, serviceProvider, resourcesProvider);
  }

  @Override
  public void injectMembers(SizeRangeConfirmDialogFragment instance) {
    // Null is rejected up front, so no instance is left half-injected.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Pairing follows the called method, not the field name. The LocationTracker provider goes to
    // injectTrackingManager, and the AppModel one to injectSessionManager.
    BaseFragmentMembersInjector.injectTrackingManager(instance, repositoryProvider);
    BaseFragmentMembersInjector.injectStringProvider(instance, sessionProvider);
    BaseFragmentMembersInjector.injectSessionManager(instance, modelProvider);
    BaseFragmentMembersInjector.injectServiceClient(instance, serviceProvider);
    BaseFragmentMembersInjector.injectBusRegistry(instance, resourcesProvider);
  }
}
