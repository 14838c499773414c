package com.lorvidex.confirmed.ui.more;

import com.lorvidex.confirmed.data.DataManager;
import com.lorvidex.confirmed.data.ManagedRequest;
import com.lorvidex.confirmed.data.cache.CacheEntry;
import com.lorvidex.confirmed.data.service.AccountService;

import io.reactivex.Observable;

/**
 * Loader that carries an AccountService, so MorePresenter.logout gets the service
 * along with the repository. Each create call returns a new instance.
 */
final class ServiceRequestFunction implements ManagedRequest.Loader<Void, Void> {

    private final AccountService service;

    private ServiceRequestFunction(AccountService service) {
        this.service = service;
    }

    public static ManagedRequest.Loader create(AccountService service) {
        return new ServiceRequestFunction(service);
    }

    @Override
    public Observable<CacheEntry<Void>> load(DataManager repository, Void params) {
        return MorePresenter.logout(service, repository, params);
    }
}
