package com.lorvidex.confirmed.data;

/**
 * Holds a success flag plus an error or a value; the constructor does not check that they agree.
 */
public class Result<T> {

    private Throwable error;
    private T value;
    private boolean success;

    public Result(boolean success, Throwable error, T value) {
        this.success = success;
        this.error = error;
        this.value = value;
    }

    public boolean isSuccess() {
        return success;
    }

    public Throwable getError() {
        return error;
    }

    public T getValue() {
        return value;
    }
}
