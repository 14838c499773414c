package com.lorvidex.confirmed.data;

import com.lorvidex.confirmed.data.cache.CacheEntry;
import com.lorvidex.confirmed.data.cache2.AppInitCache;

/**
 * Binds a DataManager, an AppInitCache and a string. Each incoming CacheEntry goes with them to
 * the AccountRepository step it stands for; other types fail the cast.
 */
final class ad implements io.reactivex.functions.Function {
    private final DataManager arg$1;
    private final AppInitCache arg$2;
    private final String arg$3;

    private ad(DataManager dataManager, AppInitCache appInitCache, String str) {
        this.arg$1 = dataManager;
        this.arg$2 = appInitCache;
        this.arg$3 = str;
    }

    public static io.reactivex.functions.Function create(DataManager dataManager, AppInitCache appInitCache, String str) {
        return new ad(dataManager, appInitCache, str);
    }

    @Override
    public Object apply(Object obj) throws Exception {
        final CacheEntry cached = (CacheEntry) obj;
        return cached.getValue() != null && !cached.isExpired()
                ? this.arg$1.processAppInit(((com.lorvidex.confirmed.data.domain.BaseResponse<com.lorvidex.confirmed.data.domain.AppInit>) cached.getValue()).getData(), this.arg$3)
                : this.arg$1.requestExecutor.load(this.arg$1.restApi.getAppInit(), null, false, false)
                        .onErrorResumeNext(ErrorRecoveryFunction.create(this.arg$1, this.arg$2))
                        .doOnError(ReportKeyFailure.create(this.arg$3))
                        .flatMap(TaggedFallbackMapper.create(this.arg$1, this.arg$2, this.arg$3));
    }
}
