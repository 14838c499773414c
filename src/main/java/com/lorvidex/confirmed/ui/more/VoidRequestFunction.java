/*
 * Adapts MorePresenter.loadAccount to the ManagedRequest loader interface; it takes no parameters
 * and yields cached AccountModel entries.
 */
package com.lorvidex.confirmed.ui.more;

import com.lorvidex.confirmed.data.DataManager;
import com.lorvidex.confirmed.data.ManagedRequest;
import com.lorvidex.confirmed.data.cache.CacheEntry;
import com.lorvidex.confirmed.data.models.AccountModel;

import io.reactivex.Observable;

final class VoidRequestFunction implements ManagedRequest.Loader<Void, AccountModel> {

    /**
     * One shared instance is enough because the loader keeps no state, and getInstance returns
     * this object.
     */
    private static final VoidRequestFunction instance = new VoidRequestFunction();

    private VoidRequestFunction() {
    }

    public static ManagedRequest.Loader getInstance() {
        return instance;
    }

    @Override
    public Observable<CacheEntry<AccountModel>> load(DataManager repository, Void params) {
        return MorePresenter.loadAccount(repository, params);
    }
}
