package com.lorvidex.confirmed.data;

import com.lorvidex.confirmed.data.domain.Claim;

import io.reactivex.functions.Function;

/**
 * Fixes an int id at creation; every Claim from the stream goes to the AccountRepository step it stands for with that id.
 */
final class ClaimUpdate2 implements Function {
    private final DataManager manager;
    private final int id;

    private ClaimUpdate2(DataManager manager, int id) {
        this.manager = manager;
        this.id = id;
    }

    public static Function create(DataManager manager, int id) {
        return new ClaimUpdate2(manager, id);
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
