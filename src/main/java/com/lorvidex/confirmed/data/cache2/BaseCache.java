package com.lorvidex.confirmed.data.cache2;

import android.database.Cursor;
import android.util.SparseArray;

import com.lorvidex.confirmed.data.database.SecureDatabase;
import com.lorvidex.confirmed.data.api.ExecutorSchedulers;

import io.reactivex.CompletableEmitter;

import java.util.ArrayList;
import java.util.List;

import javax.crypto.SecretKey;

/**
 * Abstract database access for type T
 */
public abstract class BaseCache<T extends BaseCache.Identifiable> {
    /**
     * In-memory copy keyed by getId. Every access to it and to hasLoaded synchronizes on this
     * array.
     */
    final SparseArray<T> cache = new SparseArray<>();
    final com.squareup.sqlbrite2.BriteDatabase database;
    private final SecretKey key;
    /**
     * False until a full table read fills the cache; this separates "not loaded" from "loaded but
     * id absent".
     */
    boolean hasLoaded;
    /** Full table reads from queryById that have started and not yet terminated. */
    int activeReads;
    /** True when clearCache ran while a read counted in activeReads was running. */
    boolean clearedDuringReads;

    BaseCache(SecureDatabase secureDatabase) {
        database = secureDatabase.getDatabase();
        key = secureDatabase.getSecretKey();
    }

    /** Name of the database table. */
    protected abstract String tableName();

    /** SQL query to select all rows. */
    protected abstract String selectAllQuery();

    /** Creates an empty instance. */
    protected abstract T createEmpty();

    /**
     * Maps a {@link android.database.Cursor} to a model instance.
     *
     * @param cursor the database access object
     * @return the model instance.
     */
    protected abstract T fromCursor(Cursor cursor);

    /** Hook for subclasses; does nothing by default. */
    protected void onBeforeWrite() {
    }

    /** Hook for subclasses; does nothing by default. */
    protected void onAfterWrite() {
    }

    /** Hook for subclasses; does nothing by default. */
    protected void onAfterRead() {}

    /**
     * Determines if the entity is cached.
     */
    protected boolean isCacheEnabled() { return true; }

    /** The database access object. */
    public com.squareup.sqlbrite2.BriteDatabase getDatabase() {
        return database;
    }

    /** The secret key of the secure database. */
    public SecretKey getKey() {
        return key;
    }

    /**
     * Adds or updates the data.
     *
     * @param model the model instance
     * @return an observable to attach and handle errors
     */
    public io.reactivex.Completable addOrUpdate(final T model) {
        // Sentinel meaning no row was found. addOrUpdateRow compares by identity, so only this
        // exact instance counts as absent.
        final T blank = createEmpty();
        final io.reactivex.Completable observable;
        if (isCacheEnabled()) {
            observable = observeById(model.getId())
                    .defaultIfEmpty(blank)
                    .flatMapCompletable(AddOrUpdateFunction.create(this, blank, model));
        } else {
            observable = io.reactivex.Completable.create(SaveEntityAction.create(this, model));
        }
        return observable
                .observeOn(ExecutorSchedulers.getMainScheduler())
                .doOnComplete(CommitAction.create(this))
                .observeOn(ExecutorSchedulers.getSingleScheduler())
                .subscribeOn(ExecutorSchedulers.getIoScheduler());
    }

    /** Saves {@code model}, handing {@code found} on as the existing row unless it is the blank default. */
    static <T extends Identifiable> void addOrUpdateRow(BaseCache<T> cache, T found, T blank, T model,
                                                        CompletableEmitter emitter) throws Exception {
        // Passes null as existing when the lookup fell back to the blank.
        final long id = cache.addOrUpdate(cache.database, found == blank ? null : found, model);
        // A zero id means failure under addOrUpdate's contract. The cache is dropped only on
        // success, so the next read reloads from the database.
        if (id != 0L) {
            cache.clearCache();
        }
        if (id != 0L) {
            emitter.onComplete();
        } else {
            emitter.onError(new Exception("addOrUpdate() failed"));
        }
    }

