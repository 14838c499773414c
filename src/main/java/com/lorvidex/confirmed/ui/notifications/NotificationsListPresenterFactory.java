/*
 * Dagger factory that builds a new NotificationsListPresenter on every get call from the fragment
 * and DataManager providers. It runs the members injector on the new presenter before returning
 * it.
 */
package com.lorvidex.confirmed.ui.notifications;

import com.lorvidex.confirmed.data.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class NotificationsListPresenterFactory implements Factory<NotificationsListPresenter> {
  private final MembersInjector<NotificationsListPresenter> membersInjector;

  private final Provider<NotificationsFragment> fragmentProvider;

  private final Provider<DataManager> dataRepositoryProvider;

  /**
   * The asserts catch null providers only when assertions are enabled.
   */
  public NotificationsListPresenterFactory(MembersInjector<NotificationsListPresenter> membersInjector, Provider<NotificationsFragment> fragmentProvider, Provider<DataManager> dataRepositoryProvider) {  
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert fragmentProvider != null;
    this.fragmentProvider = fragmentProvider;
    assert dataRepositoryProvider != null;
    this.dataRepositoryProvider = dataRepositoryProvider;
  }

  @Override
  public NotificationsListPresenter get() {  
    return createPresenter();
  }

  public NotificationsListPresenter createPresenter() {
    // Constructor injection comes first. Then MembersInjectors.injectMembers fills any injected
    // fields and returns the same instance.
    return MembersInjectors.injectMembers(membersInjector, new NotificationsListPresenter(fragmentProvider.get(), dataRepositoryProvider.get()));
  }

  /**
   * Static creation entry point, equal to calling the constructor with the same three arguments.
   */
  public static Factory<NotificationsListPresenter> create(MembersInjector<NotificationsListPresenter> membersInjector, Provider<NotificationsFragment> fragmentProvider, Provider<DataManager> dataRepositoryProvider) {  
      return new NotificationsListPresenterFactory(membersInjector, fragmentProvider, dataRepositoryProvider);
  }
}
