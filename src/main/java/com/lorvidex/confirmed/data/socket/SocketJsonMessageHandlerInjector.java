/*
 * Dagger members injector that fills SocketJsonMessageHandler's gson field from a Provider. Each
 * injectMembers call asks the provider again, so the provider alone decides whether handlers share
 * one Gson.
 */
package com.lorvidex.confirmed.data.socket;

import com.google.gson.Gson;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class SocketJsonMessageHandlerInjector implements MembersInjector<SocketJsonMessageHandler> {
  private final Provider<Gson> gsonProvider;

  public SocketJsonMessageHandlerInjector(Provider<Gson> gsonProvider) {
    assert gsonProvider != null;
    this.gsonProvider = gsonProvider;
  }

  public static MembersInjector<SocketJsonMessageHandler> create(
      Provider<Gson> gsonProvider) {
    return new SocketJsonMessageHandlerInjector(gsonProvider);
  }

  @Override
  public void injectMembers(SocketJsonMessageHandler instance) {
    // A null target is rejected with a NullPointerException before the provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.gson = gsonProvider.get();
  }

}
