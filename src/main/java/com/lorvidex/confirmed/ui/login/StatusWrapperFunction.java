/*
 * Wraps each EmailAccountStatus from the lookup in a CacheEntry built with a true flag. A single
 * stateless instance is shared, and any input that is not a status fails the cast.
 */
package com.lorvidex.confirmed.ui.login;

import com.lorvidex.confirmed.data.cache.CacheEntry;
import com.lorvidex.confirmed.data.constants.EmailAccountStatus;

final class StatusWrapperFunction implements io.reactivex.functions.Function {
    private static final StatusWrapperFunction INSTANCE = new StatusWrapperFunction();

    private StatusWrapperFunction() {}

    public static io.reactivex.functions.Function getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object obj) throws Exception {
        return new CacheEntry<EmailAccountStatus>((EmailAccountStatus) obj, true);
    }
}
