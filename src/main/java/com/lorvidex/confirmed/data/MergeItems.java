package com.lorvidex.confirmed.data;

import com.lorvidex.confirmed.data.models.AccountModel;

import io.reactivex.functions.Function;

import java.util.List;

/**
 * Captures one AccountModel at creation, so every List from the stream is passed with that same
 * account to joinedEventMerger.mapReleaseEvents.
 */
final class MergeItems implements Function {
    private final DataManager manager;
    private final AccountModel account;

    private MergeItems(DataManager manager, AccountModel account) {
        this.manager = manager;
        this.account = account;
    }

    public static Function create(DataManager manager, AccountModel account) {
        return new MergeItems(manager, account);
    }

    @Override
    public Object apply(Object obj) throws Exception {
        return this.manager.joinedEventMerger.mapReleaseEvents((List) obj, this.account).toMaybe();
    }

}
