/*
 * Builds MorePresenter instances for Dagger. get() takes a fragment, a data manager, an account
 * service and a string source from the stored providers. It passes them to the presenter
 * constructor in that order, then runs the members injector on the new object. The static create
 * method wires the five dependencies in.
 */
package com.lorvidex.confirmed.ui.more;

import com.lorvidex.confirmed.LocalStrings;
import com.lorvidex.confirmed.data.DataManager;
import com.lorvidex.confirmed.data.service.AccountService;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class MorePresenter_Factory implements Factory<MorePresenter> {
  /**
   * Holds a members injector, not a provider. It fills the presenter's injectable fields after the
   * constructor has run.
   */
  private final MembersInjector<MorePresenter> presenterProvider;

  private final Provider<MoreFragment> fragmentProvider;

  private final Provider<DataManager> repositoryProvider;

  private final Provider<AccountService> serviceProvider;

  private final Provider<LocalStrings> resourcesProvider;

  public MorePresenter_Factory(MembersInjector<MorePresenter> presenterProvider,
      Provider<MoreFragment> fragmentProvider,
      Provider<DataManager> repositoryProvider,
      Provider<AccountService> serviceProvider,
      Provider<LocalStrings> resourcesProvider) {
    // These null checks are Java assertions, so they only fire when assertions are enabled in the
    // running VM.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert fragmentProvider != null;
    this.fragmentProvider = fragmentProvider;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
    assert serviceProvider != null;
    this.serviceProvider = serviceProvider;
    assert resourcesProvider != null;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public MorePresenter get() {
    // Each call builds a fresh presenter, and the argument order must match the MorePresenter
    // constructor.
    return MembersInjectors.injectMembers(presenterProvider,
        new MorePresenter(
            fragmentProvider.get(), repositoryProvider.get(), serviceProvider.get(), resourcesProvider.get()));
  }

  public static Factory<MorePresenter> create(MembersInjector<MorePresenter> presenterProvider,
      Provider<MoreFragment> fragmentProvider,
      Provider<DataManager> repositoryProvider,
      Provider<AccountService> serviceProvider,
      Provider<LocalStrings> resourcesProvider) {
    return new MorePresenter_Factory(
        presenterProvider, fragmentProvider, repositoryProvider, serviceProvider, resourcesProvider);
  }
}
