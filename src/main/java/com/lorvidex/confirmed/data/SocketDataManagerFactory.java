/*
 * Makes a new SocketDataManager on every get call. It takes a JoinedEventsDao and an
 * ApplicationStateTracker from their providers at that moment and passes them in that order;
 * nothing is cached between calls.
 */
package com.lorvidex.confirmed.data;

import com.lorvidex.confirmed.data.cache2.JoinedEventsDao;
import com.lorvidex.confirmed.ApplicationStateTracker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SocketDataManagerFactory implements Factory<SocketDataManager> {
  private final Provider<JoinedEventsDao> repositoryProvider;

  private final Provider<ApplicationStateTracker> foregroundCheckerProvider;

  public SocketDataManagerFactory(
      Provider<JoinedEventsDao> repositoryProvider, Provider<ApplicationStateTracker> foregroundCheckerProvider) {
    // These asserts run only when assertions are enabled; otherwise a null provider is stored and
    // fails with NullPointerException on the first get.
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
    assert foregroundCheckerProvider != null;
    this.foregroundCheckerProvider = foregroundCheckerProvider;
  }

  @Override
  public SocketDataManager get() {
    return new SocketDataManager(repositoryProvider.get(), foregroundCheckerProvider.get());
  }

  public static Factory<SocketDataManager> create(
      Provider<JoinedEventsDao> repositoryProvider, Provider<ApplicationStateTracker> foregroundCheckerProvider) {
    return new SocketDataManagerFactory(repositoryProvider, foregroundCheckerProvider);
  }
}
