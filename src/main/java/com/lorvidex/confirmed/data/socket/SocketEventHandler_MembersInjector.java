/*
 * Dagger members injector that sets a SocketEventHandler's connection and reservationService
 * fields from two providers, calling each provider again on every injectMembers call. It sets no
 * subclass fields; ReleaseOpenHandler has its own injector that covers these two fields plus
 * captchaStore.
 */
package com.lorvidex.confirmed.data.socket;

import com.lorvidex.confirmed.data.cache2.JoinedEventsDao;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class SocketEventHandler_MembersInjector implements MembersInjector<SocketEventHandler> {
  private final Provider<Navigator> socketProvider;
  private final Provider<JoinedEventsDao> serviceProvider;

  public SocketEventHandler_MembersInjector(Provider<Navigator> socketProvider,
      Provider<JoinedEventsDao> serviceProvider) {
    assert socketProvider != null;
    this.socketProvider = socketProvider;
    assert serviceProvider != null;
    this.serviceProvider = serviceProvider;
  }

  public static MembersInjector<SocketEventHandler> create(Provider<Navigator> socketProvider,
      Provider<JoinedEventsDao> serviceProvider) {
    return new SocketEventHandler_MembersInjector(socketProvider, serviceProvider);
  }

  @Override
  public void injectMembers(SocketEventHandler instance) {
    // A null instance fails at once with a clear message rather than at the first field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.connection = socketProvider.get();
    instance.reservationService = serviceProvider.get();
  }
}
