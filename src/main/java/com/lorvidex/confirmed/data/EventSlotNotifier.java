package com.lorvidex.confirmed.data;

import com.lorvidex.confirmed.data.cache.CacheEntry;

/**
 * Stateless, so one shared instance serves every caller. Posts an EventSlot on EventBus for each
 * CacheEntry that came from the network (invalidated), never for stored replays.
 */
final class EventSlotNotifier implements io.reactivex.functions.Consumer {
    private static final EventSlotNotifier INSTANCE = new EventSlotNotifier();

    private EventSlotNotifier() {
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
