package com.lorvidex.confirmed.pages.account.pageviews;

import android.content.Intent;

import com.lorvidex.confirmed.data.api.services.AdidasService;
import com.lorvidex.confirmed.ui.dialogs.ProgressDialog;

import common.ActionCallbacks;
import common.AppSession;

final class RegisterPageView$6 implements ActionCallbacks.EventRequestListener {
        private RegisterPageView view;

        RegisterPageView$6(RegisterPageView view) {
            this.view = view;
        }

        @Override
        public final void onResult(String eventName, Intent responseIntent) {
            ProgressDialog.hide();
            String number = responseIntent.getStringExtra("key_response_result");
            // The formatted number is stored on the account before the lookup.
            this.view.user.getAdidasAccountVO().formattedPhoneNumber = number;
            String countryCode = this.view.user.getAdidasAccountVO().countryCode;
            // The account's country code must resolve to a loaded country; otherwise dereferencing
            // the result throws.
            AdidasService.lookupMobileNumber(this.view.getActivity(), number, AppSession.getAppModel().getCountryByCode(countryCode).legalEntity);
        }
    }
