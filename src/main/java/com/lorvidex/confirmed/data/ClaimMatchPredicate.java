package com.lorvidex.confirmed.data;

import com.lorvidex.confirmed.data.domain.socket.SocketClaim;
import com.lorvidex.confirmed.data.events2.BaseEvent;

/**
 * Matcher bound to one claim; an event matches when SocketDataManager.isClaimEvent accepts it
 * for that claim.
 */
final class ClaimMatchPredicate implements SocketCommandSingle.MessageMatcher {
  private final SocketClaim claim;

  private ClaimMatchPredicate(SocketClaim claim) {
    this.claim = claim;
  }

  public static SocketCommandSingle.MessageMatcher create(SocketClaim claim) {
    return new ClaimMatchPredicate(claim);
  }

  @Override public boolean matches(BaseEvent event) {
    return SocketDataManager.isClaimEvent(claim, event);
  }
}
