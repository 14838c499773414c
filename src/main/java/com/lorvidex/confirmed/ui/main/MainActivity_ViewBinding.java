/*
 * Butter Knife binding for MainActivity. The constructor finds the required navigation view in the
 * source view and assigns it to the target's field. unbind clears that field and the target
 * reference, so a second unbind throws.
 */
package com.lorvidex.confirmed.ui.main;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvidex.confirmed.ui.common.AdidasBottomNavigationView;
import com.gpshopper.adidas.R;

public class MainActivity_ViewBinding<T extends MainActivity> implements Unbinder {
    protected T target;

    public MainActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.navigationView = Utils.findRequiredViewAsType(source, R.id.navigation, "field 'navigationView'", AdidasBottomNavigationView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.navigationView = null;

        this.target = null;
    }
}
