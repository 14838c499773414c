/*
 * Captures a handler, a key and a ClaimUpdate when it is created. For each emitted List, it
 * returns what ClaimUpdateHandler.access$3700 produces from those three values plus the list; a
 * value that is not a List fails the cast.
 */
package com.lorvidex.confirmed.data.socket;

import com.lorvidex.confirmed.data.domain.socket.event.ClaimUpdate;

import java.util.List;

import io.reactivex.functions.Function;

final class ClaimUpdateFunction2 implements Function {
    private final ClaimUpdateHandler handler;
    private final String key;
    private final ClaimUpdate update;

    private ClaimUpdateFunction2(ClaimUpdateHandler handler, String key, ClaimUpdate update) {
        this.handler = handler;
        this.key = key;
        this.update = update;
    }

    /**
     * Use this in place of the private constructor. Each call builds a new instance, so captured
     * values are never shared between calls.
     */
    public static Function create(
            ClaimUpdateHandler handler, String key, ClaimUpdate update) {
        return new ClaimUpdateFunction2(handler, key, update);
    }

    @Override
    public Object apply(Object object) throws Exception {
        return ClaimUpdateHandler.access$3700(
                handler, key, update, (List) object);
    }
}
