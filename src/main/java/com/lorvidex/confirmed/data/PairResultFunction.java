/*
 * Passes each incoming Pair with the captured InboxMessage to InboxRepository.applyEvent and
 * returns its result. Input that is not a Pair fails the cast.
 */
package com.lorvidex.confirmed.data;

import android.util.Pair;

import com.lorvidex.confirmed.data.models.InboxMessage;

import io.reactivex.functions.Function;

final class PairResultFunction implements Function {
  private final InboxMessage model;

  private PairResultFunction(InboxMessage model) {
    this.model = model;
  }

  public static Function create(InboxMessage model) {
    return new PairResultFunction(model);
  }

  @Override public Object apply(Object object) throws Exception {
    return InboxRepository.applyEvent(model, (Pair) object);
  }
}
