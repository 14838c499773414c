package com.lorvidex.confirmed.data;

import com.lorvidex.confirmed.data.cache.CacheEntry;
import com.lorvidex.confirmed.data.domain.ContentInfo;

/**
 * Binds a DataManager and a ContentInfo. Each incoming CacheEntry goes with them to
 * DataManager.access$8000.
 */
final class ak implements io.reactivex.functions.Consumer {
    private final DataManager arg$1;
    private final ContentInfo arg$2;

    private ak(DataManager dataManager, ContentInfo contentInfo) {
        this.arg$1 = dataManager;
        this.arg$2 = contentInfo;
    }

    public static io.reactivex.functions.Consumer create(DataManager dataManager, ContentInfo contentInfo) {
        return new ak(dataManager, contentInfo);
    }

    @Override
    public void accept(Object obj) throws Exception {
        DataManager.access$8000(this.arg$1, this.arg$2, (CacheEntry) obj);
    }
}
