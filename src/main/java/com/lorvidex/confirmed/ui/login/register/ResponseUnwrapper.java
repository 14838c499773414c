/*
 * Shared, stateless mapper that turns a CacheEntry into the value it holds; any other input type
 * fails the cast with ClassCastException.
 */
package com.lorvidex.confirmed.ui.login.register;

import com.lorvidex.confirmed.data.cache.CacheEntry;

import io.reactivex.functions.Function;

final class ResponseUnwrapper implements Function {
  private static final Function INSTANCE = new ResponseUnwrapper();

  private ResponseUnwrapper() {}

  public static Function getInstance() {
    return INSTANCE;
  }

  @Override
  public Object apply(Object t) {
    return ((CacheEntry) t).getValue();
  }
}
