package com.lorvidex.confirmed.data;

import com.lorvidex.confirmed.data.domain.Claim;

import io.reactivex.functions.Function;

/**
 * Fixes an event id at creation; every Claim from the stream is set on that joined event, which is stored again.
 */
final class StoreClaimOnEvent implements Function {
    private final DataManager manager;
    private final int id;

    private StoreClaimOnEvent(DataManager manager, int id) {
        this.manager = manager;
        this.id = id;
    }

    public static Function create(DataManager manager, int id) {
        return new StoreClaimOnEvent(manager, id);
    }

    @Override
    public Object apply(Object obj) throws Exception {
        // Elements that are not Claim throw ClassCastException.
        final Claim claim = (Claim) obj;
        return this.manager.joinedEventRepo.observeById(this.id).flatMapCompletable(event -> {
            event.setClaim(claim);
            return this.manager.joinedEventRepo.addOrUpdate(event);
        });
    }

}
