package com.lorvidex.confirmed.data;

import com.lorvidex.confirmed.data.domain.socket.SocketClaim;
import com.lorvidex.confirmed.data.models.EventModel;
import com.lorvidex.confirmed.data.socket.Navigator;

/**
 * Callback awaiting a Navigator; captures manager, event model, location id and claim, then passes all
 * of them with the Navigator to the claim step of SocketDataManager.claimReservation.
 */
final class SocketClaimConsumer implements Callback {
  private final SocketDataManager manager;

  private final EventModel model;

  private final int locationId;

  private final SocketClaim claim;

  private SocketClaimConsumer(SocketDataManager manager, EventModel model, int locationId, SocketClaim claim) {
    this.manager = manager;
    this.model = model;
    this.locationId = locationId;
    this.claim = claim;
  }

  public static Callback create(SocketDataManager manager, EventModel model, int locationId, SocketClaim claim) {
    return new SocketClaimConsumer(manager, model, locationId, claim);
  }

  @Override public void onResult(Object arg) {
    // The id is marked pending when the command is sent. In the foreground the request goes out
    // after 5000 ms, in the background at once.
    manager.addPending(manager.reservedLocations, model.getEventId(), locationId);
    final Runnable send = ClaimRunnable.create((Navigator) arg, claim);
    if (manager.foregroundChecker.getState() == com.lorvidex.confirmed.ApplicationStateTracker.State.FOREGROUND) {
      new android.os.Handler(android.os.Looper.getMainLooper()).postDelayed(send, 5000L);
    } else {
      send.run();
    }
  }
}
