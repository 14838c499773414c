/*
 * RxJava predicate bound to one claim that passes each item to SocketDataManager.isClaimEvent for
 * that claim. Any item that is not a BaseEvent fails the cast with ClassCastException.
 */
package com.lorvidex.confirmed.data;

import com.lorvidex.confirmed.data.domain.socket.SocketClaim;
import com.lorvidex.confirmed.data.events2.BaseEvent;

import io.reactivex.functions.Predicate;

final class ClaimPredicate implements Predicate {
  private final SocketClaim claim;

  private ClaimPredicate(SocketClaim claim) {
    this.claim = claim;
  }

  public static Predicate create(SocketClaim claim) {
    return new ClaimPredicate(claim);
  }

  @Override public boolean test(Object object) throws Exception {
    return SocketDataManager.isClaimEvent(claim, (BaseEvent) object);
  }
}
