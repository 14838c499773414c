package com.lorvidex.confirmed.data.cache2;

import io.reactivex.b_2;
import io.reactivex.d_2;

/**
 * Empties the user table in a transaction; the completable built from it is the one clearUser
 * schedules.
 */
final class ClearUserAction implements d_2 {

    private final UserStore store;

    private ClearUserAction(UserStore store) {
        this.store = store;
    }

    public static d_2 create(UserStore store) {
        return new ClearUserAction(store);
    }

    @Override
    public void a(b_2 emitter) throws Exception {
        if (!emitter.b()) {
            com.b.a.a_2.c transaction = store.database.c();
            try {
                // delete all rows of the user table
                store.database.b("user", null);
                // Reached only if the call above returns normally.
                transaction.a();
            } finally {
                transaction.b();
            }
            emitter.g_();
        }
    }
}
