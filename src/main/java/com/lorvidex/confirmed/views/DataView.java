package com.lorvidex.confirmed.views;

/**
 * A view implementation having basic views capabilities for a data representation.
 *  @param <T> The view data type
 */
public interface DataView<T> extends ErrorView { // extends ErrorView
    /**
     * Called when data was loaded.
     * @param data The loaded data.
     */
    void onLoaded(T data);
}
