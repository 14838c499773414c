package com.lorvidex.confirmed.pages.account.pageviews;

import android.content.Intent;
import android.os.Bundle;

import com.lorvidex.confirmed.data.vo.user.AuthenticateUserResponseVO;
import com.lorvidex.confirmed.ui.dialogs.ProgressDialog;
import com.gpshopper.adidas.R;

import common.ActionCallbacks;

/**
 * User registration succeeded: stores the size preferences and continues with phone verification if needed.
 */
final class RegisterPageView$11 implements ActionCallbacks.EventRequestListener {
    private RegisterPageView view;

    RegisterPageView$11(RegisterPageView view) {
        this.view = view;
    }

    @Override
    public final void onResult(String eventName, Intent responseIntent) {
        // The response must carry a user with a metric. Otherwise the next lines throw
        // NullPointerException.
        AuthenticateUserResponseVO responseData = responseIntent.getParcelableExtra("key_response_result");
        this.view.user.setPreferredSize(responseData.user.sizeId);
        this.view.user.setPreferredMetricId(responseData.user.metric.id);

        if(responseData.user.verified) {
            ProgressDialog.hide();
            // Verified users skip phone verification. The saved step is dropped so this page does
            // not reopen at an old step.
            this.view.arguments.remove("BundleKeys.register_subview");
            this.view.pageHost.showPage(R.id.account_register_complete_pageview, null);
        } else {
            this.view.user.setPhoneNumberChanged(true);
            Bundle b = new Bundle();
            b.putInt("BundleKeys.register_subview", R.id.account_register_verification_code_view);
            this.view.pageHost.showPage(R.id.account_register_pageview, b);
        }
    }
}
