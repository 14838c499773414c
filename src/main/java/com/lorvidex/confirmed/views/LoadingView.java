package com.lorvidex.confirmed.views;

/**
 * View implementation which allows showing loading state
 *  @param <T> Loaded data type
 */
public interface LoadingView<T> extends DataView<T> { // extends DataView
    /**
     * Show loading progress.
     */
    void setLoading(boolean loading);

    /**
     * Show loading state with cached data.
     */
    void setRefreshing(boolean refreshing);
}
