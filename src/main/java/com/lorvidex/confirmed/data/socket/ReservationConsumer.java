/*
 * Shared stateless success callback for confirmed reservations. It casts the item to JoinedEvent
 * and posts an EmptyEvent and then a ClaimEvent, with the event's id and location id, on the
 * default EventBus, in that order.
 */
package com.lorvidex.confirmed.data.socket;

import com.lorvidex.confirmed.data.domain.JoinedEvent;
import com.lorvidex.confirmed.data.events2.ClaimEvent;
import com.lorvidex.confirmed.data.events2.EmptyEvent;

import io.reactivex.functions.Consumer;
import org.greenrobot.eventbus.EventBus;

final class ReservationConsumer implements Consumer {
  private static final ReservationConsumer instance = new ReservationConsumer();

  private ReservationConsumer() {}

  public static Consumer getInstance() {
    return instance;
  }

  @Override public void accept(Object o) throws Exception {
    JoinedEvent joinedEvent = (JoinedEvent) o;

    EventBus bus = EventBus.getDefault();
    bus.post(new EmptyEvent());
    bus.post(new ClaimEvent(joinedEvent.getId(), joinedEvent.getLocationId()));
  }
}
