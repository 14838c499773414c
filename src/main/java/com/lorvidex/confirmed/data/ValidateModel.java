package com.lorvidex.confirmed.data;

import com.lorvidex.confirmed.data.models.AccountModel;

import io.reactivex.functions.Function;

/**
 * Binds one DataManager so access$10500 can map AccountModel elements; it holds no other state.
 */
final class ValidateModel implements Function {
    private final DataManager manager;

    private ValidateModel(DataManager manager) {
        this.manager = manager;
    }

    public static Function create(DataManager manager) {
        return new ValidateModel(manager);
    }

    @Override
    public Object apply(Object obj) throws Exception {
        // Input that is not an AccountModel makes the cast throw.
        return DataManager.access$10500(this.manager, (AccountModel) obj);
    }

}