    /** Inserts {@code model} without looking up an existing row. */
    static <T extends Identifiable> void insertRow(BaseCache<T> cache, T model, CompletableEmitter emitter) throws Exception {
        // Same rule as addOrUpdateRow: zero is failure and keeps the cache, any other id clears
        // it.
        final long id = cache.insert(cache.database, model);
        if (id != 0L) {
            cache.clearCache();
        }
        if (id != 0L) {
            emitter.onComplete();
        } else {
            emitter.onError(new Exception("addOrUpdate() failed"));
        }
    }

    /**
     * Saves the entries; with {@code replaceAll} all previous rows of the table are deleted first.
     *
     * @param list       the entries to save
     * @param replaceAll whether to replace all rows instead of updating existing ones
     * @return an observable to attach and handle errors
     */
    public io.reactivex.Completable addOrUpdateAll(List<T> list, boolean replaceAll) {
        final io.reactivex.Observable<List<T>> observable;
        // With replaceAll or caching off, existing rows are not read; SaveAllAction then deletes
        // all rows and inserts every item.
        if (replaceAll || !isCacheEnabled()) {
            observable = io.reactivex.Observable.just((List<T>) new ArrayList<T>());
        } else {
            observable = observeAll().defaultIfEmpty(new ArrayList<T>()).toObservable();
        }
        return observable
                .flatMapCompletable(ReplaceAllFunction.create(this, replaceAll, list))
                .observeOn(ExecutorSchedulers.getMainScheduler())
                .doOnComplete(ClearAction.create(this))
                .observeOn(ExecutorSchedulers.getSingleScheduler())
                .subscribeOn(ExecutorSchedulers.getIoScheduler());
    }

    /** Creates the completable that writes {@code items}, matching them against {@code existing}. */
    static <T extends Identifiable> io.reactivex.CompletableSource saveAll(BaseCache<T> cache, boolean replaceAll, List<T> items,
                                                             List<T> existing) throws Exception {
        return io.reactivex.Completable.create(SaveAllAction.create(cache, replaceAll, items, existing));
    }

    /**
     * Deletes data (one row) stored in the model cache by its id.
     *
     * @param rowId the id of the entry to delete
     * @return an observable to attach and handle errors
     */
    public io.reactivex.Completable deleteById(final int rowId) {
        return io.reactivex.Completable.create(SaveRowAction.create(this, rowId))
                .observeOn(ExecutorSchedulers.getMainScheduler())
                .doOnComplete(CloseAction.create(this))
                .observeOn(ExecutorSchedulers.getSingleScheduler())
                .subscribeOn(ExecutorSchedulers.getIoScheduler());
    }

    static <T extends Identifiable> void deleteRow(BaseCache<T> cache, int rowId, CompletableEmitter emitter) throws Exception {
        // The cache is cleared even when no row had this id.
        cache.deleteRowById(cache.database, rowId);
        cache.clearCache();
        emitter.onComplete();
    }

    /**
     * Loads the T with the given id from cache/database and provides it in an observable.
     *
     * @param rowId the id of the entry to load
     * @return the entry to load
     */
    public io.reactivex.Maybe<T> observeById(final int rowId) {
        // The cached source yields no item until the first full load. Once loaded, a missing id
        // gives a Wrapper holding null.
        final io.reactivex.Maybe<Wrapper<T>> cached = observeCached(rowId);
        final io.reactivex.Maybe<Wrapper<T>> cursor = io.reactivex.Maybe.defer(QueryCallable.create(this, rowId));
        return io.reactivex.Maybe.concat(cached, cursor)
                .firstElement()
                .compose(new io.reactivex.MaybeTransformer<Wrapper<T>, T>() {
                    @Override
                    public io.reactivex.MaybeSource<T> apply(io.reactivex.Maybe<Wrapper<T>> upstream) {
                        return upstream.flatMap(new io.reactivex.functions.Function<Wrapper<T>, io.reactivex.MaybeSource<T>>() {
                            @Override
                            public io.reactivex.MaybeSource<T> apply(Wrapper<T> value) throws Exception {
                                // May be null when a loaded cache has no entry for the id: then empty.
                                return value.value == null ? io.reactivex.Maybe.<T>empty() : io.reactivex.Maybe.just(value.value);
                            }
                        });
                    }
                });
    }

