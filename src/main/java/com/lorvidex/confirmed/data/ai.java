package com.lorvidex.confirmed.data;

import com.lorvidex.confirmed.data.models.AccountModel;
import com.lorvidex.confirmed.data.cache2.ContentInfoStore;

/**
 * Binds a DataManager, a string and a ContentInfoStore. Each incoming AccountModel goes with them
 * to the AccountRepository step it stands for; other types fail the cast.
 */
final class ai implements io.reactivex.functions.Function {
    private final DataManager arg$1;
    private final String arg$2;
    private final ContentInfoStore arg$3;

    private ai(DataManager dataManager, String str, ContentInfoStore contentInfoStore) {
        this.arg$1 = dataManager;
        this.arg$2 = str;
        this.arg$3 = contentInfoStore;
    }

    public static io.reactivex.functions.Function create(DataManager dataManager, String str, ContentInfoStore contentInfoStore) {
        return new ai(dataManager, str, contentInfoStore);
    }

    @Override
    public Object apply(Object obj) throws Exception {
        return this.arg$1.requestExecutor.load(this.arg$1.restApi.getContentInfo(this.arg$2), null, false, false)
                .onErrorResumeNext(HandleContentInfoFailure.create(this.arg$1, this.arg$3))
                .doOnError(ao.create(this.arg$2))
                .flatMap(ApplyContentInfoTransform.create(this.arg$1, this.arg$3, (AccountModel) obj));
    }
}
