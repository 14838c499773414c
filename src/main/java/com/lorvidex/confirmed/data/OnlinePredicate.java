package com.lorvidex.confirmed.data;

import com.lorvidex.confirmed.data.events2.BaseEvent;

/**
 * Stateless shared matcher; an event matches when it is a JoinedEventHolder (any reservation).
 */
final class OnlinePredicate implements SocketCommandSingle.MessageMatcher {
  private static final OnlinePredicate INSTANCE = new OnlinePredicate();

  private OnlinePredicate() {
  }

  public static SocketCommandSingle.MessageMatcher getInstance() {
    return INSTANCE;
  }

  @Override public boolean matches(BaseEvent event) {
    // Any reservation counts as a successful claim, whatever its location.
        return event instanceof com.lorvidex.confirmed.data.events2.JoinedEventHolder;
  }
}