    /** Reads all rows, fills the cache with them and looks up the entry with {@code rowId}. */
    static <T extends Identifiable> io.reactivex.MaybeSource queryById(BaseCache<T> cache, int rowId) throws Exception {
        // Reads the whole table, not just rowId, so one lookup fills the entire cache.
        return io.reactivex.Maybe.create(QueryAllOnSubscribe.create(cache))
                .doOnSubscribe(disposable -> cache.beginRead())
                .doFinally(() -> cache.endRead())
                .flatMap(LoadByIdFunction.create(cache, rowId))
                .subscribeOn(ExecutorSchedulers.getIoScheduler());
    }

    static <T extends Identifiable> void cacheAllAndEmit(BaseCache<T> cache, List<T> items, int rowId,
                                                         io.reactivex.MaybeEmitter emitter) throws Exception {
        final T result;
        synchronized (cache.cache) {
            // Cleared and refilled under one lock, so readers see either the old state or the
            // complete new one, never a partial fill. Rows read while the cache was cleared may
            // predate that write, so they are then only emitted, not cached.
            final boolean fill = !cache.clearedDuringReads;
            if (fill) {
                cache.cache.clear();
            }
            T entry = null;
            for (final T item : items) {
                if (item.getId() == rowId) {
                    // With duplicate ids, the last item wins both here and in the array.
                    entry = item;
                }
                if (fill) {
                    cache.cache.put(item.getId(), item);
                }
            }
            result = entry;
            if (fill) {
                cache.hasLoaded = true;
            }
        }
        // result is null when rowId is not among the items, and it is still emitted inside a
        // Wrapper.
        emitter.onSuccess(new Wrapper<>(result));
        emitter.onComplete();
    }

    private io.reactivex.Maybe<Wrapper<T>> observeCached(int rowId) {
        return io.reactivex.Maybe.create(CacheLookupOnSubscribe.create(this, rowId));
    }

    /** Emits the cached entry, or completes empty while the cache has not been loaded. */
    static <T extends Identifiable> void emitCached(BaseCache<T> cache, int rowId, io.reactivex.MaybeEmitter emitter)
            throws Exception {
        final T item;
        final boolean hasLoaded;
        synchronized (cache.cache) {
            hasLoaded = cache.hasLoaded;
            if (hasLoaded) {
                item = cache.cache.get(rowId);
            } else {
                item = null;
            }
        }
        // When not loaded, completes without an item; a miss in a loaded cache instead emits a
        // Wrapper holding null.
        if (hasLoaded) {
            emitter.onSuccess(new Wrapper<>(item));
        }
        emitter.onComplete();
    }

    /**
     * Returns a list of T instances, providing a read-through cache.
     *
     * @return An Observable that emits the list of T instances.
     */
    public io.reactivex.Maybe<List<T>> observeAll() {
        final io.reactivex.Maybe<Wrapper<List<T>>> onDelete = io.reactivex.Maybe.create(DeleteEmitterAction.create(this));
        final io.reactivex.Maybe<Wrapper<List<T>>> cursor = io.reactivex.Maybe.defer(QueryAllCallable.create(this))
                .doOnSubscribe(disposable -> beginRead())
                .doFinally(() -> endRead());
        return io.reactivex.Maybe.concat(onDelete, cursor).firstElement()
                .compose(new io.reactivex.MaybeTransformer<Wrapper<List<T>>, List<T>>() {
                    @Override
                    public io.reactivex.MaybeSource<List<T>> apply(io.reactivex.Maybe<Wrapper<List<T>>> upstream) {
                        // A loaded but empty cache holds null: then empty, as observeById does.
                        return upstream.filter(value -> value.value != null).map(new io.reactivex.functions.Function<Wrapper<List<T>>, List<T>>() {
                            @Override
                            public List<T> apply(Wrapper<List<T>> value) throws Exception {
                                return value.value;
                            }
                        });
                    }
                });
    }

