/*
 * Function that turns a cursor from the user table into an account entry via AccountMapper. It
 * passes the owning store's secret key along with the cursor, so each UserStore needs its own
 * instance.
 */
package com.lorvidex.confirmed.data.cache2;

import android.database.Cursor;

import com.lorvidex.confirmed.data.database.EntityMappers;

final class CursorToUserFunction implements io.reactivex.functions.Function {

    private final UserStore store;

    private CursorToUserFunction(UserStore store) {
        this.store = store;
    }

    public static io.reactivex.functions.Function create(UserStore store) {
        return new CursorToUserFunction(store);
    }

    @Override
    public Object apply(Object cursor) throws Exception {
        return EntityMappers.AccountMapper.fromCursor((Cursor) cursor, store.secretKey);
    }
}
