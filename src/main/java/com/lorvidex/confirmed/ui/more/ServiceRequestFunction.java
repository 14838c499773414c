package com.lorvidex.confirmed.ui.more;

import com.lorvidex.confirmed.data.AccountRepository;
import com.lorvidex.confirmed.data.ManagedRequest;
import com.lorvidex.confirmed.data.service.AccountService;

import io.reactivex.Observable;

/**
 * Loader that carries an AccountService, so MorePresenter.loadAccountFromService gets the service
 * along with the repository. Each create call returns a new instance.
 */
final class ServiceRequestFunction implements ManagedRequest.Loader {

    private final AccountService service;

    private ServiceRequestFunction(AccountService service) {
        this.service = service;
    }

    public static ManagedRequest.Loader create(AccountService service) {
        return new ServiceRequestFunction(service);
    }

    @Override
    public Observable load(AccountRepository repository, Void is) {
        return MorePresenter.loadAccountFromService(service, repository, is);
    }
}
