package com.lorvidex.confirmed.data;

import com.lorvidex.confirmed.data.models.AccountModel;

import io.reactivex.functions.Function;

/**
 * Holds only the DataManager; each AccountModel is passed straight to access$10900.
 */
final class PersistModel implements Function {
    private final DataManager manager;

    private PersistModel(DataManager manager) {
        this.manager = manager;
    }

    public static Function create(DataManager manager) {
        return new PersistModel(manager);
    }

    @Override
    public Object apply(Object obj) throws Exception {
        // Any exception from access$10900 propagates into the stream.
        return DataManager.access$10900(this.manager, (AccountModel) obj);
    }

}
