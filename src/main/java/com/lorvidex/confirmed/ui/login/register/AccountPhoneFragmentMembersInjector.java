package com.lorvidex.confirmed.ui.login.register;

import com.lorvidex.confirmed.LocalStrings;
import com.lorvidex.confirmed.data.models.AppModel;
import com.lorvidex.confirmed.data.service.AccountService;
import com.lorvidex.confirmed.data.socket.Navigator;
import com.lorvidex.confirmed.data.tracking.TrackingManager;
import com.lorvidex.confirmed.ui.BaseFragmentMembersInjector;
import com.lorvidex.confirmed.ui.PresenterFragmentMembersInjector;

/**
 * Injects AccountPhoneFragment: the base fragment fields first, then its presenter.
 */
public final class AccountPhoneFragmentMembersInjector implements dagger.b<AccountPhoneFragment> {
  private final javax.a.a_2<TrackingManager> dataProvider;

  private final javax.a.a_2<LocalStrings> resourcesProvider;

  private final javax.a.a_2<AppModel> modelProvider;

  private final javax.a.a_2<AccountService> serviceProvider;

  private final javax.a.a_2<Navigator> accountProvider;

  private final javax.a.a_2<AccountPhonePresenter> presenterProvider;

  public AccountPhoneFragmentMembersInjector(
      javax.a.a_2<TrackingManager> dataProvider,
      javax.a.a_2<LocalStrings> resourcesProvider,
      javax.a.a_2<AppModel> modelProvider,
      javax.a.a_2<AccountService> serviceProvider,
      javax.a.a_2<Navigator> accountProvider,
      javax.a.a_2<AccountPhonePresenter> presenterProvider) {    
      // These checks run only when assertions are enabled, so a null provider can otherwise be
      // stored silently.
      assert dataProvider != null;
    this.dataProvider = dataProvider;    
    assert resourcesProvider != null;
    this.resourcesProvider = resourcesProvider;    
    assert modelProvider != null;
    this.modelProvider = modelProvider;    
    assert serviceProvider != null;
    this.serviceProvider = serviceProvider;    
    assert accountProvider != null;
    this.accountProvider = accountProvider;    
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static dagger.b<AccountPhoneFragment> create(
      javax.a.a_2<TrackingManager> dataProvider,
      javax.a.a_2<LocalStrings> resourcesProvider,
      javax.a.a_2<AppModel> modelProvider,
      javax.a.a_2<AccountService> serviceProvider,
      javax.a.a_2<Navigator> accountProvider,
      javax.a.a_2<AccountPhonePresenter> presenterProvider) {    return new AccountPhoneFragmentMembersInjector(
        dataProvider, resourcesProvider, modelProvider, serviceProvider, accountProvider, presenterProvider);
  }

  @Override
  public void a(AccountPhoneFragment instance) {
    // A null instance fails at once with a clear message.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Provider names differ from what they supply. dataProvider supplies the TrackingManager,
    // modelProvider the session manager AppModel, and accountProvider the Navigator for the bus
    // registry.
    BaseFragmentMembersInjector.injectTrackingManager(instance, dataProvider);
    BaseFragmentMembersInjector.injectStringProvider(instance, resourcesProvider);
    BaseFragmentMembersInjector.injectSessionManager(instance, modelProvider);
    BaseFragmentMembersInjector.injectServiceClient(instance, serviceProvider);
    BaseFragmentMembersInjector.injectBusRegistry(instance, accountProvider);
    // The presenter is injected last, after all base fragment fields are in place.
    PresenterFragmentMembersInjector.injectPresenter(instance, presenterProvider);
  }
}
