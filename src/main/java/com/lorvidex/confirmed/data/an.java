package com.lorvidex.confirmed.data;

import com.lorvidex.confirmed.data.cache.CacheEntry;

/**
 * Stateless, so one shared instance serves every caller. Hands each CacheEntry to the static
 * the AccountRepository step it stands for.
 */
final class an implements io.reactivex.functions.Consumer {
    private static final an INSTANCE = new an();

    private an() {
    }

    public static io.reactivex.functions.Consumer getInstance() {
        return INSTANCE;
    }

    @Override
    public void accept(Object obj) throws Exception {
        if (((CacheEntry) obj).isInvalidated()) {
            org.greenrobot.eventbus.EventBus.getDefault().post(new com.lorvidex.confirmed.data.events2.EventSlot());
        }
    }
}
