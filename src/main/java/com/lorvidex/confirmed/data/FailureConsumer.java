/*
 * Error half of a ResultHandler. It reports the failure to the loader callback together with the
 * last usable value that the paired SuccessConsumer stored in the shared holder.
 */
package com.lorvidex.confirmed.data;

import com.lorvidex.confirmed.data.exceptions.NoContentException;

import si.garratia.inuit.android.dataloader.LoaderCallback;

import io.reactivex.functions.Consumer;

final class FailureConsumer implements Consumer {
  private final ResultHandler holder;
  private final LoaderCallback callback;

  private FailureConsumer(ResultHandler holder, LoaderCallback callback) {
    this.holder = holder;
    this.callback = callback;
  }

  public static Consumer create(ResultHandler holder, LoaderCallback callback) {
    return new FailureConsumer(holder, callback);
  }

  @Override public void accept(Object object) throws Exception {
    Throwable error = (Throwable) object;
    // No content means the earlier value is stale, so the finished Result carries null instead of
    // it.
    if (error instanceof NoContentException) {
      holder.lastValue = null;
    }
    callback.onFinished(new Result<>(true, error, holder.lastValue));
  }
}
