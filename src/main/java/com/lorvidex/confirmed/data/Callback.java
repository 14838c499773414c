/*
 * Single-method callback that hands one result of type T to whoever supplied it.
 */
package com.lorvidex.confirmed.data;

public interface Callback<T> {
    public void onResult(T data);
}
