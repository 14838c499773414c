/*
 * Runs an AsyncOperation in the background like AnnotationCommonAsyncTask, but delivers the
 * outcome to one ResultCallback instead of annotated methods. runOperation stores a thrown
 * Exception as the result. onPostExecute sends null and ordinary values to onSuccess and Exception
 * instances to onError.
 */
package com.lorvidex.energy.boost.engine;

import android.os.AsyncTask;

public class CommonAsyncTask<T> extends AsyncTask<Void, Void, T> {
    private AsyncOperation<T> operation;
    private ResultCallback<T> callback;

    @Override
    protected T doInBackground(Void... params) {
        return runOperation(params);
    }

    public CommonAsyncTask(AsyncOperation<T> operation, ResultCallback<T> callback) {
        this.operation = operation;
        this.callback = callback;
    }

    protected T runOperation(Void... params) {
        T result;

        try {
            result = operation.runAndWait();
        } catch (Exception ex) {
            result = (T) ex;
        }
        return result;
    }

    @Override
    public void onPostExecute(T result) {
        // Nothing is delivered when there is no callback or the task was cancelled.
        if (callback != null && !isCancelled()) {
            if (callback != null) {
                if (result == null) {
                    callback.onSuccess(null);
                } else if (result instanceof Exception) {
                    callback.onError((Exception) result);
                } else {
                    callback.onSuccess(result);
                }
            }
        }
    }
}
