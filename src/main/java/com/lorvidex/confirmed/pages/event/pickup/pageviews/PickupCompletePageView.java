/*
 * Shows the page that follows a completed pickup, with the product name and buttons to rate the
 * app, give feedback or go back. onViewCreated also flags the app rating prompt to show at the
 * next start, unless the user has opted out; the rate button sets that opt-out flag. The feedback
 * button opens a PickupFeedbackDialog on its feedback page. Each button logs its own analytics
 * event.
 */
package com.lorvidex.confirmed.pages.event.pickup.pageviews;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import butterknife.Bind;
import butterknife.OnClick;

import com.lorvidex.confirmed.data.vo.event.EventsDataVO;
import com.lorvidex.confirmed.data.vo.event.ProductModelVO;
import com.lorvidex.confirmed.pages.event.details.pageviews.AppRaterPrefs;
import com.lorvidex.confirmed.pages.event.pickup.dialogs.PickupFeedbackDialog;
import com.lorvidex.confirmed.ui.multilanguage.MultiLanguageTextView;
import com.lorvidex.confirmed.ui.paging.PageVO;
import com.flurry.android.FlurryAgent;
import com.gpshopper.adidas.R;

import o.AppSession;
import o.ContentPageView;
import o.ErrorPage;
import o.PageDialog;
import o.PageHost;
import o.PageState;

public class PickupCompletePageView extends ContentPageView {
    //--------------------------------------
    // PROPERTIES
    //--------------------------------------

    @Bind(R.id.txt_voucher_complete_productname)
    protected MultiLanguageTextView _voucherProductName;

    private PickupFeedbackDialog feedbackDialog;

    @Override
    public final int getLayoutId() {
        return R.layout.pageview_pickup_complete;
    }


    @Override
    public final void onViewCreated(PageHost host, PageState state, View root, Bundle savedInstanceState) {
        super.onViewCreated(host, state, root, savedInstanceState);

        EventsDataVO eventData = AppSession.getEventSession().getSelectedEvent();

        if(null == eventData) {
            this.showPage(ErrorPage.create());
            return;
        }
        // The name comes from the product that matches the country code, not from getProduct as on
        // the voucher page.
        ProductModelVO productModelVO = eventData.getProductByCountryCode();

        this._voucherProductName.setText(productModelVO.name);

        // AppRaterPrefs must be set up at application start; otherwise this page fails at once
        // with a RuntimeException.
        if (AppRaterPrefs.prefs == null) {
            throw new RuntimeException("Prefs class not correctly instantiated please " +
                    "call Prefs.iniPrefs(context) in the Application class onCreate.");
        }
        // Once appRaterDontShowAgain is true, which the rate button sets, completing a pickup no
        // longer sets the startup flag.
        if (!AppRaterPrefs.prefs.getBoolean("appRaterDontShowAgain", false)) {
            AppRaterPrefs.setFlag("appRaterShowAtStartup");
        }
    }

    //--------------------------------------
    // EVENT HANDLERS
    //--------------------------------------

    @OnClick(R.id.btn_pickup_complete_rate)
    protected void onRateButtonClick() {
        String packageName = "com.gpshopper.adidas";
        String url = new StringBuilder().append("market://details?id=").append(packageName).toString();
        final Intent goToMarket = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        int sdkVersion = Build.VERSION.SDK_INT;
        /**
         * From Lollipop onwards, FLAG_ACTIVITY_NEW_DOCUMENT flag should be used instead of FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET.
         */
        if (sdkVersion >= 21) {
            goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        } else {
            goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        }
        // If no app handles the market scheme, the same store page is opened through its Google
        // Play web address instead.
        try {
            PickupCompletePageView.this.host.startActivity(goToMarket);
        } catch (ActivityNotFoundException e) {
            PickupCompletePageView.this.host.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse(new StringBuilder().append("http://play.google.com/store/apps/details?id=").append(packageName).toString())));
        }
        // This flag is set after either path, so later visits to this page no longer flag the
        // rating prompt.
        AppRaterPrefs.setFlag("appRaterDontShowAgain");

        FlurryAgent.logEvent("Rate The App");


    }


    @OnClick(R.id.btn_pickup_complete_feedback)
    protected void onFeedbackButtonClick() {

        // Each click creates a new dialog, which replaces the previous one in feedbackDialog.
        this.feedbackDialog = new PickupFeedbackDialog(this.host, AppSession.getInstance());
        PageDialog dialog = this.feedbackDialog;
        // Open the feedback page right away once the dialog is set up, otherwise queue it.
        if (dialog.isCreated) {
            dialog.pageManager.openPage(R.id.feedback_page, 0, null);
        } else {
            // The queued page carries the same id and arguments that openPage would get, for the
            // dialog to open once it has been created.
            dialog.pendingPage = new PageVO(R.id.feedback_page, 0, null);
        }
        dialog.show();

        FlurryAgent.logEvent("Give Feedback");
    }

    @OnClick(R.id.btn_pickup_complete_home)
    protected void onHomeButtonClick() {

        // Going back uses the same page that is shown when no event is selected.
        this.showPage(ErrorPage.create());

        FlurryAgent.logEvent("Back To Home");
    }
}
