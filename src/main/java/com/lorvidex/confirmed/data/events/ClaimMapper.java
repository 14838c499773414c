/*
 * Turns a server claim, or a socket reservation alone, into a ClaimModel with store, slot, code,
 * pickup window, kind and expiry, and then sets its readiness state. Both entry points call
 * setVoucherDates to fill the location's local dates. Both end with applyReadiness, which checks
 * the effective start, end and expiry against the server clock in AppModel. Open and close dates
 * fall back to the store's validFrom and validUntil when the source has none.
 */
package com.lorvidex.confirmed.data.events;

import android.text.TextUtils;

import com.lorvidex.confirmed.data.domain.Claim;
import com.lorvidex.confirmed.data.domain.socket.SocketReservation;
import com.lorvidex.confirmed.data.models.AppModel;
import com.lorvidex.confirmed.data.models.ClaimModel;
import com.lorvidex.confirmed.data.models.EventModel;
import com.lorvidex.confirmed.data.models.ReservationStatus;
import com.lorvidex.confirmed.data.models.SizeModel;
import com.lorvidex.confirmed.data.models.StoreModel;
import com.lorvidex.confirmed.utils.Reporter;
import com.lorvidex.confirmed.utils.TimeZoneConverter;

import java.util.Date;

public class ClaimMapper {

    /**
     * Returns null when the claim's status matches no ReservationStatus. reservation may be null;
     * it only supplies the slot and expiry when the claim lacks them. activeEvent must not be
     * null, because setVoucherDates dereferences it for every claim that maps.
     */
    public static ClaimModel toClaimModel(AppModel appModel, Claim claim, SocketReservation reservation,
                                          EventModel activeEvent, int locationId) {
        StoreModel storeModel;

        // A store embedded in the claim is used first; otherwise the store is looked up in the
        // active event by location and store id, and that lookup may give null.
        if (claim.getStore() != null) {
            storeModel = StoreMapper.toStoreModel(claim.getStore());
        } else {
            storeModel = activeEvent.findStore(locationId, claim.getStoreId());
        }

        ReservationStatus reservationStatus = ReservationStatus.fromCode(claim.getStatus());

        // An unknown status drops the claim entirely rather than mapping it with a default kind.
        if (reservationStatus == null) {
            return null;
        }

        ClaimModel claimModel = new ClaimModel();

        claimModel.setStore(storeModel);
        setVoucherDates(claimModel, activeEvent, locationId);

        // A size id of 0 counts as unset, so the reservation's size is used instead; with neither,
        // the slot keeps its default.
        if (claim.getSizeId() != 0) {
            claimModel.setSlot(claim.getSizeId());
        } else if (reservation != null) {
            claimModel.setSlot(reservation.getSize());
        }

        claimModel.setCode(claim.getUuid());
        // Start and end take the claim's dates with no fallback, while open and close below fall
        // back to the store's validity.
        claimModel.setStartDate(TimeZoneConverter.convertToUtc(claim.getPickupDate()));
        claimModel.setEndDate(TimeZoneConverter.convertToUtc((claim.getClosePickupDate())));

        if (claim.getPickupDate() != null) {
            claimModel.setOpenDate(TimeZoneConverter.convertToUtc(claim.getPickupDate()));
        } else if (storeModel != null) {
            claimModel.setOpenDate(TimeZoneConverter.convertToUtc(storeModel.getValidFrom()));
        }

        if (claim.getClosePickupDate() != null) {
            claimModel.setCloseDate(TimeZoneConverter.convertToUtc(claim.getClosePickupDate()));
        } else if (storeModel != null) {
            claimModel.setCloseDate(TimeZoneConverter.convertToUtc(storeModel.getValidUntil()));
        }

        claimModel.setKind(reservationStatus);

        // 0 counts as unset, so the reservation's syncedAt is used when a reservation is given.
        long claimExpiry = claim.getSyncedAt();

        if (claimExpiry == 0 && reservation != null) {
            claimExpiry = reservation.getSyncedAt();
        }

        claimModel.setExpiryDate(claimExpiry);

        String token = claim.getToken();

        if (!TextUtils.isEmpty(token)) {
            // The note is the last dot-separated part of the token, so a.b.c gives c and a token
            // without dots becomes the whole note. A token made only of dots splits to an empty
            // array, so no note is set.
            String[] tokens = token.split("\\.");

            if (tokens.length > 0) {
                claimModel.setNote(tokens[tokens.length - 1]);
            }
        }

        applyReadiness(appModel, claimModel);

        return claimModel;
    }

