package com.lorvidex.confirmed.data;

import com.lorvidex.confirmed.data.events2.BaseEvent;

/**
 * Stateless shared matcher; an event matches when SocketDataManager.isOnlineEvent accepts it.
 */
final class OnlinePredicate implements SocketCommandSingle.MessageMatcher {
  private static final OnlinePredicate INSTANCE = new OnlinePredicate();

  private OnlinePredicate() {
  }

  public static SocketCommandSingle.MessageMatcher getInstance() {
    return INSTANCE;
  }

  @Override public boolean matches(BaseEvent event) {
    return SocketDataManager.isOnlineEvent(event);
  }
}
