package com.lorvidex.confirmed.data.socket;

import io.reactivex.functions.Consumer;

/**
 * Shared stateless error callback; the item must be a Throwable, which goes to onEventAddError.
 */
final class ClaimUpdateErrorConsumer implements Consumer {
  private static final ClaimUpdateErrorConsumer instance = new ClaimUpdateErrorConsumer();

  private ClaimUpdateErrorConsumer() {
  }

  public static Consumer getInstance() {
    return instance;
  }

  @Override public void accept(Object o) throws Exception {
    CountdownReleaseHandler.onEventAddError((Throwable) o);
  }
}
