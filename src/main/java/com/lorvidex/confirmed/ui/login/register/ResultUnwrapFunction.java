package com.lorvidex.confirmed.ui.login.register;

import com.lorvidex.confirmed.data.cache.CacheEntry;

import io.reactivex.functions.Function;

/**
 * Stateless shared instance that maps the saved sign-up result to an empty cache entry, as the
 * name and phone steps do.
 */
final class ResultUnwrapFunction implements Function {
  private static final ResultUnwrapFunction instance = new ResultUnwrapFunction();

  private ResultUnwrapFunction() {
  }

  public static Function getInstance() {
    return instance;
  }

  @Override
  public Object apply(Object wrapped) throws Exception {
    return new CacheEntry<>(null);
  }
}
