/*
 * Each run builds a fresh ReservationClaimRequest from the claim. SocketClaimConsumer creates one
 * and either posts it to the main looper after 5000 ms while the app is in the foreground, or runs
 * it at once.
 */
package com.lorvidex.confirmed.data;

import com.lorvidex.confirmed.data.domain.socket.SocketClaim;
import com.lorvidex.confirmed.data.socket.Navigator;

/**
 * Runs Navigator.doReservation with the captured Navigator and claim.
 */
final class ClaimRunnable implements Runnable {
  private final Navigator navigator;

  private final SocketClaim claim;

  private ClaimRunnable(Navigator navigator, SocketClaim claim) {
    this.navigator = navigator;
    this.claim = claim;
  }

  public static Runnable create(Navigator navigator, SocketClaim claim) {
    return new ClaimRunnable(navigator, claim);
  }

  @Override public void run() {
    navigator.doReservation(new com.lorvidex.confirmed.data.domain.socket.request.ReservationClaimRequest(claim));
  }
}
