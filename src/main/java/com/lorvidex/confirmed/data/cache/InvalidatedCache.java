/*
 * Keeps a set of string ids in shared preferences under one fixed key, reading it once when
 * constructed and writing the whole set back after each change. The public methods are
 * synchronized on the instance, so add, remove, contains and toString never see the set while it
 * is being swapped.
 */
package com.lorvidex.confirmed.data.cache;

import android.content.SharedPreferences;

import java.util.HashSet;
import java.util.Set;

/**
 * Invalidated cache. Keeps track of invalidated ids, persisted in shared preferences.
 */
public class InvalidatedCache {
    private SharedPreferences prefs;
    private Set<String> entries;

    public InvalidatedCache(SharedPreferences prefs) {
        this.prefs = prefs;
        // A missing key yields the empty set passed as default.
        this.entries = prefs.getStringSet("Inuit.InvalidatedCache.entries", new HashSet<>());
    }

    public synchronized void add(String id) {
        if (!entries.contains(id)) {
            // The held set is copied before it is changed, because a set returned by getStringSet
            // must not be modified in place. The copy is what gets saved.
            entries = new HashSet<>(entries);
            entries.add(id);

            save(entries);
        }
    }

    public synchronized void remove(String id) {
        if (entries.contains(id)) {
            entries = new HashSet<>(entries);
            entries.remove(id);

            save(entries);
        }
    }

    public synchronized boolean contains(String id) {
        return entries.contains(id);
    }

    /**
     * apply() writes in the background, but the field already holds the new set, so contains
     * reflects the change at once.
     */
    private void save(Set<String> entries) {
        prefs.edit().putStringSet("Inuit.InvalidatedCache.entries", entries).apply();
    }

    @Override
    public synchronized String toString() {
        StringBuilder stringBuilder = new StringBuilder();

        stringBuilder.append("-- " + "InvalidatedCache entries (").append(entries.size()).append(") --");

        for (String entry : entries) {
            stringBuilder.append(entry);
            stringBuilder.append("\n");
        }

        stringBuilder.append("--------------------");

        return stringBuilder.toString();
    }
}
