package com.lorvidex.confirmed.data;

import com.lorvidex.confirmed.data.events2.BaseEvent;

/**
 * Stateless shared matcher; an event matches when it is an EmptyEvent (a confirmed join).
 */
final class ConnectPredicate implements SocketCommandSingle.MessageMatcher {
  private static final ConnectPredicate INSTANCE = new ConnectPredicate();

  private ConnectPredicate() {
  }

  public static SocketCommandSingle.MessageMatcher getInstance() {
    return INSTANCE;
  }

  @Override public boolean matches(BaseEvent event) {
    // A confirmed join answers with an empty event.
        return event instanceof com.lorvidex.confirmed.data.events2.EmptyEvent;
  }
}
