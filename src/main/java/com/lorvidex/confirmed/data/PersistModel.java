package com.lorvidex.confirmed.data;

import com.lorvidex.confirmed.data.models.AccountModel;

import io.reactivex.functions.Function;

/**
 * Holds only the DataManager; each AccountModel is passed straight to the inbox fetch (AccountRepository.observeInbox).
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
        // Any exception from the inbox fetch propagates into the stream.
        final AccountModel user = (AccountModel) obj;
        return user.isLoggedIn()
                ? this.manager.pushRegistrar.fetchInbox(this.manager.getScvToken(), this.manager.joinedEventMerger, user)
                : io.reactivex.Observable.error(new com.lorvidex.confirmed.data.exceptions.NoContentException());
    }

}
