package com.lorvidex.confirmed.data;

import io.reactivex.functions.Consumer;

/**
 * On each Throwable, clears the bound manager's join subject (SocketDataManager.clearJoinSubject); other
 * types fail the cast.
 */
final class ManagerErrorHandler implements Consumer {
  private final SocketDataManager manager;

  private ManagerErrorHandler(SocketDataManager manager) {
    this.manager = manager;
  }

  public static Consumer create(SocketDataManager manager) {
    return new ManagerErrorHandler(manager);
  }

  @Override public void accept(Object object) throws Exception {
    manager.clearJoinSubject();
  }
}
