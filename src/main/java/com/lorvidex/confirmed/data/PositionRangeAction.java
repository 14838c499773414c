package com.lorvidex.confirmed.data;

import io.reactivex.functions.Action;

/**
 * Posts EventLocationChanged and JoinedEventsChanged with the start and end fixed at creation.
 */
final class PositionRangeAction implements Action {

    private final int start;
    private final int end;

    private PositionRangeAction(int start, int end) {
        this.start = start;
        this.end = end;
    }

    public static Action create(int start, int end) {
        return new PositionRangeAction(start, end);
    }

    @Override
    public void run() throws Exception {
        // Start and end are passed in the order they were created with.
        org.greenrobot.eventbus.EventBus.getDefault().post(new com.lorvidex.confirmed.data.bus.EventLocationChanged(start, end));
        org.greenrobot.eventbus.EventBus.getDefault().post(new com.lorvidex.confirmed.data.bus.JoinedEventsChanged());
    }
}
