package com.lorvidex.confirmed.data;

import com.lorvidex.confirmed.data.domain.JoinedEvent;
import com.lorvidex.confirmed.data.models.EventModel;

import io.reactivex.functions.Function;

/**
 * Maps each JoinedEvent through SocketDataManager.sendJoinRequest with the captured manager and
 * event model; other input fails the cast.
 */
final class SendJoinRequest implements Function {
  private final SocketDataManager manager;

  private final EventModel model;

  private SendJoinRequest(SocketDataManager manager, EventModel model) {
    this.manager = manager;
    this.model = model;
  }

  public static Function create(SocketDataManager manager, EventModel model) {
    return new SendJoinRequest(manager, model);
  }

  @Override public Object apply(Object object) throws Exception {
    return manager.sendJoinRequest(model, (JoinedEvent) object);
  }
}
