/*
 * A page dialog that holds a single feedback page: registerPages maps the feedback page id to
 * FeedbackPageView so the page manager can create that page when it is opened, and the close
 * button dismisses the dialog.
 */
package com.lorvidex.confirmed.pages.event.pickup.dialogs;

import butterknife.OnClick;

import com.gpshopper.adidas.R;

import o.AppSession;
import o.FeedbackPageView;
import o.PageDialog;
import o.PageHost;
import o.PageManager;

public class PickupFeedbackDialog extends PageDialog {

    public PickupFeedbackDialog(PageHost host, AppSession session) {
        super(host, session);
    }

    @Override
    protected final void registerPages(PageManager host) {

        host.pages.put(R.id.feedback_page, FeedbackPageView.class);

    }

    @OnClick(R.id.close_button)
    protected void onCloseButtonClick() {
        dismiss();
    }
}
