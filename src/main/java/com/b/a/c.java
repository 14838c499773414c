/*
 * Turns each incoming e.c query into a list with one element per cursor row, built by the given
 * mapper, and passes that list to the wrapped u. The operator's a(downstream) wraps that u in a
 * nested a_2. Its a(e.c) runs the query, reads every row and closes the cursor. Failures are
 * routed through its a(Throwable).
 */
package com.b.a;

import android.database.Cursor;

import io.reactivex.c.f;
import io.reactivex.r;
import io.reactivex.u;

import java.util.ArrayList;
import java.util.List;

/** Operator that maps each query to the list of its cursor rows. */
final class c<T> implements r<List<T>, e.c> {
    private final f<Cursor, T> a;

    c(f<Cursor, T> cursorMapper) {
        this.a = cursorMapper;
    }

    @Override public u<? super e.c> a(u<? super List<T>> downstream) {
        return new a_2<T>(downstream, a);
    }

    static final class a_2<T> extends io.reactivex.e.a_2 {
        private final u<? super List<T>> b;
        private final f<Cursor, T> c;

        @Override public void a_(Object query) {
            a((e.c) query);
        }

        a_2(u<? super List<T>> downstream, f<Cursor, T> mapper) {
            this.b = downstream;
            this.c = mapper;
        }

        @Override protected void d_() {
            b.a(this);
        }

        public void a(e.c query) {
            Cursor cursor;
            try {
                cursor = query.a();
                // A null cursor or a true b() ends the call here, with nothing passed on.
                if (cursor == null || b()) {
                    return;
                }

                // getCount sizes the list up front, and a query with no rows still yields an empty
                // list that is passed on.
                List<T> items = new ArrayList<T>(cursor.getCount());
                try {
                    while (cursor.moveToNext()) {
                        items.add(c.a(cursor));
                    }
                } finally {
                    // Closing in finally releases the cursor even when c throws part way through
                    // the rows; that throwable then reaches the outer catch.
                    cursor.close();
                }

                // b() is checked again after reading the rows, and a true result at this point
                // drops the list.
                if (!b()) {
                    b.a_(items);
                }
            } catch (Throwable t) {
                // Anything thrown by the query, the cursor or the mapper first goes to
                // io.reactivex.exceptions.a_2.b and, if that returns, to a(Throwable).
                io.reactivex.exceptions.a_2.b(t);
                a(t);
            }
        }

        @Override public void e_() {
            if (!b()) {
                b.e_();
            }
        }

        /**
         * When b() is true the error goes to io.reactivex.f.a_2.a instead of to the field b.
         */
        @Override public void a(Throwable throwable) {
            if (b()) {
                io.reactivex.f.a_2.a(throwable);
            } else {
                b.a(throwable);
            }
        }
    }
}
