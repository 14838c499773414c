/*
 * Function that forwards the cache, the clearExisting flag and the entity list captured at create
 * time to BaseCache.saveAll, together with the incoming value. That value must be a List, or the
 * cast throws. saveAll's result is returned as is.
 */
package com.lorvidex.confirmed.data.cache2;

import java.util.List;

final class ReplaceAllFunction implements io.reactivex.functions.Function {
    private final BaseCache cache;
    private final boolean clearExisting;
    private final List entities;

    private ReplaceAllFunction(BaseCache cache, boolean clearExisting, List entities) {
        this.cache = cache;
        this.clearExisting = clearExisting;
        this.entities = entities;
    }

    public static io.reactivex.functions.Function create(BaseCache cache, boolean clearExisting, List entities) {
        return new ReplaceAllFunction(cache, clearExisting, entities);
    }

    @Override
    public Object apply(Object value) throws Exception {
        return BaseCache.saveAll(cache, clearExisting, entities, (List) value);
    }
}
