/*
 * Success half of a ResultHandler. Usable cache entries are stored in the shared holder and
 * reported as preload values. An unusable entry finishes the load instead.
 */
package com.lorvidex.confirmed.data;

import com.lorvidex.confirmed.data.cache.CacheEntry;

import si.garratia.inuit.android.dataloader.LoaderCallback;

import io.reactivex.functions.Consumer;

final class SuccessConsumer implements Consumer {
  private final ResultHandler holder;
  private final LoaderCallback callback;

  private SuccessConsumer(ResultHandler holder, LoaderCallback callback) {
    this.holder = holder;
    this.callback = callback;
  }

  public static Consumer create(ResultHandler holder, LoaderCallback callback) {
    return new SuccessConsumer(holder, callback);
  }

  @Override public void accept(Object object) throws Exception {
    CacheEntry result = (CacheEntry) object;
    // Only usable values are kept in lastValue, so FailureConsumer can fall back to them. An
    // unusable entry ends the load with Result(false, null, value).
    if (result.isUsable()) {
      holder.lastValue = result.getValue();
      callback.onPreload(holder.lastValue);
    } else {
      callback.onFinished(new Result<>(false, null, result.getValue()));
    }
  }
}
