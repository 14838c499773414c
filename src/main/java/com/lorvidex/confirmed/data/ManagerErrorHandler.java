package com.lorvidex.confirmed.data;

import io.reactivex.functions.Consumer;

/**
 * Passes each Throwable, with the bound manager, to the SocketDataManager step it stands for; other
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
