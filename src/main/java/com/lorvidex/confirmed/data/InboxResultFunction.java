/*
 * Pairs each incoming CacheEntry with the captured InboxMessage through
 * InboxRepository.pairWithEvent. Any other input type fails the cast.
 */
package com.lorvidex.confirmed.data;

import com.lorvidex.confirmed.data.cache.CacheEntry;
import com.lorvidex.confirmed.data.models.InboxMessage;

import io.reactivex.functions.Function;

final class InboxResultFunction implements Function {
  private final InboxMessage model;

  private InboxResultFunction(InboxMessage model) {
    this.model = model;
  }

  public static Function create(InboxMessage model) {
    return new InboxResultFunction(model);
  }

  @Override public Object apply(Object object) throws Exception {
    return InboxRepository.pairWithEvent(model, (CacheEntry) object);
  }
}
