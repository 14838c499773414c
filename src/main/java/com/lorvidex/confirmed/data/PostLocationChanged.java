package com.lorvidex.confirmed.data;

/**
 * Holds an event id and a location id and no DataManager; running it posts EventLocationChanged for
 * them on EventBus (after AccountRepository.selectLocation stored the choice).
 */
final class PostLocationChanged implements io.reactivex.functions.Action {
    private final int eventId;
    private final int locationId;

    private PostLocationChanged(int eventId, int locationId) {
        this.eventId = eventId;
        this.locationId = locationId;
    }

    public static io.reactivex.functions.Action create(int eventId, int locationId) {
        return new PostLocationChanged(eventId, locationId);
    }

    @Override
    public void run() throws Exception {
        org.greenrobot.eventbus.EventBus.getDefault().post(new com.lorvidex.confirmed.data.bus.EventLocationChanged(this.eventId, this.locationId));
    }
}
