/*
 * Copies the account from an authentication response into the fixed AccountModel, stores that
 * model with setUserModel, and re-emits the response entry once storing completes.
 */
package com.lorvidex.confirmed.data;

import com.lorvidex.confirmed.data.cache.CacheEntry;
import com.lorvidex.confirmed.data.models.AccountModel;

import io.reactivex.functions.Function;

final class ApplyFilterWithModel implements Function {
    private final DataManager manager;
    private final AccountModel account;

    private ApplyFilterWithModel(DataManager manager, AccountModel account) {
        this.manager = manager;
        this.account = account;
    }

    public static Function create(DataManager manager, AccountModel account) {
        return new ApplyFilterWithModel(manager, account);
    }

    @Override
    public Object apply(Object obj) throws Exception {
        final CacheEntry entry = (CacheEntry) obj;
        final com.lorvidex.confirmed.data.domain.AuthenticateUserResponse data =
                ((com.lorvidex.confirmed.data.domain.BaseResponse<com.lorvidex.confirmed.data.domain.AuthenticateUserResponse>) entry.getValue()).getData();
        // A response without an account leaves the held model's account as it was, but the model
        // is still stored.
        if (data.getAccount() != null) {
            this.account.setAccount(data.getAccount());
        }
        // toSingleDefault turns completion into the original entry, so a storing failure becomes
        // the stream's error.
        return this.manager.setUserModel(this.account).toSingleDefault(entry).toObservable();
    }

}
