/*
 * Scans a list of EventModel items in order and returns the first one that qualifies, or a new
 * empty EventModel when none does, including for an empty list.
 */
package com.lorvidex.confirmed.data;

import io.reactivex.functions.Function;

import java.util.List;

final class SortListMapper implements Function {
    private static final SortListMapper INSTANCE = new SortListMapper();

    private SortListMapper() {
    }

    public static Function getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object obj) throws Exception {
        // The first active joined event whose claim is not paid yet, or an empty model.
        for (Object item : (List) obj) {
            final com.lorvidex.confirmed.data.models.EventModel event = (com.lorvidex.confirmed.data.models.EventModel) item;
            final com.lorvidex.confirmed.data.models.JoinedEventDataModel joinedEvent = event.getJoinedEvent();
            final com.lorvidex.confirmed.data.models.ClaimModel claim = joinedEvent != null ? joinedEvent.getClaim() : null;
            // Example: a list holding an active event whose claim is PAYMENT_APPROVED, followed by
            // an inactive event with another claim kind, yields the empty model; events without a
            // joined event or claim are skipped.
            if (claim != null && claim.getKind() != com.lorvidex.confirmed.data.models.ReservationStatus.PAYMENT_APPROVED && event.isActive()) {
                return event;
            }
        }
        return new com.lorvidex.confirmed.data.models.EventModel();
    }

}
