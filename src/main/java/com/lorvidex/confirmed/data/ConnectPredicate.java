package com.lorvidex.confirmed.data;

import com.lorvidex.confirmed.data.events2.BaseEvent;

/**
 * Stateless shared matcher; an event matches when SocketDataManager.isConnectEvent accepts it.
 */
final class ConnectPredicate implements SocketCommandSingle.MessageMatcher {
  private static final ConnectPredicate INSTANCE = new ConnectPredicate();

  private ConnectPredicate() {
  }

  public static SocketCommandSingle.MessageMatcher getInstance() {
    return INSTANCE;
  }

  @Override public boolean matches(BaseEvent event) {
    return SocketDataManager.isConnectEvent(event);
  }
}
