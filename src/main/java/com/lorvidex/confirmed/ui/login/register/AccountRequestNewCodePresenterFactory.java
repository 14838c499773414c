/*
 * Supplies AccountRequestNewCodePresenter instances to the dependency graph. Each get() reads the
 * fragment, DataManager, AppModel and AccountService from their providers and constructs a
 * presenter with them in that order. It then runs the members injector on the presenter before
 * returning it. Nothing is cached, so every call yields a new presenter.
 */
package com.lorvidex.confirmed.ui.login.register;

import com.lorvidex.confirmed.data.DataManager;
import com.lorvidex.confirmed.data.models.AppModel;
import com.lorvidex.confirmed.data.service.AccountService;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class AccountRequestNewCodePresenterFactory implements Factory<AccountRequestNewCodePresenter> {
  private final MembersInjector<AccountRequestNewCodePresenter> membersInjector;

  private final Provider<AccountRequestNewCodeFragment> fragmentProvider;

  private final Provider<DataManager> accountManagerProvider;

  private final Provider<AppModel> dataModelProvider;

  private final Provider<AccountService> serviceProvider;

  public AccountRequestNewCodePresenterFactory(
      MembersInjector<AccountRequestNewCodePresenter> membersInjector,
      Provider<AccountRequestNewCodeFragment> fragmentProvider,
      Provider<DataManager> accountManagerProvider,
      Provider<AppModel> dataModelProvider,
      Provider<AccountService> serviceProvider) {
    // These asserts guard against null providers only when Java assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert fragmentProvider != null;
    this.fragmentProvider = fragmentProvider;
    assert accountManagerProvider != null;
    this.accountManagerProvider = accountManagerProvider;
    assert dataModelProvider != null;
    this.dataModelProvider = dataModelProvider;
    assert serviceProvider != null;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public AccountRequestNewCodePresenter get() {
    // get() satisfies the Factory contract and delegates, so get() and createPresenter build
    // presenters the same way.
    return createPresenter();
  }

  public AccountRequestNewCodePresenter createPresenter() {
    // The constructor runs first with values taken from the providers at this moment.
    // injectMembers then fills injected fields on the finished object and returns that same
    // object.
    return MembersInjectors.injectMembers(
      membersInjector,
      new AccountRequestNewCodePresenter(
            fragmentProvider.get(),
            accountManagerProvider.get(),
            dataModelProvider.get(),
            serviceProvider.get()));
  }

  public static Factory<AccountRequestNewCodePresenter> create(
      MembersInjector<AccountRequestNewCodePresenter> membersInjector,
      Provider<AccountRequestNewCodeFragment> fragmentProvider,
      Provider<DataManager> accountManagerProvider,
      Provider<AppModel> dataModelProvider,
      Provider<AccountService> serviceProvider) {
    return
        new AccountRequestNewCodePresenterFactory(
            membersInjector,
            fragmentProvider,
            accountManagerProvider,
            dataModelProvider,
            serviceProvider);
  }
}
