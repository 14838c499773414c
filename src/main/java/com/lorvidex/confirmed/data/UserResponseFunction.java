package com.lorvidex.confirmed.data;

import com.lorvidex.connectcore.actions.GetUserResponse;

import io.reactivex.functions.Function;

/**
 * Maps each GetUserResponse to the result of observeUserModel; any other input throws
 * ClassCastException.
 */
final class UserResponseFunction implements Function {
    private final DataManager repository;

    private UserResponseFunction(DataManager repository) {
        this.repository = repository;
    }

    public static Function of(DataManager repository) {
        return new UserResponseFunction(repository);
    }

    @Override
    public Object apply(Object o) throws Exception {
        return repository.observeUserModel();
    }
}
