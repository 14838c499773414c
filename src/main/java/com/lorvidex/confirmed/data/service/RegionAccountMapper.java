/*
 * Maps each AccountModel from the stream through the service's regionAccount method, with an
 * EmailAccount captured at creation. The EmailAccount is passed first and the streamed account
 * second, and that method's result is emitted.
 */
package com.lorvidex.confirmed.data.service;

import com.lorvidex.confirmed.data.models.AccountModel;
import com.lorvidex.confirmed.data.models.EmailAccount;
import io.reactivex.functions.Function;

final class RegionAccountMapper implements Function {

    private final AccountServiceImpl service;
    private final EmailAccount region;

    private RegionAccountMapper(final AccountServiceImpl service, final EmailAccount region) {
        this.service = service;
        this.region = region;
    }

    public static Function create(final AccountServiceImpl service, final EmailAccount region) {
        return new RegionAccountMapper(service, region);
    }

    @Override
    public Object apply(final Object o) throws Exception {
        return service.regionAccount(region, (AccountModel) o);
    }
}
