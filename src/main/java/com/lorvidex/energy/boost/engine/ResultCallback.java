/*
 * Receiver for an AsyncOperation's outcome, called by CommonAsyncTask after the task finishes.
 */
package com.lorvidex.energy.boost.engine;

public interface ResultCallback<Result> {
    void onSuccess(Result result);

    void onError(Exception e);
}
