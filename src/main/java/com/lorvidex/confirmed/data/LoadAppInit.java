package com.lorvidex.confirmed.data;

import com.lorvidex.confirmed.data.cache.CacheEntry;
import com.lorvidex.confirmed.data.cache2.AppInitCache;

/**
 * Binds a DataManager, an AppInitCache and a locale. Each incoming CacheEntry (the stored app init)
 * is used while fresh, else the app init is requested again (AccountRepository.fetchAppInit); other
 * types fail the cast.
 */
final class LoadAppInit implements io.reactivex.functions.Function {
    private final DataManager manager;
    private final AppInitCache appInitRepo;
    private final String locale;

    private LoadAppInit(DataManager dataManager, AppInitCache appInitCache, String locale) {
        this.manager = dataManager;
        this.appInitRepo = appInitCache;
        this.locale = locale;
    }

    public static io.reactivex.functions.Function create(DataManager dataManager, AppInitCache appInitCache, String locale) {
        return new LoadAppInit(dataManager, appInitCache, locale);
    }

    @Override
    public Object apply(Object obj) throws Exception {
        final CacheEntry cached = (CacheEntry) obj;
        return cached.getValue() != null && !cached.isExpired()
                ? this.manager.processAppInit(((com.lorvidex.confirmed.data.domain.BaseResponse<com.lorvidex.confirmed.data.domain.AppInit>) cached.getValue()).getData(), this.locale)
                : this.manager.requestExecutor.load(this.manager.restApi.getAppInit(), null, false, false)
                        .onErrorResumeNext(ErrorRecoveryFunction.create(this.manager, this.appInitRepo))
                        .doOnError(ReportKeyFailure.create(this.locale))
                        .flatMap(TaggedFallbackMapper.create(this.manager, this.appInitRepo, this.locale));
    }
}
