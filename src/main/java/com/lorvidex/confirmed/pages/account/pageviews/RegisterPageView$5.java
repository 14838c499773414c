package com.lorvidex.confirmed.pages.account.pageviews;

import android.content.Intent;
import android.view.View;

import common.ActionClient;
import common.ErrorDialogs;
import common.ErrorPage;

final class RegisterPageView$5 implements ActionClient.FailureCallback {
    final RegisterPageView view;

    RegisterPageView$5(RegisterPageView view) {
        this.view = view;
    }

    @Override
    public final void onResult(String eventName, Intent responseIntent) {
        // The page cannot continue without countries, so dismissing this error goes to the error
        // page.
        ErrorDialogs.showError(this.view.context, responseIntent, new View.OnClickListener() {
            @Override
            public final void onClick(View button) {
                RegisterPageView$5.this.view.navigate(ErrorPage.create());
            }
        });
    }
}
