package com.lorvidex.confirmed.data;

import com.lorvidex.confirmed.data.domain.JoinedEvent;
import com.lorvidex.confirmed.data.socket.Navigator;

/**
 * Holds a JoinedEvent until a Navigator arrives, then passes both to
 * Navigator.doJoin as a ReservationConfirmRequest.
 */
final class JoinedEventConsumer implements Callback {
  private final JoinedEvent event;

  private JoinedEventConsumer(JoinedEvent event) {
    this.event = event;
  }

  public static Callback create(JoinedEvent event) {
    return new JoinedEventConsumer(event);
  }

  @Override public void onResult(Object arg) {
    ((Navigator) arg).doJoin(new com.lorvidex.confirmed.data.domain.socket.request.ReservationConfirmRequest(event.getSocketReservation()));
  }
}
