/*
 * Applies a fetched content-info response to the session, downloads the content file only when the
 * version checker asks for it, then hands the saved entry and the fixed account to
 * ensureCountryLoaded.
 */
package com.lorvidex.confirmed.data;

import com.lorvidex.confirmed.data.cache.CacheEntry;
import com.lorvidex.confirmed.data.models.AccountModel;

import io.reactivex.functions.Function;

/**
 * Fixes an AccountModel at creation; every CacheEntry from the stream is handed to the content-info step of AccountRepository.fetchContentInfo
 * with that account and the manager.
 */
final class ApplyAccountTransform implements Function {
    private final DataManager manager;
    private final AccountModel account;

    private ApplyAccountTransform(DataManager manager, AccountModel account) {
        this.manager = manager;
        this.account = account;
    }

    public static Function create(DataManager manager, AccountModel account) {
        return new ApplyAccountTransform(manager, account);
    }

    @Override
    public Object apply(Object obj) throws Exception {
        final CacheEntry saved = (CacheEntry) obj;
        final com.lorvidex.confirmed.data.domain.ContentInfo data = ((com.lorvidex.confirmed.data.domain.BaseResponse<com.lorvidex.confirmed.data.domain.ContentInfo>) saved.getValue()).getData();
        // Runs before the version check, so the session is updated even when no download follows.
        this.manager.sessionStore.applyContentInfo(data);
        // The downloaded file is dropped, so both branches pass the same saved entry on; a failed
        // download ends the stream before the country step runs.
        return this.manager.contentVersionChecker.needsUpdate(data.getVersion(), data.getLocale())
                ? this.manager.downloadContentFile(data).map(file -> saved).flatMap(file -> this.manager.ensureCountryLoaded(saved, this.account))
                : this.manager.ensureCountryLoaded(saved, this.account);
    }

}
