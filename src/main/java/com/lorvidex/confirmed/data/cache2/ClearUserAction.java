/*
 * Completable source that empties the user table inside a transaction and then completes. If the
 * emitter is already disposed at subscribe time, nothing is deleted and nothing is signalled.
 */
package com.lorvidex.confirmed.data.cache2;

import io.reactivex.CompletableEmitter;
import io.reactivex.CompletableOnSubscribe;

final class ClearUserAction implements CompletableOnSubscribe {

    private final UserStore store;

    private ClearUserAction(UserStore store) {
        this.store = store;
    }

    public static CompletableOnSubscribe create(UserStore store) {
        return new ClearUserAction(store);
    }

    @Override
    public void subscribe(CompletableEmitter emitter) throws Exception {
        if (!emitter.isDisposed()) {
            com.squareup.sqlbrite2.BriteDatabase.Transaction transaction = store.database.newTransaction();
            try {
                // delete all rows of the user table
                store.database.delete("user", null);
                // Skipped if the delete throws, so end in the finally rolls the work back and the
                // exception leaves subscribe before onComplete.
                transaction.markSuccessful();
            } finally {
                transaction.end();
            }
            emitter.onComplete();
        }
    }
}
