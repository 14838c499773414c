package com.lorvidex.confirmed.pages.event.details.pageviews;

import android.content.Intent;

import com.lorvidex.confirmed.ui.dialogs.ProgressDialog;

import o.ActionClient;

/**
 * Failure callback for the event reload. It only hides the progress dialog; the page and any
 * refresh spinner are left as they are.
 */
final class EventDetailsBasePageView$5 implements ActionClient.FailureCallback {
    private EventDetailsBasePageView page;

    EventDetailsBasePageView$5(EventDetailsBasePageView view) {
        page = view;
    }

    @Override
    public final void onRequestDone(String intentAction, Intent data) {
        ProgressDialog.hide();
    }
}
