package com.lorvidex.confirmed.data;

import com.lorvidex.confirmed.data.models.AccountModel;
import com.lorvidex.confirmed.data.cache2.ContentInfoStore;

/**
 * Binds a DataManager, a locale and a ContentInfoStore. For each incoming AccountModel it requests
 * the content info for the locale, falls back to the stored one and saves it
 * (AccountRepository.fetchContentInfo); other types fail the cast.
 */
final class LoadContentInfo implements io.reactivex.functions.Function {
    private final DataManager manager;
    private final String locale;
    private final ContentInfoStore contentInfoRepo;

    private LoadContentInfo(DataManager dataManager, String locale, ContentInfoStore contentInfoStore) {
        this.manager = dataManager;
        this.locale = locale;
        this.contentInfoRepo = contentInfoStore;
    }

    public static io.reactivex.functions.Function create(DataManager dataManager, String locale, ContentInfoStore contentInfoStore) {
        return new LoadContentInfo(dataManager, locale, contentInfoStore);
    }

    @Override
    public Object apply(Object obj) throws Exception {
        return this.manager.requestExecutor.load(this.manager.restApi.getContentInfo(this.locale), null, false, false)
                .onErrorResumeNext(HandleContentInfoFailure.create(this.manager, this.contentInfoRepo))
                .doOnError(ReportContentInfoFailure.create(this.locale))
                .flatMap(ApplyContentInfoTransform.create(this.manager, this.contentInfoRepo, (AccountModel) obj));
    }
}
