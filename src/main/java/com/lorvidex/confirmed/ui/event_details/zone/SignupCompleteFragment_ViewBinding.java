/*
 * ButterKnife binding for SignupCompleteFragment: it fills the fragment's two text views and sends
 * OK-button clicks to onBtnOkClicked.
 */
package com.lorvidex.confirmed.ui.event_details.zone;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvidex.confirmed.ui.BaseFragment_ViewBinding;
import com.gpshopper.adidas.R;

public class SignupCompleteFragment_ViewBinding<T extends SignupCompleteFragment> extends BaseFragment_ViewBinding<T> {
    private View okButtonView;

    /**
     * Each lookup throws, naming the quoted field or method, when its view is missing from the
     * layout. The debouncing listener drops rapid repeat clicks.
     */
    public SignupCompleteFragment_ViewBinding(final T target, final View source) {
        super(target, source);
        target.tvState = Utils.findRequiredViewAsType(source, R.id.signup_complete_tv_state, "field 'tvState'", TextView.class);
        target.tvDescription = Utils.findRequiredViewAsType(source, R.id.signup_complete_tv_description, "field 'tvDescription'", TextView.class);
        okButtonView = Utils.findRequiredView(source, R.id.signup_complete_btn_ok, "method 'onBtnOkClicked'");
        okButtonView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(final View clicked) {
                target.onBtnOkClicked();
            }
        });
    }

    /**
     * Clears both text fields and the button's listener, after the base binding has been unbound.
     */
    @Override
    public void unbind() {
        final SignupCompleteFragment target = (SignupCompleteFragment) this.target;
        super.unbind();
        target.tvState = null;
        target.tvDescription = null;
        okButtonView.setOnClickListener(null);
        this.okButtonView = null;
    }
}