    /**
     * Maps a reservation that has no claim record, always as RESERVED, and never returns null.
     * reservation and activeEvent must not be null.
     */
    public static ClaimModel fromReservation(AppModel appModel, SocketReservation reservation, EventModel activeEvent, int locationId) {
        ClaimModel claim = new ClaimModel();
        StoreModel storeModel = activeEvent.findStore(locationId, reservation.getStoreId());

        setVoucherDates(claim,activeEvent, locationId);
        claim.setStore(storeModel);
        claim.setSlot(reservation.getSize());
        claim.setCode(reservation.getNumber());
        claim.setStartDate(TimeZoneConverter.convertToUtc(reservation.getPickupDate()));
        claim.setEndDate(TimeZoneConverter.convertToUtc(reservation.getEndPickupDate()));
        claim.setOpenDate(TimeZoneConverter.convertToUtc(reservation.getPickupDate()));
        claim.setCloseDate(TimeZoneConverter.convertToUtc((reservation.getEndPickupDate())));
        claim.setKind(ReservationStatus.RESERVED);
        claim.setExpiryDate(reservation.getSyncedAt());

        // This sets the open date again so that a missing pickup date falls back to the store's
        // validFrom. If the store is missing too, the value set above stays.
        if (reservation.getPickupDate() != null) {
            claim.setOpenDate(TimeZoneConverter.convertToUtc(reservation.getPickupDate()));
        } else if (storeModel != null) {
            claim.setOpenDate(TimeZoneConverter.convertToUtc(storeModel.getValidFrom()));
        }

        if (reservation.getEndPickupDate() != null) {
            claim.setCloseDate(TimeZoneConverter.convertToUtc(reservation.getEndPickupDate()));
        } else if (storeModel != null) {
            claim.setCloseDate(TimeZoneConverter.convertToUtc(storeModel.getValidUntil()));
        }

        applyReadiness(appModel, claim);

        return claim;
    }

    private static void setVoucherDates(ClaimModel claim, EventModel activeEvent, int locationId) {
        // The location is looked up in the active event by its id, and its retail intro and
        // deadline dates become the claim's local start and end.
        SizeModel size = activeEvent.findLocationById(locationId);

        if (size != null) {
            claim.setLocalStartDate(size.getRetailIntroDate());
            claim.setLocalEndDate(size.getDeadlineDate());
        } else {
            // A missing location is reported rather than thrown, so mapping goes on with the local
            // dates unset.
            Exception e = new Exception("ClaimMapper setVoucherDates failed - location is null, eventId: " +
                    activeEvent.getEventId() + ", locationId: " + locationId);

            Reporter.reportException(e);
        }
    }

    /**
     * Sets the claim's state from the server time and,
     * while syncing, the quota in minutes
     */
    private static void applyReadiness(AppModel appModel, ClaimModel claimModel) {
        Date now = appModel.getServerCalendar().getTime();
        Date startDate = claimModel.getEffectiveStartDate();

        // With no effective start, the state and quota are left unchanged.
        if (startDate == null) {
            return;
        }

        Date endDate = claimModel.getEffectiveEndDate();
        // A start equal to now counts as already running.
        boolean isRunning = !startDate.after(now);
        long expiry = 0;

        if (!isRunning) {
            claimModel.setState(ClaimModel.ClaimState.NOT_READY);
        } else if (endDate.before(now)) {
            claimModel.setState(ClaimModel.ClaimState.MISSED);
        } else {
            if (claimModel.getExpiryDate() != null) {
                long diff = claimModel.getExpiryDate().getTime() - now.getTime();
                // Long division first cuts the millisecond difference to whole seconds; the result
                // is then rounded up to a multiple of 300. For example, 301500 ms gives 301 s, and
                // 301/300.0 rounds up to 2, so the result is 600. An expiry in the past gives zero
                // or a negative value.
                long synced = (int) Math.ceil(diff / 1000 / 300.0) * 300;

                expiry = synced;
            }

            if (expiry > 0) {
                // Seconds are rounded up to whole minutes, so 600 gives 10. Since synced is a
                // multiple of 300, the quota is always a multiple of 5.
                int quota = (int) Math.ceil(expiry / 60.0);

                claimModel.setQuota(quota);
                claimModel.setState(ClaimModel.ClaimState.SYNCING);
            } else {
                // No expiry date, or one that is not in the future, means the claim is ready with
                // zero quota.
                claimModel.setQuota(0);
                claimModel.setState(ClaimModel.ClaimState.READY);
            }
        }
    }
}
