package com.lorvidex.confirmed.data.socket;

import com.lorvidex.confirmed.data.models.PageSequence;

import io.reactivex.functions.Function;

/**
 * Carries the attempt number fixed at creation. Each PageSequence passed in is handed with it to
 * Navigator.openSocket.
 */
final class SocketMessageFunction implements Function {
    private final Navigator manager;
    private final int attempt;

    private SocketMessageFunction(Navigator manager, int attempt) {
        this.manager = manager;
        this.attempt = attempt;
    }

    public static Function create(
            Navigator manager, int attempt) {
        return new SocketMessageFunction(manager, attempt);
    }

    @Override
    public Object apply(Object object) throws Exception {
        return Navigator.openSocket(manager, attempt, 
                (PageSequence) object);
    }
}
