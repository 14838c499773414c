package com.lorvidex.confirmed.data;

import com.lorvidex.confirmed.data.models.AccountModel;

import io.reactivex.functions.Function;

/**
 * Fixes the push token at creation, so every AccountModel in the stream is paired with that same token.
 */
final class SaveItemById implements Function {
    private final DataManager manager;
    private final String pushToken;

    private SaveItemById(DataManager manager, String pushToken) {
        this.manager = manager;
        this.pushToken = pushToken;
    }

    public static Function create(DataManager manager, String pushToken) {
        return new SaveItemById(manager, pushToken);
    }

    @Override
    public Object apply(Object obj) throws Exception {
        // A null token is passed through unchanged.
        return this.manager.pushRegistrar.registerPushToken(this.manager.getScvToken(), (AccountModel) obj, this.pushToken);
    }

}
