package com.lorvidex.confirmed.pages.account.pageviews;

import android.content.Intent;

import com.lorvidex.confirmed.ui.dialogs.ProgressDialog;
import com.gpshopper.adidas.R;

import common.ActionCallbacks;

final class RegisterPageView$1 implements ActionCallbacks.EventRequestListener {
    private RegisterPageView view;

    RegisterPageView$1(RegisterPageView view) {
        this.view = view;
    }

    @Override
    public final void onResult(String eventName, Intent responseIntent) {
        // Hides the dialog shown while the countries loaded. It then shows the saved step or the
        // name step, matching the direct path in onViewCreated.
        ProgressDialog.hide();
        if(this.view.arguments.containsKey("BundleKeys.register_subview")) {
            this.view.showSubview(this.view.arguments.getInt("BundleKeys.register_subview", 0));
        } else {
            this.view.showSubview(R.id.account_register_name_view);
        }
    }
}
