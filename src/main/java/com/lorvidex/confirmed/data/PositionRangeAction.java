/*
 * doOnComplete action that tells EventBus subscribers a joined event's selected location changed,
 * posting two events on the default bus with the ids fixed at creation.
 */
package com.lorvidex.confirmed.data;

import io.reactivex.functions.Action;

/**
 * Posts EventLocationChanged and JoinedEventsChanged with the event and location ids fixed at creation.
 */
final class PositionRangeAction implements Action {

    private final int eventId;
    private final int locationId;

    private PositionRangeAction(int eventId, int locationId) {
        this.eventId = eventId;
        this.locationId = locationId;
    }

    public static Action create(int eventId, int locationId) {
        return new PositionRangeAction(eventId, locationId);
    }

    @Override
    public void run() throws Exception {
        // EventLocationChanged is posted first, so subscribers delivered on the posting thread see
        // the location change before the general joined-events change.
        org.greenrobot.eventbus.EventBus.getDefault().post(new com.lorvidex.confirmed.data.bus.EventLocationChanged(eventId, locationId));
        org.greenrobot.eventbus.EventBus.getDefault().post(new com.lorvidex.confirmed.data.bus.JoinedEventsChanged());
    }
}
