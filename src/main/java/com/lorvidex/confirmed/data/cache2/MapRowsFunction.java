package com.lorvidex.confirmed.data.cache2;

/**
 * Stateless shared instance; the input must be a com.squareup.sqlbrite2.SqlBrite.Query, otherwise the cast throws.
 */
final class MapRowsFunction implements io.reactivex.functions.Function {
    private static final MapRowsFunction instance = new MapRowsFunction();

    private MapRowsFunction() {
    }

    public static io.reactivex.functions.Function getInstance() {return instance;}

    @Override public Object apply(Object value) throws Exception {
        return ((com.squareup.sqlbrite2.SqlBrite.Query) value).asRows(CursorToPageDataFunction.getInstance());
    }
}
