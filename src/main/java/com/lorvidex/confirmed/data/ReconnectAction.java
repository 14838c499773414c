package com.lorvidex.confirmed.data;

import com.lorvidex.confirmed.data.models.EventModel;

import io.reactivex.functions.Action;

/**
 * Captures manager, event model and index at creation, so the later removePending
 * call uses those values, not current ones.
 */
final class ReconnectAction implements Action {
  private final SocketDataManager manager;

  private final EventModel model;

  private final int index;

  private ReconnectAction(SocketDataManager manager, EventModel model, int index) {
    this.manager = manager;
    this.model = model;
    this.index = index;
  }

  public static Action create(SocketDataManager manager, EventModel model, int index) {
    return new ReconnectAction(manager, model, index);
  }

  @Override public void run() throws Exception {
    manager.removePending(manager.reservedLocations, model.getPosition(), index);
  }
}
