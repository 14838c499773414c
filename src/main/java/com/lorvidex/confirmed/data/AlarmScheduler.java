/*
 * Works out, from an event's status and dates, when its data should next be refreshed, and arms a
 * one-shot timer that then posts a ClaimEvent with the event id and selected location id. Delays
 * are measured against the injected AppModel's server calendar, so timeProvider must be set before
 * scheduling. scheduledAlarms holds the live alarm for each event id: scheduling again replaces
 * it, and a firing alarm removes its own entry. InvalidateAlarm extends MainThreadTimer, so the
 * removal and the post both run on the main thread.
 */
package com.lorvidex.confirmed.data;

import android.util.SparseArray;

import com.lorvidex.confirmed.Logger;
import com.lorvidex.confirmed.data.events2.ClaimEvent;
import com.lorvidex.confirmed.data.models.AppModel;
import com.lorvidex.confirmed.data.models.ClaimModel;
import com.lorvidex.confirmed.data.models.EventModel;
import com.lorvidex.confirmed.data.models.JoinedEventDataModel;

import org.greenrobot.eventbus.EventBus;

import java.util.Date;
import java.util.List;

import javax.inject.Inject;

/**
 * Keeps at most one pending invalidate alarm per event id and posts a ClaimEvent when it
 * fires.
 */
public class AlarmScheduler {
    /**
     * Keyed by event id; scheduling the same event id again cancels the alarm already there.
     */
    private final SparseArray<InvalidateAlarm> scheduledAlarms = new SparseArray<>();

    @Inject
    AppModel timeProvider;

    /**
     * Schedules in list order, so when two entries share an event id, the later entry's alarm
     * replaces the earlier one.
     */
    public void scheduleAll(List<EventModel> events) {
        for (EventModel event : events) {
            scheduleEvent(event);
        }
    }

    /**
     * Statuses not handled in the switch leave date null, so nothing is scheduled and any alarm
     * already held for that event keeps running.
     */
    public void scheduleEvent(EventModel event) {
        Date date = null;
        switch (event.getStatus()) {
            case SIGNUP_OPEN:
                date = event.getSignupDate();
                break;
            case SIGNUP_JOINED:
                date = event.getSelectedLocation().getReserveDate();
                // This compares against the device clock, not the server calendar; once the
                // reserve date has passed, the close-reservation date becomes the target.
                if (date.before(new Date())) {
                    date = event.getSelectedLocation().getCloseReservationDate();
                } else {
                    JoinedEventDataModel join = event.getJoinedEvent();
                    if (join != null) {
                        // Invalidate the event 15 seconds early if the user joined it
                        long timeLeft = join.getRemainingMillis() - (15 * 1000);
                        scheduleAfter(event.getEventId(), event.getSelectedLocation().getId(), timeLeft);
                        return;
                    }
                }
                break;
            case CONFIRM_IN_PROGRESS:
            case CLAIM_IN_PROGRESS:
            case CLAIM_COUNTDOWN:
                // Before the signup date the alarm targets signup; from then on it targets the
                // close of reservation.
                Date now = timeProvider.getServerCalendar().getTime();
                if (now.before(event.getSignupDate())) {
                    date = event.getSignupDate();
                } else {
                    date = event.getSelectedLocation().getCloseReservationDate();
                }
                break;
            case CLAIMED:
            case CLAIMED_ALTERNATIVE_SIZE:
                date = event.getJoinedEvent().getSession().getExpiresAt();
                break;
            case CONFIRMED:
                // Set alarm to invalidate when the claim changes from NOT_READY to SYNCING
                // and when it changes from SYNCING to READY
                ClaimModel claim = event.getJoinedEvent().getClaim();
                // A null claim, or a state other than these three, leaves date null and schedules
                // nothing.
                if (claim != null) {
                    ClaimModel.ClaimState claimState = claim.getState();
                    if (claimState == ClaimModel.ClaimState.NOT_READY) {
                        date = claim.getEffectiveStartDate();
                    } else if (claimState == ClaimModel.ClaimState.SYNCING) {
                        date = claim.getExpiryDate();
                    } else if (claimState == ClaimModel.ClaimState.READY) {
                        date = claim.getEffectiveEndDate();
                    }
                }
                break;
        }

        // Dates at or before the current server time are dropped, so only future targets produce
        // an alarm.
        if ((date != null) && timeProvider.getServerCalendar().getTime().before(date)) {
            scheduleAt(event.getEventId(), event.getSelectedLocation().getId(), date);
        }
    }

    private void scheduleAt(int eventId, int locationId, Date date) {
        Logger.logDebug("AlarmScheduler addEventInvalidate: " + eventId + " => date: " + date);
        // The delay is the target minus server now; a target 30 seconds after the server time
        // passes 30000.
        scheduleAfter(eventId, locationId, date.getTime() - timeProvider.getServerCalendar().getTime().getTime());
    }

    private void scheduleAfter(int eventId, int locationId, long timeLeftMillis) {
        Logger.logDebug("AlarmScheduler addEventInvalidate: " + eventId + " => timeLeftMs: " + timeLeftMillis);
        InvalidateAlarm alarm = scheduledAlarms.get(eventId);
        // Cancelling first keeps at most one pending alarm per event id; a replaced timer that has
        // not yet fired does not post.
        if (alarm != null) {
            // Cancel the alarm so it does not trigger
            alarm.cancel();
        }

        alarm = new InvalidateAlarm(eventId, locationId, timeLeftMillis);
        scheduledAlarms.put(eventId, alarm);
        alarm.start();
    }


    private class InvalidateAlarm extends MainThreadTimer {
        private final int eventId;
        private final int locationId;

        public InvalidateAlarm(int eventId, int locationId, long dateMillis) {
            super(dateMillis);
            this.eventId = eventId;
            this.locationId = locationId;
        }

        @Override
        public void onTrigger() {
            // Removing before posting means that if a subscriber reschedules this event during the
            // post, the new alarm's entry is not removed afterward.
            scheduledAlarms.remove(eventId);
            EventBus.getDefault().post(new ClaimEvent(eventId, locationId));
            Logger.logDebug("AlarmScheduler trigger invalidate event -> eventId: " + eventId + ", locationId: " + locationId);
        }
    }
}
