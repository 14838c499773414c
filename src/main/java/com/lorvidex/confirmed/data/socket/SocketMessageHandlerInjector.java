/*
 * Dagger members injector that assigns SocketMessageHandler.connection from a Provider. Each
 * injectMembers call asks the provider again, so the provider alone decides whether handlers share
 * one Navigator.
 */
package com.lorvidex.confirmed.data.socket;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class SocketMessageHandlerInjector implements MembersInjector<SocketMessageHandler> {
  private final Provider<Navigator> connectionProvider;

  /**
   * The null check is an assert, so it is active only when assertions are enabled.
   */
  public SocketMessageHandlerInjector(Provider<Navigator> connectionProvider) {
    assert connectionProvider != null;
    this.connectionProvider = connectionProvider;
  }

  public static MembersInjector<SocketMessageHandler> create(
      Provider<Navigator> connectionProvider) {
    return new SocketMessageHandlerInjector(connectionProvider);
  }

  @Override
  public void injectMembers(SocketMessageHandler instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.connection = connectionProvider.get();
  }
}
