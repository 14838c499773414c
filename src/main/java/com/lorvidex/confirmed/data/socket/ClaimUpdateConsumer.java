package com.lorvidex.confirmed.data.socket;

import com.lorvidex.confirmed.data.domain.JoinedEvent;

import io.reactivex.functions.Consumer;

/**
 * Holds no state, so one shared instance serves every subscription; forwards to onEventAdded.
 */
final class ClaimUpdateConsumer implements Consumer {
  private static final ClaimUpdateConsumer instance = new ClaimUpdateConsumer();

  private ClaimUpdateConsumer() {
  }

  public static Consumer getInstance() {
    return instance;
  }

  @Override public void accept(Object o) throws Exception {
    CountdownReleaseHandler.onEventAdded((JoinedEvent) o);
  }
}
