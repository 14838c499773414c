/*
 * Rx Function that binds a ResourceRepository and passes each emitted item, cast to CacheEntry,
 * with that repository to CachedApi.saveToRepository, emitting its result; any other item type
 * throws ClassCastException.
 */
package com.lorvidex.confirmed.data.api;

import com.lorvidex.confirmed.data.cache.CacheEntry;
import com.lorvidex.confirmed.data.repository.ResourceRepository;

import io.reactivex.functions.Function;

final class DelegatingFunction implements Function {
  private final ResourceRepository repository;

  private DelegatingFunction(ResourceRepository repository) {
    this.repository = repository;
  }

  public static Function create(ResourceRepository repository) {
    return new DelegatingFunction(repository);
  }

  @Override public Object apply(Object o) throws Exception {
    return CachedApi.saveToRepository(repository, (CacheEntry) o);
  }
}
