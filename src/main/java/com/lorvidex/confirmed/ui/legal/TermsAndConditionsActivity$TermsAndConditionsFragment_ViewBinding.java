package com.lorvidex.confirmed.ui.legal;

import android.view.View;
import android.view.ViewGroup;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvidex.confirmed.ui.BaseFragment_ViewBinding;
import com.lorvidex.confirmed.ui.common.AdidasButton;
import com.lorvidex.confirmed.ui.common.AdidasTextView;
import com.gpshopper.adidas.R;

/**
 * Binds the fragment's fields and click handlers, and keeps the clickable views so unbind() can
 * detach them.
 */
public class TermsAndConditionsActivity$TermsAndConditionsFragment_ViewBinding<T extends TermsAndConditionsActivity.TermsAndConditionsFragment> extends BaseFragment_ViewBinding<T> {
    public TermsAndConditionsActivity$TermsAndConditionsFragment_ViewBinding(final T target, View source) {
        super(target, source);

        target.legalDescription = Utils.findRequiredViewAsType(source, R.id.legal_description_text, "field 'legalDescription'", AdidasTextView.class);
        View view;
        // The privacy button is both a bound field and a click target, so its view is looked up
        // once and used for both.
        view = Utils.findRequiredView(source, R.id.legal_updated_read_full_privacy, "field 'readPrivacyBtn' and method 'onFullPrivacyRead'");
        target.readPrivacyBtn = Utils.castView(view, R.id.legal_updated_read_full_privacy, "field 'readPrivacyBtn'", AdidasButton.class);
        privacyButtonView = view;
        // Debouncing drops a tap that follows another too closely, so one press never starts two
        // screens.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onFullPrivacyRead();
            }
        });
        view = Utils.findRequiredView(source, R.id.legal_updated_read_full_terms, "field 'readTermsBtn' and method 'onFullTermsRead'");
        target.readTermsBtn = Utils.castView(view, R.id.legal_updated_read_full_terms, "field 'readTermsBtn'", AdidasButton.class);
        termsButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onFullTermsRead();
            }
        });
        target.legalUpdatesContainer = Utils.findRequiredViewAsType(source, R.id.legal_updated_list_container, "field 'legalUpdatesContainer'", ViewGroup.class);
        // Continue and decline have click handlers but no field on the fragment.
        view = Utils.findRequiredView(source, R.id.legal_continue, "method 'onLegalUpdatedContinue'");
        continueButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onLegalUpdatedContinue();
            }
        });
        view = Utils.findRequiredView(source, R.id.legal_decline, "method 'onLegalDeclineClicked'");
        declineButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onLegalDeclineClicked();
            }
        });
    }

    @Override
    public void unbind() {
        // Kept in a local so the fragment's fields are cleared on this same instance, whatever
        // super.unbind() does to the stored target.
        T target = this.target;

        super.unbind();

        target.legalDescription = null;
        target.readPrivacyBtn = null;
        target.readTermsBtn = null;
        target.legalUpdatesContainer = null;

        // Listeners are removed before the references go, so the views no longer call back into
        // the fragment.
        privacyButtonView.setOnClickListener(null);
        privacyButtonView = null;
        termsButtonView.setOnClickListener(null);
        termsButtonView = null;
        continueButtonView.setOnClickListener(null);
        continueButtonView = null;
        declineButtonView.setOnClickListener(null);
        declineButtonView = null;
    }

    private View privacyButtonView;
    private View termsButtonView;
    private View continueButtonView;
    private View declineButtonView;
}
