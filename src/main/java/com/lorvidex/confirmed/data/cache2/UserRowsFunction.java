/*
 * flatMap step for UserStore.load. It turns one SQLBrite Query into an Observable of its rows,
 * each mapped by a new CursorToUserFunction bound to the store, and cuts that Observable to the
 * first row.
 */
package com.lorvidex.confirmed.data.cache2;

final class UserRowsFunction implements io.reactivex.functions.Function {

    private final UserStore store;

    private UserRowsFunction(UserStore store) {
        this.store = store;
    }

    public static io.reactivex.functions.Function create(UserStore store) {
        return new UserRowsFunction(store);
    }

    @Override
    public Object apply(Object rows) throws Exception {
        //noinspection unchecked
        return
                ((com.squareup.sqlbrite2.SqlBrite.Query) rows)
                        .asRows(CursorToUserFunction.create(store))
                        .take(1L);
    }
}
