package com.lorvidex.confirmed.pages.account.pageviews;

import android.content.Intent;

import com.lorvidex.confirmed.ui.dialogs.ProgressDialog;

import common.ActionCallbacks;

final class RegisterPageView$12 implements ActionCallbacks.EventRequestListener {
        private RegisterPageView view;

        RegisterPageView$12(RegisterPageView view) {
            this.view = view;
        }

        @Override
        public final void onResult(String eventName, Intent responseIntent) {
            ProgressDialog.hide();
            // Clears the changed flag, so a later successful lookup on the phone step logs its
            // analytics event again.
            this.view.user.setPhoneNumberChanged(false);
        }
    }
