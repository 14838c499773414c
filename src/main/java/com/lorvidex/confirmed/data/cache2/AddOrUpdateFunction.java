package com.lorvidex.confirmed.data.cache2;

final class AddOrUpdateFunction<T extends BaseCache.Identifiable> implements io.reactivex.functions.Function {
    private final BaseCache<T> cache;
    private final T existing;
    private final T item;

    private AddOrUpdateFunction(BaseCache<T> cache, T existing, T item) {
        this.cache = cache;
        this.existing = existing;
        this.item = item;
    }

    public static io.reactivex.functions.Function create(BaseCache cache, BaseCache.Identifiable existing,
                                          BaseCache.Identifiable item) {
        return new AddOrUpdateFunction(cache, existing, item);
    }

    /**
     * value is either the row found by id or the blank default; existing is that blank, so the two
     * can be told apart by identity downstream.
     */
    @Override public Object apply(Object value) throws Exception {
        return io.reactivex.Completable.create(ReplaceEntitiesAction.create(cache, (T) value, existing, item));
    }
}
