package com.lorvidex.confirmed.data;

import com.lorvidex.confirmed.data.domain.JoinedEvent;
import com.lorvidex.confirmed.data.models.EventModel;

import io.reactivex.functions.Function;

/**
 * Maps each JoinedEvent through the SocketDataManager step it stands for with the captured manager and
 * event model; other input fails the cast.
 */
final class JoinedEventMapper2 implements Function {
  private final SocketDataManager manager;

  private final EventModel model;

  private JoinedEventMapper2(SocketDataManager manager, EventModel model) {
    this.manager = manager;
    this.model = model;
  }

  public static Function create(SocketDataManager manager, EventModel model) {
    return new JoinedEventMapper2(manager, model);
  }

  @Override public Object apply(Object object) throws Exception {
    return manager.sendJoinRequest(model, (JoinedEvent) object);
  }
}
