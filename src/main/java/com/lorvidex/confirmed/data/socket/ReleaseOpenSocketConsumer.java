/*
 * Shared stateless success callback for the location-based release-open path. It casts the item to
 * JoinedEvent, posts a ClaimEvent with its id and location id on the default EventBus and logs the
 * event; its behaviour matches ReleaseOpenConsumer, log text included.
 */
package com.lorvidex.confirmed.data.socket;

import com.lorvidex.confirmed.Logger;
import com.lorvidex.confirmed.data.domain.JoinedEvent;
import com.lorvidex.confirmed.data.events2.ClaimEvent;

import io.reactivex.functions.Consumer;
import org.greenrobot.eventbus.EventBus;

final class ReleaseOpenSocketConsumer implements Consumer {
  private static final ReleaseOpenSocketConsumer instance = new ReleaseOpenSocketConsumer();

  private ReleaseOpenSocketConsumer() {}

  public static Consumer getInstance() {
    return instance;
  }

  @Override public void accept(Object o) throws Exception {
    JoinedEvent joinedEvent = (JoinedEvent) o;

    EventBus.getDefault().post(new ClaimEvent(joinedEvent.getId(), joinedEvent.getLocationId()));

    Logger.logDebug("Socket::ReleaseOpenHandler: handleEvent added: " + joinedEvent);
  }
}
