/*
 * Adapter through which a BaseCache exposes a single-entity insert as a Completable. Both the row
 * write and the emitter signals are left to the static BaseCache.insertRow, so this class never
 * completes or fails the emitter itself.
 */
package com.lorvidex.confirmed.data.cache2;

import io.reactivex.CompletableEmitter;
import io.reactivex.CompletableOnSubscribe;

/**
 * Captures one entity at create time; each run passes it and the emitter to BaseCache.insertRow.
 */
final class SaveEntityAction implements CompletableOnSubscribe {
    private final BaseCache cache;
    private final BaseCache.Identifiable entity;

    private SaveEntityAction(BaseCache cache, BaseCache.Identifiable entity) {
        this.cache = cache;
        this.entity = entity;
    }

    public static CompletableOnSubscribe create(BaseCache cache, BaseCache.Identifiable entity) {
        return new SaveEntityAction(cache, entity);
    }

    @Override
    public void subscribe(CompletableEmitter emitter) throws Exception {
        BaseCache.insertRow(cache, entity, emitter);
    }
}
