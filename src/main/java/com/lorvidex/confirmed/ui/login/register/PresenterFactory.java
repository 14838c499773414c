/*
 * Builds a new AccountConfirmPresenter on every call to get(). It resolves the fragment, data
 * manager and account service from their providers and passes them to the constructor. It then
 * runs member injection on the new object and returns it.
 */
package com.lorvidex.confirmed.ui.login.register;

import com.lorvidex.confirmed.data.DataManager;
import com.lorvidex.confirmed.data.service.AccountService;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class PresenterFactory implements Factory<AccountConfirmPresenter> {
  private final MembersInjector<AccountConfirmPresenter> membersInjector;

  private final Provider<AccountConfirmFragment> fragmentProvider;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<AccountService> serviceProvider;

  public PresenterFactory(
      MembersInjector<AccountConfirmPresenter> membersInjector,
      Provider<AccountConfirmFragment> fragmentProvider,
      Provider<DataManager> dataManagerProvider,
      Provider<AccountService> serviceProvider) {
    // Asserts fire only when assertions are enabled; without them, null arguments are stored as
    // they are.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert fragmentProvider != null;
    this.fragmentProvider = fragmentProvider;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
    assert serviceProvider != null;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public AccountConfirmPresenter get() {
    // Constructor arguments are resolved first and member injection runs after construction, so
    // injected fields are not yet set inside the presenter's constructor.
    return MembersInjectors.injectMembers(
        membersInjector,
        new AccountConfirmPresenter(
            fragmentProvider.get(), dataManagerProvider.get(), serviceProvider.get()));
  }

  /**
   * Static entry point equivalent to the constructor.
   */
  public static Factory<AccountConfirmPresenter> create(
      MembersInjector<AccountConfirmPresenter> membersInjector,
      Provider<AccountConfirmFragment> fragmentProvider,
      Provider<DataManager> dataManagerProvider,
      Provider<AccountService> serviceProvider) {
    return new PresenterFactory(
        membersInjector, fragmentProvider, dataManagerProvider, serviceProvider);
  }
}
