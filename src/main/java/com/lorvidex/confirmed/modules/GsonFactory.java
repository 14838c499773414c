/*
 * Shares one stateless factory instance whose get() builds a fresh Gson through
 * DataProviders.provideGson each time, so calls return distinct but identically configured
 * objects.
 */
package com.lorvidex.confirmed.modules;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GsonFactory implements Factory<Gson> {
  private static final GsonFactory INSTANCE = new GsonFactory();

  @Override
  public Gson get() {
    return Preconditions.checkNotNull(DataProviders.provideGson(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Gson> create() {
    return INSTANCE;
  }
}
