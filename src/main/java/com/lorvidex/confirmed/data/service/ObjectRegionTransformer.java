/*
 * Same shape as ObjectRegionMapper but calls the service's transformObjectRegion: the captured
 * EmailAccount and the raw emitted object go in with no cast, and the returned value continues
 * down the stream.
 */
package com.lorvidex.confirmed.data.service;

import com.lorvidex.confirmed.data.models.EmailAccount;
import io.reactivex.functions.Function;

final class ObjectRegionTransformer implements Function {

    private final AccountServiceImpl service;
    private final EmailAccount region;

    private ObjectRegionTransformer(final AccountServiceImpl service, final EmailAccount region) {
        this.service = service;
        this.region = region;
    }

    public static Function create(final AccountServiceImpl service, final EmailAccount region) {
        return new ObjectRegionTransformer(service, region);
    }

    @Override
    public Object apply(final Object o) throws Exception {
        return service.transformObjectRegion(region, o);
    }
}
