/*
 * Reads a resource first from a memory cache, then from a repository, then from the network, keyed
 * by class name or by request URL. Network results go through CacheWriteTransformer before they
 * are emitted. The memory cache and the invalidation store are package fields that the helper
 * classes read and write through the instance passed to them.
 */
package com.lorvidex.confirmed.data.api;

import android.content.Context;

import com.lorvidex.confirmed.data.cache.CacheEntry;
import com.lorvidex.confirmed.data.cache.InvalidatedCache;
import com.lorvidex.confirmed.data.repository.ResourceRepository;
import com.lorvidex.confirmed.data.repository.cache.ResourceCache;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.MaybeTransformer;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.SingleTransformer;

import retrofit2.Call;

/**
 * Read through cache implementation.
 */
public class CachedApi {

	final Context context;
	/**
	 * A key found here makes the readers mark the entry as pinned; invalidate adds URLs and
	 * refreshMemoryCache removes them.
	 */
	final InvalidatedCache invalidationStore;
	final ResourceCache memoryCache;

	CachedApi(Context context, InvalidatedCache invalidationStore, ResourceCache memoryCache) {
		this.context = context;
		this.invalidationStore = invalidationStore;
		this.memoryCache = memoryCache;
	}

	/**
	 * Keyed by class name, so observeCache with the same class reads the entry back; the
	 * Completable completes when the composed Single succeeds.
	 */
	public <T> Completable save(CacheEntry<T> entry, ResourceRepository<T> repository, Class<T> type) {
		String key = type.getName();
		return Single.just(entry).compose(cacheWriter(key, repository)).ignoreElement();
	}

	public <T> Maybe<CacheEntry<T>> observeCache(ResourceRepository<T> repository, Class<T> type) {
		String key = type.getName();
		Maybe<CacheEntry<T>> memoryCache = observeMemory(key);
		Maybe<CacheEntry<T>> diskCache = observeDisk(repository, key).compose(memoryFallback(key));
		// The disk Maybe runs only if the memory Maybe completes empty, and firstElement keeps at
		// most one entry.
		return Maybe.concat(memoryCache, diskCache).firstElement();
	}

	private <T> Maybe<CacheEntry<T>> observeCacheKey(ResourceRepository<T> repository, String key) {
		Maybe<CacheEntry<T>> memoryCache = observeMemory(key);
		Maybe<CacheEntry<T>> diskCache = observeDisk(repository, key).compose(memoryFallback(key));
		return Maybe.concat(memoryCache, diskCache).firstElement();
	}

	public <T> io.reactivex.Observable<CacheEntry<T>> load(Call<T> call, ResourceRepository<T> repository, boolean nullBodyAllowed, boolean useMemoryCache) {
		// If useMemoryCache is false the key stays null, which also turns off the disk read and
		// every cache write, since observeDisk and CacheWriteTransformer skip a null key.
		String key = null;
        if (useMemoryCache) {
            key = urlOf(call);
        }
		Maybe<CacheEntry<T>> cache = observeCacheKey(repository, key);
		Single<CacheEntry<T>> network = networkSingle(call, nullBodyAllowed).compose(cacheWriter(key, repository));
		// takeUntil emits the first entry whose isUsable() is false and then completes, so the
		// network is not called when a cached entry stops the stream. A Retrofit Call executes
		// only once, so subscribe to the result once.
		return io.reactivex.Observable.concat(cache.toObservable(), network.toObservable()).takeUntil(NotStalePredicate.getInstance()).subscribeOn(ExecutorSchedulers.getSingleScheduler());
	}

    /**
     * Manually invalidates the given resource.
     *
     * @param call The request.
     */
	public void invalidate(Call call) {
		invalidationStore.add(urlOf(call));
	}

	private String urlOf(Call call) {
		return call.request().url().toString();
	}

	private <T> Maybe<CacheEntry<T>> observeMemory(String key) {
		return Maybe.defer(MemoryCacheCallable.create(this, key));
	}

	private <T> MaybeTransformer<CacheEntry<T>, CacheEntry<T>> memoryFallback(String key) {
		return MemoryFallbackTransformer.create(this, key);
	}

	// Copies a disk cache result into the memory cache.
	static void putInMemoryCache(CachedApi api, String key, CacheEntry entry) throws Exception {
		api.memoryCache.put(key, entry);
	}

	private <T> Maybe<CacheEntry<T>> observeDisk(ResourceRepository<T> repository, String key) {
		if (repository != null && key != null) {
			return Maybe.defer(DiskCacheCallable.create(this, repository, key)).subscribeOn(ExecutorSchedulers.getIoScheduler());
		} else {
			return Maybe.empty();
		}
	}

	private <T> Single<CacheEntry<T>> networkSingle(Call<T> call, boolean nullBodyAllowed) {
		return Single.defer(NetworkCallable.create(this, call, nullBodyAllowed)).subscribeOn(ExecutorSchedulers.getComputationScheduler());
	}

	private <T> SingleTransformer<CacheEntry<T>, CacheEntry<T>> cacheWriter(String key, ResourceRepository<T> repository) {
		return CacheWriteTransformer.create(this, key, repository);
	}

	// Saves the entry to the repository and passes it on.
	static SingleSource saveToRepository(ResourceRepository repository, CacheEntry entry) throws Exception {
		return repository.save(entry).toSingleDefault(entry);
	}

	// Stores a new entry in the memory cache (or drops an empty one) and clears its invalidation.
	static void refreshMemoryCache(CachedApi api, String key, CacheEntry entry) throws Exception {
		// A null value, which NetworkSubscriber emits for an allowed empty body, removes the older
		// entry rather than storing null.
		if (entry.getValue() != null) {
			api.memoryCache.put(key, entry);
		} else {
			api.memoryCache.remove(key);
		}
		api.invalidationStore.remove(key);
	}
}
