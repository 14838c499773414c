/*
 * Maps each UpdateUserResponse from the stream through the service's updateUser method, together
 * with an EmailAccount captured at creation, and emits that method's result. The EmailAccount is
 * the first argument and the response the second.
 */
package com.lorvidex.confirmed.data.service;

import com.lorvidex.confirmed.data.models.EmailAccount;
import com.lorvidex.connectcore.actions.UpdateUserResponse;
import io.reactivex.functions.Function;

final class UpdateUserMapper implements Function {

    private final AccountServiceImpl service;
    private final EmailAccount region;

    private UpdateUserMapper(final AccountServiceImpl service, final EmailAccount region) {
        this.service = service;
        this.region = region;
    }

    public static Function create(final AccountServiceImpl service, final EmailAccount region) {
        return new UpdateUserMapper(service, region);
    }

    @Override
    public Object apply(final Object o) throws Exception {
        return service.updateUser(region, (UpdateUserResponse) o);
    }
}
