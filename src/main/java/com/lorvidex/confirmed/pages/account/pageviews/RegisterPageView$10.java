package com.lorvidex.confirmed.pages.account.pageviews;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.lorvidex.confirmed.data.api.services.UserService;
import com.lorvidex.confirmed.data.vo.user.AuthenticateUserVO;
import com.lorvidex.confirmed.ui.dialogs.ProgressDialog;
import com.lorvidex.confirmed.utils.security.SecurePrefs;
import com.gpshopper.adidas.R;

import common.ActionCallbacks;

final class RegisterPageView$10 implements ActionCallbacks.EventRequestListener {
    private RegisterPageView view;

    RegisterPageView$10(RegisterPageView view) {
        this.view = view;
    }

    @Override
    public final void onResult(String eventName, Intent responseIntent) {
        // Account updated after the check code was verified: registration is finished.
        if(this.view.accountUpdated) {
            this.view.user.setUserLoggedIn();
            this.view.pageHost.showPage(R.id.account_register_complete_pageview, null);
        } else if(TextUtils.isEmpty(this.view.user.getUserAccessToken())) {
            ProgressDialog.show((Context) this.view.activity);
            AuthenticateUserVO requestData = new AuthenticateUserVO();
            requestData.installationToken = SecurePrefs.getString("appInstallToken");
            requestData.euci = this.view.user.geteUCI();
            requestData.scvToken = this.view.user.getAdidasAccessToken();
            requestData.country = this.view.user.getAdidasAccountVO().countryCode;
            requestData.pushToken = this.view.user.getUaChannelID();
            UserService.register(this.view.context, requestData);
        } else {
            // Existing user who changed the phone number: the new number still has to be verified.
            this.view.user.setPhoneNumberChanged(true);
            Bundle bundle = new Bundle();
            bundle.putInt("BundleKeys.register_subview", R.id.account_register_verification_code_view);
            this.view.pageHost.showPage(R.id.account_register_pageview, bundle);
        }
    }
}
