package com.lorvidex.confirmed.data;

import com.lorvidex.confirmed.data.cache.CacheEntry;

/**
 * Binds a DataManager and a string, and passes them with each incoming CacheEntry to
 * the AccountRepository step it stands for.
 */
final class af implements io.reactivex.functions.Function {
    private final DataManager arg$1;
    private final String arg$2;

    private af(DataManager dataManager, String str) {
        this.arg$1 = dataManager;
        this.arg$2 = str;
    }

    public static io.reactivex.functions.Function create(DataManager dataManager, String str) {
        return new af(dataManager, str);
    }

    @Override
    public Object apply(Object obj) throws Exception {
        return this.arg$1.fetchAppInit(this.arg$2);
    }
}
