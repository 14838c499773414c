package com.lorvidex.confirmed.data;

import com.lorvidex.confirmed.data.models.EventModel;

import io.reactivex.functions.Action;

/**
 * Captures manager, event model and location id at creation, so the later removePending
 * call uses those values, not current ones.
 */
final class ReconnectAction implements Action {
  private final SocketDataManager manager;

  private final EventModel model;

  private final int locationId;

  private ReconnectAction(SocketDataManager manager, EventModel model, int locationId) {
    this.manager = manager;
    this.model = model;
    this.locationId = locationId;
  }

  public static Action create(SocketDataManager manager, EventModel model, int locationId) {
    return new ReconnectAction(manager, model, locationId);
  }

  @Override public void run() throws Exception {
    manager.removePending(manager.reservedLocations, model.getEventId(), locationId);
  }
}
