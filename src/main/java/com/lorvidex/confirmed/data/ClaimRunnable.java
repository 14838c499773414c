package com.lorvidex.confirmed.data;

import com.lorvidex.confirmed.data.domain.socket.SocketClaim;
import com.lorvidex.confirmed.data.socket.Navigator;

/**
 * Runs Navigator.doReservation with the captured Navigator and claim; the field named model
 * holds the Navigator.
 */
final class ClaimRunnable implements Runnable {
  private final Navigator model;

  private final SocketClaim claim;

  private ClaimRunnable(Navigator model, SocketClaim claim) {
    this.model = model;
    this.claim = claim;
  }

  public static Runnable create(Navigator model, SocketClaim claim) {
    return new ClaimRunnable(model, claim);
  }

  @Override public void run() {
    model.doReservation(new com.lorvidex.confirmed.data.domain.socket.request.ReservationClaimRequest(claim));
  }
}
