/*
 * Writes a list of entities in one transaction for BaseCache.saveAll. In update mode each item is
 * matched by id against the rows read earlier and saved with addOrUpdate, with its match or null.
 * In replace mode, or when caching is disabled, the table is emptied and each item is inserted. A
 * zero id from any write aborts the batch; only full success marks the transaction, clears the
 * in-memory cache and completes.
 */
package com.lorvidex.confirmed.data.cache2;

import io.reactivex.CompletableEmitter;
import io.reactivex.CompletableOnSubscribe;

import java.util.List;

final class SaveAllAction<T extends BaseCache.Identifiable> implements CompletableOnSubscribe {
    private final BaseCache<T> cache;
    private final boolean replace;
    private final List<T> items;
    private final List<T> existing;

    private SaveAllAction(BaseCache<T> cache, boolean replace, List<T> items, List<T> existing) {
        this.cache = cache;
        this.replace = replace;
        this.items = items;
        this.existing = existing;
    }

    public static CompletableOnSubscribe create(BaseCache cache, boolean replace, List items, List existing) {
        return new SaveAllAction(cache, replace, items, existing);
    }

    @Override public void subscribe(CompletableEmitter emitter) throws Exception {
        final com.squareup.sqlbrite2.BriteDatabase.Transaction transaction = cache.database.newTransaction();
        try {
            // Update mode needs replace to be false and caching to be enabled; if either fails,
            // the delete-and-insert branch runs.
            if (!replace && cache.isCacheEnabled()) {
                for (T item : items) {
                    T stored = null;
                    // Linear search by id: n items against m existing rows costs up to n times m
                    // comparisons, for example 200 times 200 is 40,000. If ids repeat in existing,
                    // the first match wins.
                    for (final T e : existing) {
                        if (e.getId() == item.getId()) {
                            stored = e;
                            break;
                        }
                    }
                    final long id = cache.addOrUpdate(cache.database, stored, item);
                    if (id == 0) {
                        // Zero means failure. Throwing skips transaction.markSuccessful() and clearCache, and
                        // the catch hands the error to the emitter.
                        throw new Exception("Add/Update event to database failed");
                    }
                }
            } else {
                // deleteAll runs inside the transaction, so a failed insert later rolls the
                // deletion back together with the inserts.
                cache.deleteAll(cache.database);
                for (final T item : items) {
                    final long id = cache.insert(cache.database, item);
                    if (id == 0) {
                        throw new Exception("Adding event to database failed");
                    }
                }
            }
            transaction.markSuccessful();
            // The in-memory cache is cleared only after every write succeeded, so the next
            // observeById or observeAll reads the table again.
            cache.clearCache();
            emitter.onComplete();
        } catch (Exception e) {
            emitter.onError(e);
        } finally {
            // end() commits when markSuccessful was called and rolls back otherwise. It runs after
            // onComplete or onError has already been delivered.
            transaction.end();
        }
    }
}
