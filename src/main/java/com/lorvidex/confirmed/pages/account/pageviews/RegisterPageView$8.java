package com.lorvidex.confirmed.pages.account.pageviews;

import android.content.Intent;
import android.os.Bundle;

import com.lorvidex.confirmed.ui.dialogs.ProgressDialog;
import com.flurry.android.FlurryAgent;
import com.gpshopper.adidas.R;

import common.ActionCallbacks;
import common.ErrorDialogs;
import common.LocalizedStrings;

/**
 * Moves on to the next subview once the mobile number lookup succeeds.
 */
final class RegisterPageView$8 implements ActionCallbacks.EventRequestListener {
    private RegisterPageView view;

    RegisterPageView$8(RegisterPageView view) {
        this.view = view;
    }

    @Override
    public final void onResult(String eventName, Intent responseIntent) {
        // Calling equals on it requires a non-null result.
        String status = responseIntent.getStringExtra("key_response_result");

        // A number already in use without an account stops the flow with a message.
        if(status.equals("MobileNumberStatus.number_exist_is_not_account")) {
            ProgressDialog.hide();
            ErrorDialogs.showMessage(view.getActivity(), LocalizedStrings.get("error_phone_already_used"), null);
        } else {
            // 0 means no next step. Resource ids are never 0, so only details and phone number
            // advance: to password and to verification code.
            int next = 0;
            switch(view.currentSubview) {
                case R.id.account_register_name_view:
                    break;
                case R.id.account_register_details_view:
                    next = R.id.account_register_password_view;
                    break;
                case R.id.account_register_phonenumber_view:
                    next = R.id.account_register_verification_code_view;
                    //if phone number was edited (not entered from signup), don't log flurry
                    if(!view.user.isPhoneNumberChanged()) FlurryAgent.logEvent("Send Verification Code");
                    break;
                case R.id.account_register_verification_code_view:
                    break;
            }
            if(next != 0) {
                Bundle b = new Bundle();
                b.putInt("BundleKeys.register_subview", next);
                view.pageHost.showPage(R.id.account_register_pageview, b);
            }
        }
    }
}
