package com.lorvidex.confirmed.data;

/**
 * Holds a failure flag plus an error or a value; the constructor does not check that they agree.
 */
public class Result<T> {

    private Throwable error;
    private T value;
    private boolean failed;

    public Result(boolean failed, Throwable error, T value) {
        this.failed = failed;
        this.error = error;
        this.value = value;
    }

    public boolean isFailure() {
        return failed;
    }

    public Throwable getError() {
        return error;
    }

    public T getValue() {
        return value;
    }
}
