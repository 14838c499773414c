/*
 * A stateless singleton Function that maps each CacheEntry in a stream to the value it holds.
 */
package com.lorvidex.confirmed.data.service;

import com.lorvidex.confirmed.data.cache.CacheEntry;

import io.reactivex.functions.Function;

final class TokenExtractor implements Function {
  private static final TokenExtractor INSTANCE = new TokenExtractor();

  private TokenExtractor() {
  }

  public static Function getInstance() {
    return INSTANCE;
  }

  @Override
  public Object apply(Object input) {
    // Fails with ClassCastException on other input.
    return ((CacheEntry) input).getValue();
  }
}
