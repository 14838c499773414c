package com.lorvidex.confirmed.data;

import com.lorvidex.confirmed.data.cache.CacheEntry;

import si.garratia.inuit.android.dataloader.LoaderCallback;

import io.reactivex.functions.Consumer;

/**
 * Provides "lastValue" variable that can be used upon error with
 * {@link com.lorvidex.confirmed.data.exceptions.NoContentException} to set lastValue to null.
 */
class ResultHandler<T> {
  /**
   * Package-private so both consumers can write it; keeps the last usable value so error results
   * can still carry it.
   */
  T lastValue;

  private final Consumer<CacheEntry<T>> successConsumer;
  private final Consumer<Throwable> errorConsumer;

  ResultHandler(LoaderCallback<T, Result<T>> callback) {
    errorConsumer = FailureConsumer.create(this, callback);
    successConsumer = SuccessConsumer.create(this, callback);
  }

  public Consumer<Throwable> getErrorConsumer() {
    return errorConsumer;
  }

  public Consumer<CacheEntry<T>> getSuccessConsumer() {
    return successConsumer;
  }
}
