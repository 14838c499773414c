/*
 * Action that clears the bound manager's claim subject through clearClaimSubject.
 * ThrowableConsumer does the same on the error path.
 */
package com.lorvidex.confirmed.data;

import io.reactivex.functions.Action;

final class ManagerStartAction implements Action {
  private final SocketDataManager manager;

  private ManagerStartAction(SocketDataManager manager) {
    this.manager = manager;
  }

  public static Action create(SocketDataManager manager) {
    return new ManagerStartAction(manager);
  }

  @Override public void run() {
    manager.clearClaimSubject();
  }
}
