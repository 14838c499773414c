package com.lorvidex.confirmed.pages.account.pageviews;

import android.content.Intent;

import com.lorvidex.confirmed.ui.dialogs.ProgressDialog;

import common.ActionClient;

final class RegisterPageView$7 implements ActionClient.FailureCallback {
        private RegisterPageView view;

        RegisterPageView$7(RegisterPageView view) {
            this.view = view;
        }

        @Override
        public final void onResult(String eventName, Intent responseIntent) {
            // Only the dialog is hidden. No error is shown, and the user stays on the phone step.
            ProgressDialog.hide();
        }
    }
