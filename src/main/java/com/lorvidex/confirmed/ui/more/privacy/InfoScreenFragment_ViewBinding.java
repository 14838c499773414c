/*
 * Binds the fragment's markdown body text view by id on creation, and clears it on unbind after
 * the base binding is undone.
 */
package com.lorvidex.confirmed.ui.more.privacy;

import android.view.View;

import butterknife.internal.Utils;

import com.lorvidex.confirmed.ui.BaseFragment_ViewBinding;
import com.lorvidex.confirmed.ui.common.AdidasTextView;
import com.gpshopper.adidas.R;

public class InfoScreenFragment_ViewBinding<T extends InfoScreenFragment> extends BaseFragment_ViewBinding<T> {
    public InfoScreenFragment_ViewBinding(T target, View source) {
        super(target, source);

        // Throws if the layout lacks markdown_content_body, since the view is required.
        target.body = Utils.findRequiredViewAsType(source, R.id.markdown_content_body, "field 'body'", AdidasTextView.class);
    }

    @Override
    public void unbind() {
        InfoScreenFragment target = (InfoScreenFragment) this.target;

        super.unbind();

        target.body = null;

    }
}
