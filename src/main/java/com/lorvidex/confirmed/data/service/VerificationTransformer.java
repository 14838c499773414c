/*
 * Sends each Verify to the static AccountServiceImpl.transformVerification through one shared
 * instance. Unlike VerificationMapper it binds no account or service, since the target method is
 * static.
 */
package com.lorvidex.confirmed.data.service;

import com.lorvidex.confirmed.data.domain.Verify;
import io.reactivex.functions.Function;

final class VerificationTransformer implements Function {

    private static final VerificationTransformer INSTANCE = new VerificationTransformer();

    private VerificationTransformer() {
    }

    public static Function getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(final Object o) throws Exception {
        return AccountServiceImpl.transformVerification((Verify) o);
    }
}
