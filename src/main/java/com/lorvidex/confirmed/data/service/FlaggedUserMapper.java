/*
 * Maps each AccountModel through the service's flaggedUser call with a boolean fixed at creation.
 * Both values sit in final fields, so create yields a new instance for each service and flag pair.
 */
package com.lorvidex.confirmed.data.service;

import com.lorvidex.confirmed.data.models.AccountModel;
import io.reactivex.functions.Function;

final class FlaggedUserMapper implements Function {

    private final AccountServiceImpl service;
    private final boolean flag;

    private FlaggedUserMapper(final AccountServiceImpl service, final boolean flag) {
        this.service = service;
        this.flag = flag;
    }

    public static Function create(final AccountServiceImpl service, final boolean flag) {
        return new FlaggedUserMapper(service, flag);
    }

    @Override
    public Object apply(final Object o) throws Exception {
        return service.flaggedUser(flag, (AccountModel) o);
    }
}
