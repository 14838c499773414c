package com.lorvidex.confirmed.pages.account.pageviews;

import android.content.Context;
import android.content.Intent;

import com.lorvidex.confirmed.data.api.services.UserService;
import com.lorvidex.confirmed.data.vo.user.AuthenticateUserVO;
import com.lorvidex.confirmed.ui.dialogs.ProgressDialog;
import com.lorvidex.confirmed.utils.security.SecurePrefs;

import common.ActionCallbacks;

final class RegisterPageView$9 implements ActionCallbacks.EventRequestListener {
    private RegisterPageView view;

    RegisterPageView$9(RegisterPageView view) {
        this.view = view;
    }

    /**
     * Register account on server successful, now authenticate and get token
     */
    @Override
    public final void onResult(String eventName, Intent responseIntent) {
        // Marks the account as created, then registers the user with the same fields
        // RegisterPageView$10 uses. The result is handled by RegisterPageView$11.
        this.view.user.getAdidasAccountVO().accountCreated = true;
        ProgressDialog.show((Context) this.view.activity);
        ProgressDialog.show((Context) this.view.activity);
        AuthenticateUserVO requestData = new AuthenticateUserVO();
        requestData.installationToken = SecurePrefs.getString("appInstallToken");
        requestData.euci = this.view.user.geteUCI();
        requestData.scvToken = this.view.user.getAdidasAccessToken();
        requestData.country = this.view.user.getAdidasAccountVO().countryCode;
        requestData.pushToken = this.view.user.getUaChannelID();

        UserService.register(this.view.context, requestData);

    }
}
