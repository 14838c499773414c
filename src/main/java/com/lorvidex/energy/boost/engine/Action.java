/*
 * Runs a subclass's work on an AsyncTask. run() hands the action and the listener stored by
 * listenedBy to an AnnotationCommonAsyncTask, while run(listener) uses a CommonAsyncTask with the
 * given listener. doSequentially() must be called before run to pick the serial executor, and
 * cancel() stops the last started task.
 */
package com.lorvidex.energy.boost.engine;

import android.os.AsyncTask;

public abstract class Action<Result> extends AsyncOperation<Result> {
    private AsyncTask commonAsyncTask;
    private boolean doSequentially;
    private Object listener;

    public Action(){
        this.doSequentially = false;
    }

    public void run() {
        commonAsyncTask = new AnnotationCommonAsyncTask<Result>(this, listener);
        commonAsyncTask.executeOnExecutor(doSequentially ? AsyncTask.SERIAL_EXECUTOR : AsyncTask.THREAD_POOL_EXECUTOR, null);
    }

    public void run(ActionListener<Result> listener) {
        commonAsyncTask = new CommonAsyncTask<Result>(this, listener);
        commonAsyncTask.executeOnExecutor(doSequentially ? AsyncTask.SERIAL_EXECUTOR : AsyncTask.THREAD_POOL_EXECUTOR, null);
    }

    public Action<Result> listenedBy(Object listener) {
        this.listener = listener;
        return this;
    }

    /**
     * The task reference is cleared only when this call cancels it, so a second call does nothing.
     */
    public Action<Result> cancel() {
        if (commonAsyncTask != null && !commonAsyncTask.isCancelled()) {
            commonAsyncTask.cancel(true);
            commonAsyncTask = null;
        }
        return this;
    }

    public Action<Result> doSequentially() {
        doSequentially = true;
        return this;
    }

    public abstract Result runAndWait() throws Exception;
}
