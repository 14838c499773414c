package com.lorvidex.confirmed.data.socket;

import java.util.List;

import io.reactivex.functions.Function;

/**
 * Maps each emitted List through Navigator.toServerSequence for the bound manager; values of any other
 * type fail the cast.
 */
final class SocketListFunction implements Function {
    private final Navigator manager;

    private SocketListFunction(Navigator manager) {
        this.manager = manager;
    }

    public static Function create(Navigator manager) {
        return new SocketListFunction(manager);
    }

    @Override
    public Object apply(Object object) throws Exception {
        return Navigator.toServerSequence(manager, (List) object);
    }
}
