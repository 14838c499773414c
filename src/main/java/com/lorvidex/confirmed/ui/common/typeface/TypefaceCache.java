/*
 * Process-wide store of loaded typefaces keyed by font code; every read and write locks the shared
 * SparseArray, so calls from different threads are serialized.
 */
package com.lorvidex.confirmed.ui.common.typeface;

import android.graphics.Typeface;
import android.util.SparseArray;

class TypefaceCache {

    private static final SparseArray<Typeface> typefaces =
            new SparseArray<>();

    static Typeface getTypeface(int fontId) {
        synchronized (typefaces) {
            // Returns null for a code that was never stored.
            return typefaces.get(fontId, null);
        }
    }

    static void putTypeface(int fontId, Typeface typeface) {
        synchronized (typefaces) {
            typefaces.put(fontId, typeface);
        }
    }
}
