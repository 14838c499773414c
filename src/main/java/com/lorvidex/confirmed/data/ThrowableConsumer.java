package com.lorvidex.confirmed.data;

import io.reactivex.functions.Consumer;

/**
 * On each Throwable, clears the bound manager's claim subject (SocketDataManager.clearClaimSubject); other types
 * fail the cast.
 */
final class ThrowableConsumer implements Consumer {
  private final SocketDataManager manager;

  private ThrowableConsumer(SocketDataManager manager) {
    this.manager = manager;
  }

  public static Consumer create(SocketDataManager manager) {
    return new ThrowableConsumer(manager);
  }

  @Override public void accept(Object object) throws Exception {
    manager.clearClaimSubject();
  }
}
