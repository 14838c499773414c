/*
 * A stateless shared mapper that wraps each auto-login LoginStatus in a CacheEntry with the flag
 * true; the one INSTANCE is reused by every load.
 */
package com.lorvidex.confirmed.ui.login;

import com.lorvidex.confirmed.data.cache.CacheEntry;
import com.lorvidex.confirmed.data.constants.LoginStatus;

import io.reactivex.functions.Function;

/**
 * Mapper to create cache entry from adidas login result.
 */
final class AdidasLoginResultMapper implements Function<Object, Object>
{
    private static final AdidasLoginResultMapper INSTANCE = new AdidasLoginResultMapper();

    private AdidasLoginResultMapper()
    {
    }

    public static Function<Object, Object> getInstance()
    {
        return INSTANCE;
    }

    @Override
    public Object apply(Object loginStatus) throws Exception
    {
        // A value that is not a LoginStatus fails the cast with ClassCastException, which RxJava's
        // map delivers to the stream as an error.
        return new CacheEntry<>((LoginStatus) loginStatus, true);
    }
}
