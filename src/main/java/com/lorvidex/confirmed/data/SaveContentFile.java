package com.lorvidex.confirmed.data;

import com.lorvidex.confirmed.data.cache.CacheEntry;
import com.lorvidex.confirmed.data.domain.ContentInfo;

/**
 * Binds a DataManager and a ContentInfo. The content of each incoming CacheEntry is checked and
 * saved for that content info's version and locale (AccountRepository.downloadContentFile).
 */
final class SaveContentFile implements io.reactivex.functions.Consumer {
    private final DataManager manager;
    private final ContentInfo contentInfo;

    private SaveContentFile(DataManager dataManager, ContentInfo contentInfo) {
        this.manager = dataManager;
        this.contentInfo = contentInfo;
    }

    public static io.reactivex.functions.Consumer create(DataManager dataManager, ContentInfo contentInfo) {
        return new SaveContentFile(dataManager, contentInfo);
    }

    @Override
    public void accept(Object obj) throws Exception {
        this.manager.validateContent(this.manager.contentVersionChecker, (String) ((CacheEntry) obj).getValue(),
                this.contentInfo.getVersion(), this.contentInfo.getLocale());
    }
}
