/*
 * Builds AccountEmailPresenter instances. get() constructs a presenter from the fragment and
 * DataManager that the providers currently return. It then runs the members injector so
 * accountService is set before the presenter is returned. Every get() call makes a new presenter.
 */
package com.lorvidex.confirmed.ui.login;

import com.lorvidex.confirmed.data.DataManager;
import com.lorvidex.confirmed.ui.login.AccountEmailActivity.AccountEmailFragment;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class AccountEmailPresenterFactory implements Factory<AccountEmailPresenter> {
  private final MembersInjector<AccountEmailPresenter> membersInjector;

  private final Provider<AccountEmailFragment> fragmentProvider;

  private final Provider<DataManager> dataManagerProvider;

  public AccountEmailPresenterFactory(
      MembersInjector<AccountEmailPresenter> membersInjector,
      Provider<AccountEmailFragment> fragmentProvider,
      Provider<DataManager> dataManagerProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert fragmentProvider != null;
    this.fragmentProvider = fragmentProvider;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public AccountEmailPresenter get() {
    // The constructor runs first and field injection second. The loaders created in the
    // constructor read accountService only later, when a load runs.
    return MembersInjectors.injectMembers(
        membersInjector, new AccountEmailPresenter(fragmentProvider.get(), dataManagerProvider.get()));
  }

  public static Factory<AccountEmailPresenter> create(
      MembersInjector<AccountEmailPresenter> membersInjector,
      Provider<AccountEmailFragment> fragmentProvider,
      Provider<DataManager> dataManagerProvider) {
    return new AccountEmailPresenterFactory(membersInjector, fragmentProvider, dataManagerProvider);
  }
}
