package com.lorvidex.confirmed.data;

import com.lorvidex.confirmed.data.cache.CacheEntry;
import com.lorvidex.confirmed.data.domain.ContentInfo;

/**
 * Binds a DataManager and a ContentInfo. Each incoming CacheEntry goes with them to
 * the AccountRepository step it stands for.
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
        this.arg$1.validateContent(this.arg$1.contentVersionChecker, (String) ((CacheEntry) obj).getValue(),
                this.arg$2.getVersion(), this.arg$2.getLocale());
    }
}
