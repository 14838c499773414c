package com.lorvidex.confirmed.data;

import com.lorvidex.confirmed.data.models.AccountModel;

import io.reactivex.functions.Function;

/**
 * Fixes the id at creation, so every AccountModel in the stream is paired with that same id.
 */
final class SaveItemById implements Function {
    private final DataManager manager;
    private final String id;

    private SaveItemById(DataManager manager, String id) {
        this.manager = manager;
        this.id = id;
    }

    public static Function create(DataManager manager, String id) {
        return new SaveItemById(manager, id);
    }

    @Override
    public Object apply(Object obj) throws Exception {
        // A null id is passed through unchanged.
        return this.manager.pushRegistrar.registerPushToken(this.manager.getScvToken(), (AccountModel) obj, this.id);
    }

}
