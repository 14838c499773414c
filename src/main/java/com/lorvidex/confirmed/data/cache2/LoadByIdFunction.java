/*
 * Second step of BaseCache.queryById. It takes the full list of rows read from the table and
 * returns a Maybe that, through PutListOnSubscribe, caches those rows and emits the wrapped entry
 * whose id matches.
 */
package com.lorvidex.confirmed.data.cache2;

import java.util.List;

final class LoadByIdFunction<T extends BaseCache.Identifiable> implements io.reactivex.functions.Function {
    private final BaseCache<T> cache;
    private final int id;

    private LoadByIdFunction(BaseCache<T> cache, int id) {
        this.cache = cache;
        this.id = id;
    }

    public static io.reactivex.functions.Function create(BaseCache cache, int id) {
        return new LoadByIdFunction(cache, id);
    }

    @Override public Object apply(Object value) throws Exception {
        return io.reactivex.Maybe.create(PutListOnSubscribe.create(cache, (List<T>) value, id));
    }
}
