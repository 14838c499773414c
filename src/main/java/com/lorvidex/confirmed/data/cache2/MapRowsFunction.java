package com.lorvidex.confirmed.data.cache2;

/**
 * Stateless shared instance; the input must be a com.b.a.e.c, otherwise the cast throws.
 */
final class MapRowsFunction implements io.reactivex.functions.Function {
    private static final MapRowsFunction instance = new MapRowsFunction();

    private MapRowsFunction() {
    }

    public static io.reactivex.functions.Function getInstance() {return instance;}

    @Override public Object apply(Object value) throws Exception {
        return ((com.b.a.e.c) value).b(CursorToPageDataFunction.getInstance());
    }
}
