package com.lorvidex.confirmed.data;

import io.reactivex.functions.Action;

/**
 * Posts EventLocationChanged and JoinedEventsChanged with the two bounds fixed at creation.
 */
final class RangeAction implements Action {

    private final int from;
    private final int to;

    private RangeAction(int from, int to) {
        this.from = from;
        this.to = to;
    }

    public static Action create(int from, int to) {
        return new RangeAction(from, to);
    }

    @Override
    public void run() throws Exception {
        // Both bounds are passed in the order they were created with.
        org.greenrobot.eventbus.EventBus.getDefault().post(new com.lorvidex.confirmed.data.bus.EventLocationChanged(from, to));
        org.greenrobot.eventbus.EventBus.getDefault().post(new com.lorvidex.confirmed.data.bus.JoinedEventsChanged());
    }
}
