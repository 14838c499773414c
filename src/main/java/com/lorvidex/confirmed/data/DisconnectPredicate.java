package com.lorvidex.confirmed.data;

import com.lorvidex.confirmed.data.events2.BaseEvent;

/**
 * Stateless shared matcher; an event matches when it is an IntegerEventWrapper (a refused join).
 */
final class DisconnectPredicate implements SocketCommandSingle.MessageMatcher {
  private static final DisconnectPredicate INSTANCE = new DisconnectPredicate();

  private DisconnectPredicate() {
  }

  public static SocketCommandSingle.MessageMatcher getInstance() {
    return INSTANCE;
  }

  @Override public boolean matches(BaseEvent event) {
    // A refused join answers with an integer error event.
        return event instanceof com.lorvidex.confirmed.data.events2.IntegerEventWrapper;
  }
}
