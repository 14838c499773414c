package com.lorvidex.confirmed.ui.dialog.rate;

import com.lorvidex.confirmed.LocalStrings;
import com.lorvidex.confirmed.data.models.AppModel;
import com.lorvidex.confirmed.data.service.AccountService;
import com.lorvidex.confirmed.data.socket.Navigator;
import com.lorvidex.confirmed.data.location.LocationTracker;
import com.lorvidex.confirmed.ui.BaseFragmentMembersInjector;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Sets the five BaseFragment members of RateDialogFragment. Nothing declared on the fragment class
 * itself is injected here.
 */
public final class RateDialogFragmentMembersInjector
    implements MembersInjector<RateDialogActivity.RateDialogFragment> {
  private final Provider<LocationTracker> repositoryProvider;

  private final Provider<LocalStrings> sessionProvider;

  private final Provider<AppModel> modelProvider;

  private final Provider<AccountService> serviceProvider;

  private final Provider<Navigator> resourcesProvider;

  public RateDialogFragmentMembersInjector(
      Provider<LocationTracker> repositoryProvider,
      Provider<LocalStrings> sessionProvider,
      Provider<AppModel> modelProvider,
      Provider<AccountService> serviceProvider,
      Provider<Navigator> resourcesProvider) {
    // Each assert runs only with assertions enabled. Without them, a null provider is stored
    // unchecked.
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

  public static MembersInjector<RateDialogActivity.RateDialogFragment> create(
      Provider<LocationTracker> repositoryProvider,
      Provider<LocalStrings> sessionProvider,
      Provider<AppModel> modelProvider,
      Provider<AccountService> serviceProvider,
      Provider<Navigator> resourcesProvider) {
    return new RateDialogFragmentMembersInjector(
        repositoryProvider, sessionProvider, modelProvider, serviceProvider, resourcesProvider);
  }

  @Override
  public void injectMembers(RateDialogActivity.RateDialogFragment instance) {
    // Null is rejected before any member is set, so nothing is half-injected.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is matched to its member by the called method, not by its field name. For
    // example, the AppModel provider feeds injectSessionManager.
    BaseFragmentMembersInjector.injectTrackingManager(instance, repositoryProvider);
    BaseFragmentMembersInjector.injectStringProvider(instance, sessionProvider);
    BaseFragmentMembersInjector.injectSessionManager(instance, modelProvider);
    BaseFragmentMembersInjector.injectServiceClient(instance, serviceProvider);
    BaseFragmentMembersInjector.injectBusRegistry(instance, resourcesProvider);
  }
}
