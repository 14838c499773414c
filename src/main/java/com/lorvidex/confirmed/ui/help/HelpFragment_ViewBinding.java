/*
 * Extends the base fragment binding so it also looks up the help list's RecyclerView by ID, and
 * clears that field on unbind.
 */
package com.lorvidex.confirmed.ui.help;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.lorvidex.confirmed.ui.BaseFragment_ViewBinding;
import com.gpshopper.adidas.R;

public class HelpFragment_ViewBinding<T extends HelpFragment>
    extends BaseFragment_ViewBinding<T>
{
    public HelpFragment_ViewBinding(T target, View source) {
        super(target, source);

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        // The target is read before super.unbind(), so recyclerView can still be cleared whatever
        // the base call does to this.target.
        HelpFragment target = (HelpFragment) this.target;

        super.unbind();

        target.recyclerView = null;
    }
}
