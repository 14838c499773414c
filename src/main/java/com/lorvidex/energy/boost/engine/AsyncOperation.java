package com.lorvidex.energy.boost.engine;

import android.os.AsyncTask;

/**
 * Base for background work. Subclasses implement runAndWait, and callers start it with run() or
 * run(callback).
 */
public abstract class AsyncOperation<Result> {
    private AsyncTask commonAsyncTask;
    private Object listener;
    private boolean doSequentially = false;

    /**
     * Runs the operation in an {@link AsyncTask}.
     * Listener methods annotated with {@code OnSuccess} or {@code OnError} handle the result.
     */
    @SuppressWarnings("unchecked")
    public void run() {
        // Every run creates a new task and replaces the one that cancel acts on.
        commonAsyncTask = new AnnotationCommonAsyncTask(this, listener);
        // SERIAL_EXECUTOR runs tasks one at a time in submission order. THREAD_POOL_EXECUTOR may
        // run them in parallel.
        commonAsyncTask.executeOnExecutor(
                doSequentially ? AsyncTask.SERIAL_EXECUTOR : AsyncTask.THREAD_POOL_EXECUTOR, (Void[]) null);
    }

    /**
     * Runs the operation in an {@link AsyncTask}.
     *
     * @param callback A simple class to handle {@link ResultCallback#onSuccess(Object)} or {@link ResultCallback#onError(Exception)}
     */
    @SuppressWarnings("unchecked")
    public void run(ResultCallback<Result> callback) {
        commonAsyncTask = new CommonAsyncTask(this, callback);
        commonAsyncTask.executeOnExecutor(
                doSequentially ? AsyncTask.SERIAL_EXECUTOR : AsyncTask.THREAD_POOL_EXECUTOR, (Void[]) null);
    }

    /**
     * Connects an object to this operation to use {@code OnSuccess} or {@code OnError} callbacks.
     *
     * @param listener An object that listens to results.
     */
    public AsyncOperation<Result> listenedBy(Object listener) {
        // Must be set before run(), because the listener is captured when the task is created.
        this.listener = listener;
        return this;
    }

    /**
     * Cancels the AsyncTask running
     */
    public AsyncOperation<Result> cancel() {
        if (commonAsyncTask != null && !commonAsyncTask.isCancelled()) {
            // May interrupt a running worker. Clearing the reference makes a second cancel do
            // nothing.
            commonAsyncTask.cancel(true);
            commonAsyncTask = null;
        }
        return this;
    }

    /**
     * @return If more than one asynchronous operation is called, start each operation one after the other.
     */
    public AsyncOperation<Result> doSequentially() {
        // Only affects later run calls and cannot be switched off.
        this.doSequentially = true;
        return this;
    }

    /**
     * Implement your own logic here
     *
     * @return The result of the task
     * @throws Exception
     */
    public abstract Result runAndWait() throws Exception;
}
