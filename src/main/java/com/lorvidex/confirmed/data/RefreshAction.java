package com.lorvidex.confirmed.data;

import com.lorvidex.confirmed.data.models.EventModel;

import io.reactivex.functions.Action;

/**
 * Binds one DataManager; as an Action it receives no stream value, only the trigger to run. The
 * SocketDataManager form captures manager, event model and location id at creation, so the later
 * removePending call uses those values, not current ones.
 */
final class RefreshAction implements Action {
    private final DataManager manager;

    private final SocketDataManager socketManager;

    private final EventModel model;

    private final int locationId;

    private RefreshAction(DataManager manager) {
        this.manager = manager;
        this.socketManager = null;
        this.model = null;
        this.locationId = 0;
    }

    private RefreshAction(SocketDataManager manager, EventModel model, int locationId) {
        this.manager = null;
        this.socketManager = manager;
        this.model = model;
        this.locationId = locationId;
    }

    public static Action create(DataManager manager) {
        return new RefreshAction(manager);
    }

    public static Action create(SocketDataManager manager, EventModel model, int locationId) {
        return new RefreshAction(manager, model, locationId);
    }

    @Override
    public void run() throws Exception {
        if (socketManager != null) {
            socketManager.removePending(socketManager.joinedLocations, model.getEventId(), locationId);
        } else {
            this.manager.refreshEvents();
        }
    }

}
