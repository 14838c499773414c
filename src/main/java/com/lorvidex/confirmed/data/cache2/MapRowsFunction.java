package com.lorvidex.confirmed.data.cache2;

/**
 * Stateless shared instance; the input must be a com.b.a.e.c, otherwise the cast throws.
 */
final class MapRowsFunction implements io.reactivex.c.f {
    private static final MapRowsFunction instance = new MapRowsFunction();

    private MapRowsFunction() {
    }

    public static io.reactivex.c.f getInstance() {return instance;}

    @Override public Object a(Object value) throws Exception {
        return ((com.b.a.e.c) value).b(CursorToPageDataFunction.getInstance());
    }
}
