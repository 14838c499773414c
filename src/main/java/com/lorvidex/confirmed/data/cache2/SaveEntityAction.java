package com.lorvidex.confirmed.data.cache2;

import io.reactivex.b_2;
import io.reactivex.d_2;

/**
 * Captures one entity at create time; each run passes it and the emitter to BaseCache.saveEntity.
 */
final class SaveEntityAction implements d_2 {
    private final BaseCache cache;
    private final BaseCache.Identifiable entity;

    private SaveEntityAction(BaseCache cache, BaseCache.Identifiable entity) {
        this.cache = cache;
        this.entity = entity;
    }

    public static d_2 create(BaseCache cache, BaseCache.Identifiable entity) {
        return new SaveEntityAction(cache, entity);
    }

    @Override
    public void a(b_2 emitter) throws Exception {
        BaseCache.saveEntity(cache, entity, emitter);
    }
}
