package com.b.a;

import android.database.Cursor;

import io.reactivex.c.f;
import io.reactivex.o;
import io.reactivex.u;

import java.util.List;

/** An observable of queries which also offers operators to map their cursors. */
@SuppressWarnings("ALL")  // Public API.
public final class b extends o<e.c> {
    /**
     * Wraps a plain query stream in b.
     */
    static final f<o<e.c>, b> a =
            new f<o<e.c>, b>() {

                @Override public b a(o<e.c> upstream) {
                    return new b(upstream);
                }
            };

    private final o<e.c> b;

    public b(o<e.c> source) {
        this.b = source;
    }

    @Override protected void a(u<? super e.c> observer) {
        b.b(observer);
    }

    /**
     * Maps each emitted query to a single value with {@code mapper}.
     *
     * @param defaultValue Must not be {@code null}.
     */
    public final <T> o<T> a(f<Cursor, T> mapper, T defaultValue) {
        // A null defaultValue throws NullPointerException here, when the operator is built, not
        // later per query.
        return a(e.c.a(mapper, defaultValue));
    }

    /** Maps each emitted query to the list of its rows, each mapped with {@code mapper}. */
    public final <T> o<List<T>> a(f<Cursor, T> mapper) {
        return a(e.c.a(mapper));
    }
}
