package com.lorvidex.confirmed.data;

import com.lorvidex.confirmed.data.events2.BaseEvent;
import com.lorvidex.confirmed.data.models.EventModel;

import io.reactivex.functions.Function;

/**
 * Maps each BaseEvent through SocketDataManager.sendJoinRequest with the bound manager and event model;
 * other input fails the cast.
 */
final class ClaimMapFunction implements Function {
  private final SocketDataManager manager;

  private final EventModel model;

  private ClaimMapFunction(SocketDataManager manager, EventModel model) {
    this.manager = manager;
    this.model = model;
  }

  public static Function create(SocketDataManager manager, EventModel model) {
    return new ClaimMapFunction(manager, model);
  }

  @Override public Object apply(Object object) throws Exception {
    return manager.sendJoinRequest(model, ((com.lorvidex.confirmed.data.events2.JoinedEventHolder) object).getJoinedEvent()).toObservable();
  }
}
