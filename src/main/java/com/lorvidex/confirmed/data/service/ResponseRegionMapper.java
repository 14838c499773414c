/*
 * Binds an EmailAccount so each Response emitted upstream is handed, with it, to the service's
 * responseRegion method. The whole Response goes in, not just its data, and the method's return
 * value is emitted.
 */
package com.lorvidex.confirmed.data.service;

import com.lorvidex.confirmed.data.domain.Response;
import com.lorvidex.confirmed.data.models.EmailAccount;
import io.reactivex.functions.Function;

final class ResponseRegionMapper implements Function {

    private final AccountServiceImpl service;
    private final EmailAccount region;

    private ResponseRegionMapper(final AccountServiceImpl service, final EmailAccount region) {
        this.service = service;
        this.region = region;
    }

    public static Function create(final AccountServiceImpl service, final EmailAccount region) {
        return new ResponseRegionMapper(service, region);
    }

    @Override
    public Object apply(final Object o) throws Exception {
        return service.responseRegion(region, (Response) o);
    }
}
