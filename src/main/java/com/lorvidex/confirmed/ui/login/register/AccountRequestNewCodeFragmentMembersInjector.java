package com.lorvidex.confirmed.ui.login.register;

import com.lorvidex.confirmed.LocalStrings;
import com.lorvidex.confirmed.data.location.LocationTracker;
import com.lorvidex.confirmed.data.models.AppModel;
import com.lorvidex.confirmed.data.socket.Navigator;
import com.lorvidex.confirmed.data.service.AccountService;
import com.lorvidex.confirmed.ui.BaseFragmentMembersInjector;
import com.lorvidex.confirmed.ui.PresenterFragmentMembersInjector;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Fills the fragment's fields from six providers; every injection reads each provider again rather
 * than reusing earlier values.
 */
public final class AccountRequestNewCodeFragmentMembersInjector implements MembersInjector<AccountRequestNewCodeFragment> {
  private final Provider<LocationTracker> sessionProvider;

  private final Provider<LocalStrings> appProvider;

  private final Provider<AppModel> accountManagerProvider;

  private final Provider<AccountService> serviceProvider;

  private final Provider<Navigator> navigatorProvider;

  private final Provider<AccountRequestNewCodePresenter> presenterProvider;

  public AccountRequestNewCodeFragmentMembersInjector(
      Provider<LocationTracker> sessionProvider,
      Provider<LocalStrings> appProvider,
      Provider<AppModel> accountManagerProvider,
      Provider<AccountService> serviceProvider,
      Provider<Navigator> navigatorProvider,
      Provider<AccountRequestNewCodePresenter> presenterProvider) {
    assert sessionProvider != null;
    this.sessionProvider = sessionProvider;
    assert appProvider != null;
    this.appProvider = appProvider;
    assert accountManagerProvider != null;
    this.accountManagerProvider = accountManagerProvider;
    assert serviceProvider != null;
    this.serviceProvider = serviceProvider;
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<AccountRequestNewCodeFragment> create(
      Provider<LocationTracker> sessionProvider,
      Provider<LocalStrings> appProvider,
      Provider<AppModel> accountManagerProvider,
      Provider<AccountService> serviceProvider,
      Provider<Navigator> navigatorProvider,
      Provider<AccountRequestNewCodePresenter> presenterProvider) {
    return new AccountRequestNewCodeFragmentMembersInjector(
      sessionProvider,
      appProvider,
      accountManagerProvider,
      serviceProvider,
      navigatorProvider,
      presenterProvider);
  }

  @Override
  public void injectMembers(AccountRequestNewCodeFragment instance) {
    // Null is rejected before any provider is read, so a failed call leaves no partial injection.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Provider names differ from their types: sessionProvider supplies the LocationTracker and
    // accountManagerProvider supplies the AppModel.
    BaseFragmentMembersInjector.injectTrackingManager(instance, sessionProvider);
    BaseFragmentMembersInjector.injectStringProvider(instance, appProvider);
    BaseFragmentMembersInjector.injectSessionManager(instance, accountManagerProvider);
    BaseFragmentMembersInjector.injectServiceClient(instance, serviceProvider);
    BaseFragmentMembersInjector.injectBusRegistry(instance, navigatorProvider);
    // The presenter is injected last, after all base-fragment fields are set.
    PresenterFragmentMembersInjector.injectPresenter(instance, presenterProvider);
  }
}
