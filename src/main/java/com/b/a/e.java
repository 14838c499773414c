package com.b.a;

import android.database.Cursor;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import io.reactivex.c.f;
import io.reactivex.o;
import io.reactivex.p;
import io.reactivex.q;
import io.reactivex.r;
import io.reactivex.s;
import io.reactivex.t;
import io.reactivex.v;

import java.util.List;
import java.util.Set;

/** Creates reactive database wrappers around a {@link SQLiteOpenHelper}. */
@SuppressWarnings("ALL")  // Public Api.
public final class e {
    /**
     * Default logger writing to the Android debug log under the tag SqlBrite.
     */
    static final b a = new b() {
        @Override public void a(String message) {
            Log.d("SqlBrite", message);
        }
    };

    /** Default transformer that passes queries through unchanged. */
    @SuppressWarnings("unchecked")
    static final t<c, c> b_3 =
            new t<c, c>() {
                // The raw override delegates to the typed one, which returns the stream unchanged.
                @Override public s b(o upstream) {
                    return a(upstream);
                }

                public o<c> a(o<c> upstream) {
                    return upstream;
                }
            };

    final b c;
    final t<c, c> d;

    e(b logger, t<c, c> transformer) {
        this.c = logger;
        this.d = transformer;
    }

    public com.b.a.a_2 a(SQLiteOpenHelper helper, v scheduler) {
        // Each call creates its own trigger, so separate wrappers do not share one.
        io.reactivex.h.b<Set<String>> trigger = io.reactivex.h.b.j();
        return new com.b.a.a_2(helper, c, trigger, trigger, scheduler, d);
    }

    /** Simple logger. */
    public interface b {
        void a(String message);
    }

    /** Builder for {@link e} instances. */
    public static final class a_2 {
        /**
         * Defaults are the Log-based logger and the pass-through transformer.
         */
        private b a = e.a;
        private t<c, c> b = e.b_3;

        /** Builds an instance with this builder's logger and transformer. */
        public e a() {
            return new e(a, b);
        }
    }

    /** An executable query. */
    public static abstract class c {
        /**
         * Operator mapping each query to a single value with {@code mapper}.
         *
         * @param defaultValue Must not be {@code null}.
         */
        public static <T> r<T, c> a(f<Cursor, T> mapper, T defaultValue) {
            // Checked eagerly, so a null default fails when the operator is built.
            if (defaultValue == null) throw new NullPointerException("defaultValue == null");
            return new d<>(mapper, defaultValue);
        }

        /** Operator mapping each query to the list of its rows, each mapped with {@code mapper}. */
        public static <T> r<List<T>, c> a(f<Cursor, T> mapper) {
            return new com.b.a.c<>(mapper);
        }

        /** Emits every row of this query mapped with {@code mapper}, then completes. */
        public final <T> o<T> b(final f<Cursor, T> mapper) {
            return o.a(new q<T>() {
                @Override public void a(p<T> emitter) throws Exception {
                    Cursor cursor = c.this.a();
                    // A null cursor yields no rows but the stream still completes.
                    if (cursor != null) {
                        try {
                            // Checked on every row so iteration can stop early. The cursor is
                            // still closed in finally.
                            while (cursor.moveToNext() && !emitter.b()) {
                                emitter.a(mapper.a(cursor));
                            }
                        } finally {
                            cursor.close();
                        }
                    }
                    if (!emitter.b()) {
                        emitter.k_();
                    }
                }
            });
        }

        /**
         * Execute the query on the underlying database.
         *
         * @return {@link Cursor} with the results of the query or {@code null}.
         */
        public abstract Cursor a();
    }
}
