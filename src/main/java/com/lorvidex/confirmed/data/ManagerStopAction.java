/*
 * Action that clears the bound manager's join subject through clearJoinSubject.
 * ManagerErrorHandler does the same on the error path.
 */
package com.lorvidex.confirmed.data;

import io.reactivex.functions.Action;

final class ManagerStopAction implements Action {
  private final SocketDataManager manager;

  private ManagerStopAction(SocketDataManager manager) {
    this.manager = manager;
  }

  public static Action create(SocketDataManager manager) {
    return new ManagerStopAction(manager);
  }

  @Override public void run() {
    manager.clearJoinSubject();
  }
}
