package com.lorvidex.confirmed.data;

import io.reactivex.functions.Function;

import java.util.List;

/**
 * Stateless, one shared instance; the element must be a List or the cast throws.
 */
final class SortListMapper implements Function {
    private static final SortListMapper INSTANCE = new SortListMapper();

    private SortListMapper() {
    }

    public static Function getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object obj) throws Exception {
        return DataManager.access$12000((List) obj);
    }

}
