package com.lorvidex.confirmed.data.cache2;

final class AddOrUpdateFunction<T extends BaseCache.Identifiable> implements io.reactivex.functions.Function {
    private final BaseCache<T> cache;
    private final T blank;
    private final T item;

    private AddOrUpdateFunction(BaseCache<T> cache, T blank, T item) {
        this.cache = cache;
        this.blank = blank;
        this.item = item;
    }

    public static io.reactivex.functions.Function create(BaseCache cache, BaseCache.Identifiable blank,
                                          BaseCache.Identifiable item) {
        return new AddOrUpdateFunction(cache, blank, item);
    }

    /**
     * value is either the row found by id or the blank default; blank is that same instance, so the two
     * can be told apart by identity downstream.
     */
    @Override public Object apply(Object value) throws Exception {
        return io.reactivex.Completable.create(ReplaceEntitiesAction.create(cache, (T) value, blank, item));
    }
}
