package com.lorvidex.confirmed.pages.account.pageviews;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.lorvidex.confirmed.data.vo.ErrorVO;
import com.lorvidex.confirmed.ui.dialogs.ProgressDialog;
import com.gpshopper.adidas.R;

import common.ActionClient;
import common.ErrorDialogs;
import common.LocalizedStrings;

final class RegisterPageView$2 implements ActionClient.FailureCallback {
    final RegisterPageView view;

    RegisterPageView$2(RegisterPageView view) {
        this.view = view;
    }

    @Override
    public final void onResult(String eventName, final Intent responseIntent) {
        ProgressDialog.hide();
        // Without an error object, the generic dialog at the end is shown.
        if(responseIntent.hasExtra("key_response_error_vo")) {
            ErrorVO errorVO = responseIntent.getParcelableExtra("key_response_error_vo");
            final String errorCode = errorVO.code;
            ErrorVO numberError = errorVO.getErrorForField("number");

            //a number validation case.
            if( numberError != null && numberError.code != null ) {
                ErrorDialogs.showMessage(
                        this.view.context,
                        LocalizedStrings.get("error_invalid_phone"),
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View button) {
                                Bundle b = new Bundle();
                                b.putInt("BundleKeys.register_subview", R.id.account_register_phonenumber_view);
                                view.openPage(R.id.account_register_pageview, b);
                            }
                        }
                );
                return;

            }
            // An active SMS error shows a plain error with no navigation, so the user stays on the
            // current step.
            if(errorCode != null && errorCode.equals("error.sms.active")){
                ErrorDialogs.showError(this.view.context, responseIntent, null);
                return;
            }

        }
        // Any other failure leads back to the phone step once the dialog button is pressed.
        ErrorDialogs.showError(
                this.view.context,
                responseIntent,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View button) {
                        Bundle b = new Bundle();
                        b.putInt("BundleKeys.register_subview", R.id.account_register_phonenumber_view);
                        view.pageHost.showPage(R.id.account_register_pageview, b);
                    }
                }
        );
    }
}
