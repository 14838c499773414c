package com.lorvidex.confirmed.data;

import com.lorvidex.confirmed.data.models.EventModel;

import io.reactivex.functions.Action;

/**
 * Binds one DataManager; as an Action it receives no stream value, only the trigger to run. The
 * SocketDataManager form captures manager, event model and index at creation, so the later
 * removePending call uses those values, not current ones.
 */
final class RefreshAction implements Action {
    private final DataManager manager;

    private final SocketDataManager socketManager;

    private final EventModel model;

    private final int index;

    private RefreshAction(DataManager manager) {
        this.manager = manager;
        this.socketManager = null;
        this.model = null;
        this.index = 0;
    }

    private RefreshAction(SocketDataManager manager, EventModel model, int index) {
        this.manager = null;
        this.socketManager = manager;
        this.model = model;
        this.index = index;
    }

    public static Action create(DataManager manager) {
        return new RefreshAction(manager);
    }

    public static Action create(SocketDataManager manager, EventModel model, int index) {
        return new RefreshAction(manager, model, index);
    }

    @Override
    public void run() throws Exception {
        if (socketManager != null) {
            socketManager.removePending(socketManager.joinedLocations, model.getPosition(), index);
        } else {
            this.manager.refreshEvents();
        }
    }

}
