package com.lorvidex.confirmed.ui.utils;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import si.garratia.inuit.android.adapter.MultiTypeAdapter;

/**
 * List set-up shared by the list screens (events list, inbox).
 */
public final class KeyboardUtils {

    private KeyboardUtils() {
    }

    /**
     * Gives the recycler view a vertical layout manager and a new, empty adapter, and returns that
     * adapter.
     */
    public static MultiTypeAdapter createAdapter(Context context, RecyclerView recyclerView) {
        MultiTypeAdapter adapter = new MultiTypeAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
        return adapter;
    }
}
