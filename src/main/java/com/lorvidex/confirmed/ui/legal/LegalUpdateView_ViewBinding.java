package com.lorvidex.confirmed.ui.legal;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvidex.confirmed.ui.common.AdidasTextView;
import com.gpshopper.adidas.R;

/**
 * Holds the bound view so unbind() can clear it; once cleared, a second unbind() throws.
 */
public class LegalUpdateView_ViewBinding<T extends LegalUpdateView> implements Unbinder {
    protected T target;

    public LegalUpdateView_ViewBinding(T target, View source) {
        this.target = target;

        target.bulletText = Utils.findRequiredViewAsType(source, R.id.item_bullet_text, "field 'bulletText'", AdidasTextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second call fails fast rather than clearing fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.bulletText = null;

        // Dropping the target is what marks these bindings as cleared.
        this.target = null;
    }
}
