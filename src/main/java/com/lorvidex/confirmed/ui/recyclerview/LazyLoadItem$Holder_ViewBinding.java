/*
 * Binds the lazy-load progress view from the item layout into a LazyLoadItem.Holder, and clears
 * that reference again on unbind.
 */
package com.lorvidex.confirmed.ui.recyclerview;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gpshopper.adidas.R;

public class LazyLoadItem$Holder_ViewBinding<T extends LazyLoadItem.Holder> implements Unbinder {
    protected T target;

    public LazyLoadItem$Holder_ViewBinding(T t, View source) {
        this.target = t;
        // findRequiredView fails at bind time if the layout lacks this id, so progress is never
        // left null after construction.
        t.progress = Utils.findRequiredView(source, R.id.lazy_load_progress, "field 'progress'");
    }

    @Override
    public void unbind() {
        T t = this.target;
        // target is nulled after the first unbind, so a second call throws.
        if (t == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            t.progress = null;
            this.target = null;
        }
    }
}
