/*
 * Binds the about fragment's views with ButterKnife. The constructor finds the version and
 * customer service text views in the inflated source view and assigns them to the fragment's
 * fields. It also routes clicks on the customer service view to onCustomerServiceClick. unbind
 * undoes both steps so the fragment keeps no references to views that are gone.
 */
package com.lorvidex.confirmed.ui.more.about;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvidex.confirmed.ui.BaseFragment_ViewBinding;
import com.lorvidex.confirmed.ui.common.AdidasTextView;
import com.gpshopper.adidas.R;

public class AboutActivity$AboutFragment_ViewBinding<T extends AboutActivity.AboutFragment> extends BaseFragment_ViewBinding<T> {
    private View customerServiceView;

    public AboutActivity$AboutFragment_ViewBinding(final T target, View source) {
        super(target, source);

        target.version = Utils.findRequiredViewAsType(source, R.id.about_version, "field 'version'", AdidasTextView.class);
        View view;
        // findRequiredView throws if the id is missing from the layout, so the layout must contain
        // both ids.
        view = Utils.findRequiredView(source, R.id.about_customer_service, "field 'customerService' and method 'onCustomerServiceClick'");
        target.customerService = Utils.castView(view, R.id.about_customer_service, "field 'customerService'", AdidasTextView.class);
        // Kept so that unbind can remove the click listener later.
        customerServiceView = view;
        // ButterKnife's debouncing listener filters rapid repeat clicks before it calls doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCustomerServiceClick();
            }
        });
    }

    @Override
    public void unbind() {
        AboutActivity.AboutFragment target = (AboutActivity.AboutFragment) this.target;

        super.unbind();

        target.version = null;
        target.customerService = null;

        customerServiceView.setOnClickListener(null);
        customerServiceView = null;

    }
}
