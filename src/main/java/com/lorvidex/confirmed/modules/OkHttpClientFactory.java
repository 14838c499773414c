/*
 * Shares one stateless factory instance whose get() builds a new certificate-pinned OkHttpClient
 * through CoreProviders each time, so each call yields a separate client.
 */
package com.lorvidex.confirmed.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import okhttp3.OkHttpClient;

public final class OkHttpClientFactory implements Factory<OkHttpClient> {
  private static final OkHttpClientFactory INSTANCE = new OkHttpClientFactory();

  @Override
  public OkHttpClient get() {
    return Preconditions.checkNotNull(CoreProviders.provideOkHttpClient(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OkHttpClient> create() {
    return INSTANCE;
  }
}
