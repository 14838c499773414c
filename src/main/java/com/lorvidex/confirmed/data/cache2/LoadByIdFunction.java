package com.lorvidex.confirmed.data.cache2;

import java.util.List;

final class LoadByIdFunction<T extends BaseCache.Identifiable> implements io.reactivex.c.f {
    private final BaseCache<T> cache;
    private final int id;

    private LoadByIdFunction(BaseCache<T> cache, int id) {
        this.cache = cache;
        this.id = id;
    }

    public static io.reactivex.c.f create(BaseCache cache, int id) {
        return new LoadByIdFunction(cache, id);
    }

    @Override public Object a(Object value) throws Exception {
        // Caching happens in PutListOnSubscribe when that source is subscribed to, not when this
        // function runs.
        return io.reactivex.i.a(PutListOnSubscribe.create(cache, (List<T>) value, id));
    }
}
