/*
 * Error-recovery step for the join flow. It hands the Throwable, the captured event model and a
 * location id to recoverFromError, then narrows the result to a Single.
 */
package com.lorvidex.confirmed.data;

import com.lorvidex.confirmed.data.models.EventModel;
import com.lorvidex.confirmed.data.models.JoinedEventDataModel;

import io.reactivex.functions.Function;

/**
 * Turns a Throwable into a value through SocketDataManager.recoverFromError, giving it the
 * captured manager, event model and JoinedEventDataModel.
 */
final class JoinedEventErrorMapper implements Function {
  private final SocketDataManager manager;

  private final EventModel model;

  private final JoinedEventDataModel joinedEventModel;

  private JoinedEventErrorMapper(SocketDataManager manager, EventModel model,
      JoinedEventDataModel joinedEventModel) {
    this.manager = manager;
    this.model = model;
    this.joinedEventModel = joinedEventModel;
  }

  public static Function create(SocketDataManager manager, EventModel model, JoinedEventDataModel joinedEventModel) {
    return new JoinedEventErrorMapper(manager, model, joinedEventModel);
  }

  @Override public Object apply(Object object) throws Exception {
    // The location id is read from joinedEventModel each time apply runs, not at creation.
    // singleOrError signals an error if the recovery Observable completes empty or emits more than
    // one item.
    return manager.recoverFromError((Throwable) object, model, joinedEventModel.getLocationId()).singleOrError();
  }
}
