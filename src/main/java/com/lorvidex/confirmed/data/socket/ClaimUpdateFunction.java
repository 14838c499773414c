package com.lorvidex.confirmed.data.socket;

import com.lorvidex.confirmed.data.domain.JoinedEvent;
import com.lorvidex.confirmed.data.domain.socket.event.ReleaseCountdownEventMessage;

import io.reactivex.functions.Function;

/**
 * Rx Function binding a handler and a release-countdown message; each JoinedEvent goes to
 * CountdownReleaseHandler.updateEventLocation, and other inputs fail the cast.
 */
final class ClaimUpdateFunction implements Function {
  private final CountdownReleaseHandler handler;
  private final ReleaseCountdownEventMessage message;

  private ClaimUpdateFunction(CountdownReleaseHandler handler,
      ReleaseCountdownEventMessage message) {
    this.handler = handler;
    this.message = message;
  }

  public static Function create(CountdownReleaseHandler handler,
      ReleaseCountdownEventMessage message) {
    return new ClaimUpdateFunction(handler, message);
  }

  @Override public Object apply(Object o) throws Exception {
    return CountdownReleaseHandler.updateEventLocation(handler, message, (JoinedEvent) o);
  }
}
