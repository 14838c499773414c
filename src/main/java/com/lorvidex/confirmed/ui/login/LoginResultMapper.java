/*
 * A shared stateless mapper that LoginFunction applies after LoginSuccessPredicate, wrapping each
 * passing LoginStatus in a CacheEntry with the flag true.
 */
package com.lorvidex.confirmed.ui.login;

import com.lorvidex.confirmed.data.cache.CacheEntry;
import com.lorvidex.confirmed.data.constants.LoginStatus;

import io.reactivex.functions.Function;

/**
 * Mapper to create cache entry from login result.
 */
final class LoginResultMapper implements Function<Object,Object>
{
    private static final LoginResultMapper INSTANCE = new LoginResultMapper();

    private LoginResultMapper()
    {
    }

    public static Function<Object, Object> getInstance()
    {
        return INSTANCE;
    }

    @Override
    public Object apply(Object loginStatus) throws Exception
    {
        // Same wrapping as AdidasLoginResultMapper; in LoginFunction's chain only the status
        // accepted by the predicate reaches here.
        return new CacheEntry<>((LoginStatus) loginStatus, true);
    }
}
