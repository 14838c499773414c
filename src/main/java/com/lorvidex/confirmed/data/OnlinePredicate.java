package com.lorvidex.confirmed.data;

import com.lorvidex.confirmed.data.events2.BaseEvent;

/**
 * Stateless shared matcher; an event matches when the SocketDataManager step it stands for accepts it.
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