    /** Emits the cached entries, or completes empty while the cache has not been loaded. */
    static <T extends Identifiable> void emitCachedList(BaseCache<T> cache, io.reactivex.MaybeEmitter emitter)
            throws Exception {
        List<T> list = null;
        final boolean hasLoaded;
        synchronized (cache.cache) {
            hasLoaded = cache.hasLoaded;
            if (hasLoaded) {
                final int size = cache.cache.size();
                // An empty loaded cache leaves list null, so a Wrapper holding null is emitted
                // rather than an empty list.
                if (size > 0) {
                    list = new ArrayList<>(size);
                }
                for (int index = 0; index < size; index++) {
                    // SparseArray keeps its keys in ascending order, so the list comes out sorted
                    // by id.
                    list.add(cache.cache.get(cache.cache.keyAt(index)));
                }
            }
        }
        // list is non-null only when hasLoaded is true, so this emits exactly when the cache was
        // loaded.
        if (list != null || hasLoaded) {
            emitter.onSuccess(new Wrapper<>(list));
        }
        emitter.onComplete();
    }

    /** Replaces the cached entries with {@code list}. */
    static <T extends Identifiable> Wrapper<List<T>> cacheList(BaseCache<T> cache, List<T> list) throws Exception {
        synchronized (cache.cache) {
            // As in cacheAllAndEmit, rows read while the cache was cleared are not cached.
            if (!cache.clearedDuringReads) {
                cache.cache.clear();
                for (final T item : list) {
                    cache.cache.put(item.getId(), item);
                }
                cache.hasLoaded = true;
            }
        }
        // Wraps the same list passed in; duplicate ids stay in it even though the array keeps only
        // the last.
        return new Wrapper<>(list);
    }

    /**
     * Saves the element to the database.
     *
     * @param existing optional existing representation of the element
     * @param value    the element to save
     * @return the id of the element, 0 if saving failed
     */
    protected abstract long addOrUpdate(com.squareup.sqlbrite2.BriteDatabase database, T existing, T value);

    /**
     * Inserts the value to the database.
     *
     * @param model the model to save
     * @return the id of the element, 0 if inserting failed
     */
    protected abstract long insert(com.squareup.sqlbrite2.BriteDatabase database, T model);

    /** Removes all entries from the database. */
    protected abstract void deleteAll(com.squareup.sqlbrite2.BriteDatabase database);

    /**
     * deleteRow clears the in-memory cache after calling this.
     */
    protected abstract void deleteRowById(com.squareup.sqlbrite2.BriteDatabase database, int rowId);

    protected void clearCache() {
        synchronized (cache) {
            cache.clear();
            // Resetting hasLoaded makes the next lookup go to the database instead of reporting a
            // miss.
            hasLoaded = false;
            if (activeReads > 0) {
                clearedDuringReads = true;
            }
        }
    }

    private void beginRead() {
        synchronized (cache) {
            activeReads++;
        }
    }

    private void endRead() {
        synchronized (cache) {
            activeReads--;
            if (activeReads == 0) {
                clearedDuringReads = false;
            }
        }
    }

    /**
     * Lets a null entry or list be emitted as an item, so a miss can be told apart from the
     * absence of any item.
     */
    private static class Wrapper<T> {
        T value;

        Wrapper(T value) {
            this.value = value;
        }
    }

    /**
     * Models implementing this interface provide an identifier.
     */
    public interface Identifiable {
        /** The id of the database row for the entry. */
        int getId();
    }
}
