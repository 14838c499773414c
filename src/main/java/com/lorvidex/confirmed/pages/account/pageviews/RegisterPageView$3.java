package com.lorvidex.confirmed.pages.account.pageviews;

import android.content.Intent;

import com.lorvidex.confirmed.data.api.services.AdidasService;
import com.lorvidex.confirmed.ui.dialogs.ProgressDialog;

import common.ActionCallbacks;

final class RegisterPageView$3 implements ActionCallbacks.EventRequestListener {
        private RegisterPageView view;

        RegisterPageView$3(RegisterPageView view) {
            this.view = view;
        }

        @Override
        public final void onResult(String eventName, Intent responseIntent) {
            // Set before updateAccount runs, so RegisterPageView$10 ends with the completion page
            // instead of registering again.
            this.view.accountUpdated = true;
            ProgressDialog.hide();
            String tag = RegisterPageView.TAG;
            this.view.user.getAdidasAccountVO();
            AdidasService.updateAccount(this.view.context, this.view.user.getAdidasAccountVO(), true);
        }
    }
