/*
 * Forwards every emitted object, uncast, to the service's objectRegion method along with a
 * captured EmailAccount. Because no cast happens, an item of any type reaches that method, and its
 * result is emitted.
 */
package com.lorvidex.confirmed.data.service;

import com.lorvidex.confirmed.data.models.EmailAccount;
import io.reactivex.functions.Function;

final class ObjectRegionMapper implements Function {

    private final AccountServiceImpl service;
    private final EmailAccount region;

    private ObjectRegionMapper(final AccountServiceImpl service, final EmailAccount region) {
        this.service = service;
        this.region = region;
    }

    public static Function create(final AccountServiceImpl service, final EmailAccount region) {
        return new ObjectRegionMapper(service, region);
    }

    @Override
    public Object apply(final Object o) throws Exception {
        return service.objectRegion(region, o);
    }
}
