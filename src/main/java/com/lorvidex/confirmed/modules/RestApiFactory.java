/*
 * Supplies RestApi by fetching a Gson and a KeyValueStore from their providers and passing both to
 * the held RetrofitModule on every get(). Two KeyValueStore factories exist in this package, so
 * which store arrives depends on the provider given to the constructor or create.
 */
package com.lorvidex.confirmed.modules;

import com.lorvidex.confirmed.data.retrofit.RestApi;
import com.lorvidex.confirmed.utils.prefs.KeyValueStore;
import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class RestApiFactory implements Factory<RestApi> {
  private final RetrofitModule module;

  private final Provider<Gson> gsonProvider;

  private final Provider<KeyValueStore> cacheProvider;

  public RestApiFactory(RetrofitModule module, Provider<Gson> gsonProvider,
      Provider<KeyValueStore> cacheProvider) { 
    assert module != null;
    this.module = module;
    assert gsonProvider != null;
    this.gsonProvider = gsonProvider;
    assert cacheProvider != null;
    this.cacheProvider = cacheProvider;
  }

  @Override
  public RestApi get() {
    // Java evaluates arguments left to right, so Gson is fetched before the store. If either
    // provider throws, provideRestApi never runs.
    return Preconditions.checkNotNull(
          module.provideRestApi(gsonProvider.get(), cacheProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RestApi> create(RetrofitModule module, Provider<Gson> gsonProvider,
      Provider<KeyValueStore> cacheProvider) {
    return new RestApiFactory(module, gsonProvider, cacheProvider);
  }
}
