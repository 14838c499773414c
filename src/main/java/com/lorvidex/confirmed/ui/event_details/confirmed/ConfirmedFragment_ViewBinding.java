/*
 * Binds the confirmation layout's image and description views to a ConfirmedFragment and routes
 * taps on the continue button to onContinueClicked. unbind lets the base binding release its own
 * views first, then clears these references and detaches the listener.
 */
package com.lorvidex.confirmed.ui.event_details.confirmed;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvidex.confirmed.ui.BaseFragment_ViewBinding;
import com.lorvidex.confirmed.ui.common.NetworkImageView;
import com.gpshopper.adidas.R;

public class ConfirmedFragment_ViewBinding<T extends ConfirmedFragment> extends BaseFragment_ViewBinding<T> {
    /**
     * Kept only so that unbind can detach the click listener from the continue button.
     */
    private View continueButton;

    public ConfirmedFragment_ViewBinding(final T target, View source) {
        super(target, source);

        target.imgProduct = Utils.findRequiredViewAsType(source, R.id.confirmed_img_product, "field 'imgProduct'", NetworkImageView.class);
        target.tvDescription = Utils.findRequiredViewAsType(source, R.id.confirmed_tv_description, "field 'tvDescription'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.confirmed_btn_continue, "method 'onContinueClicked'");
        continueButton = view;
        // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap does not call
        // finishFlow twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onContinueClicked();
            }
        });
    }

    @Override
    public void unbind() {
        // The target is read before super.unbind(), which may clear the stored reference, so its
        // fields can still be nulled afterwards.
        T target = this.target;
        super.unbind();

        target.imgProduct = null;
        target.tvDescription = null;

        continueButton.setOnClickListener(null);
        continueButton = null;
    }
}
