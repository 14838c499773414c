package com.lorvidex.confirmed.data;

import com.lorvidex.confirmed.data.cache2.JoinedEventsDao;
import com.lorvidex.confirmed.ApplicationStateTracker;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory that builds a new SocketDataManager on every get(), reading both providers each
 * time.
 */
public final class SocketDataManagerFactory implements Factory<SocketDataManager> {
  private final Provider<JoinedEventsDao> dataManagerProvider;

  private final Provider<ApplicationStateTracker> utilsProvider;

  /**
   * The asserts run only when assertions are enabled; otherwise a null provider fails later,
   * inside get().
   */
  public SocketDataManagerFactory(
      Provider<JoinedEventsDao> dataManagerProvider, Provider<ApplicationStateTracker> utilsProvider) {
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
    assert utilsProvider != null;
    this.utilsProvider = utilsProvider;
  }

  @Override
  public SocketDataManager get() {
    return new SocketDataManager(dataManagerProvider.get(), utilsProvider.get());
  }

  public static Factory<SocketDataManager> create(
      Provider<JoinedEventsDao> dataManagerProvider, Provider<ApplicationStateTracker> utilsProvider) {
    return new SocketDataManagerFactory(dataManagerProvider, utilsProvider);
  }
}
