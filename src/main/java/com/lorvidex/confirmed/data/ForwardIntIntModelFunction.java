package com.lorvidex.confirmed.data;

import com.lorvidex.confirmed.data.models.AccountModel;

import io.reactivex.functions.Function;

/**
 * Fixes both ids at creation and passes them, in that order, with each emitted AccountModel to
 * bobModel.
 */
final class ForwardIntIntModelFunction implements Function {

    private final DataManager repository;
    private final int firstId;
    private final int secondId;

    private ForwardIntIntModelFunction(DataManager repository, int firstId, int secondId) {
        this.repository = repository;
        this.firstId = firstId;
        this.secondId = secondId;
    }

    public static Function of(DataManager repository, int firstId, int secondId) {
        return new ForwardIntIntModelFunction(repository, firstId, secondId);
    }

    @Override
    public Object apply(Object o) throws Exception {
        return repository.bobModel(firstId, secondId, (AccountModel) o);
    }
}
