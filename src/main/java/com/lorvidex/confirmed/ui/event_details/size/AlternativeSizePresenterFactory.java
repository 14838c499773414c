/*
 * Dagger factory for AlternativeSizePresenter. get and newInstance each pull a fragment, a
 * DataManager and a SocketDataManager from their providers and call the package-private
 * constructor. They then run the members injector on the new presenter and return it. Every call
 * builds a fresh presenter; nothing is cached here.
 */
package com.lorvidex.confirmed.ui.event_details.size;

import com.lorvidex.confirmed.data.DataManager;
import com.lorvidex.confirmed.data.SocketDataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class AlternativeSizePresenterFactory implements Factory<AlternativeSizePresenter> {
  /**
   * Runs on each new presenter after its constructor has finished.
   */
  private final MembersInjector<AlternativeSizePresenter> membersInjector;
  private final Provider<AlternativeSizeFragment> fragmentProvider;
  private final Provider<DataManager> dataManagerProvider;
  private final Provider<SocketDataManager> socketManagerProvider;

  public AlternativeSizePresenterFactory(
    MembersInjector<AlternativeSizePresenter> membersInjector,
    Provider<AlternativeSizeFragment> fragmentProvider,
    Provider<DataManager> dataManagerProvider,
    Provider<SocketDataManager> socketManagerProvider) {
    // Each provider is checked only when assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert fragmentProvider != null;
    this.fragmentProvider = fragmentProvider;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
    assert socketManagerProvider != null;
    this.socketManagerProvider = socketManagerProvider;
  }

  @Override
  public AlternativeSizePresenter get() {
    // Delegates to newInstance, so both entry points behave the same.
    return newInstance();
  }

  public AlternativeSizePresenter newInstance() {
    // Members are injected after the constructor runs, so strings is still null inside the
    // constructor.
    return MembersInjectors.injectMembers(
      membersInjector, new AlternativeSizePresenter(fragmentProvider.get(), dataManagerProvider.get(), socketManagerProvider.get()));
  }

  /**
   * Static counterpart of the constructor, with the same argument order.
   */
  public static Factory<AlternativeSizePresenter> create(
    MembersInjector<AlternativeSizePresenter> membersInjector,
    Provider<AlternativeSizeFragment> fragmentProvider,
    Provider<DataManager> dataManagerProvider,
    Provider<SocketDataManager> socketManagerProvider) {
    return new AlternativeSizePresenterFactory(membersInjector, fragmentProvider, dataManagerProvider, socketManagerProvider);
  }
}
