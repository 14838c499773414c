package com.lorvidex.confirmed.data;

import com.lorvidex.confirmed.data.models.AccountModel;

import io.reactivex.functions.Function;

/**
 * Fixes the id and name at creation and passes them with each emitted AccountModel to requestClaim (AccountRepository.startPickupAsync).
 */
final class ForwardIntStringFunction implements Function {

    private final DataManager repository;
    private final int id;
    private final String name;

    private ForwardIntStringFunction(DataManager repository, int id, String name) {
        this.repository = repository;
        this.id = id;
        this.name = name;
    }

    public static Function of(DataManager repository, int id, String name) {
        return new ForwardIntStringFunction(repository, id, name);
    }

    @Override
    public Object apply(Object o) throws Exception {
        return repository.requestClaim(id, AccountNameCallable.create(repository, (AccountModel) o, name));
    }
}
