package com.lorvidex.confirmed.data;

import io.reactivex.functions.Action;

/**
 * Binds one DataManager; as an Action it receives no stream value, only the trigger to run.
 */
final class RefreshAction implements Action {
    private final DataManager manager;

    private RefreshAction(DataManager manager) {
        this.manager = manager;
    }

    public static Action create(DataManager manager) {
        return new RefreshAction(manager);
    }

    @Override
    public void run() throws Exception {
        DataManager.access$10100(this.manager);
    }

}
