/*
 * Shows the confirmation screen after a reservation claim succeeds. In create it reads the
 * reservation number from the page parameters. If that number is empty it shows an error dialog
 * that sends the user home. Otherwise it fills the size and product labels from the event held by
 * the base page view, loads the product thumbnail with Picasso and tracks the launch. The
 * reservation button forwards the same number to the claim summary view after clearing history.
 * The stored _uuid is the only state linking create to the click handler.
 */
package com.lorvidex.confirmed.pages.event_details.claim;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorvidex.confirmed.AdidasApplication;
import com.lorvidex.confirmed.R;
import com.lorvidex.confirmed.data.vo.event.MetricVO;
import com.lorvidex.confirmed.pages.event_details.pageviews.EventDetailsBasePageView;
import com.lorvidex.confirmed.ui.dialogs.ErrorAlertDialog;
import com.lorvidex.confirmed.ui.multilanguage.MultiLanguageButton;
import com.lorvidex.confirmed.ui.multilanguage.MultiLanguageTextView;
import com.lorvidex.confirmed.ui.paging.Page;
import com.lorvidex.confirmed.utils.EventNavUtils;
import com.lorvidex.confirmed.utils.TrackingUtils;
import com.lorvidex.confirmed.utils.managers.LanguageManager;

import o.HostActivity;
import com.squareup.picasso.Picasso;

public class EventClaimSuccessPageView extends EventDetailsBasePageView
{
    @SuppressWarnings("unused")
    private static final String TAG = EventClaimSuccessPageView.class.getSimpleName();

    /**
     * Reservation number read in create and passed on unchanged when the reservation button is
     * tapped.
     */
    private String _uuid;

    @BindView(R.id.txt_size) protected MultiLanguageTextView _sizeLabel;
    @BindView(R.id.txt_name) protected MultiLanguageTextView _nameLabel;
    @BindView(R.id.btn_event_claim_success_your_res) protected MultiLanguageButton _reservationButton;
    @BindView(R.id.image) protected ImageView _productImage;
    @BindView(R.id.btn_share) protected View _shareButton;

    // ----------------------
    // region - PageInterface
    // ----------------------

    @Override
    public int getLayoutId()
    {
        return R.layout.pageview_event_claim_success;
    }

    // ----------------------
    // region - Lifecycle
    // ----------------------

    @Override
    public void create(HostActivity activity, Page page, View view, Bundle parameters)
    {
        super.create(activity, page, view, parameters);

        // The share button is hidden every time this page is created, before any argument check.
        _shareButton.setVisibility(View.GONE);

        // --------------------------------------------------------------------
        // Check Arguments
        _uuid = parameters.getString("BundleKeys.reservation_number");
        // TextUtils.isEmpty treats both null and "" as missing, so an absent bundle key also ends
        // up here.
        if (TextUtils.isEmpty(_uuid))
        {
            ErrorAlertDialog.show(LanguageManager.getStringById("error_invalid_uuid"), new ErrorAlertDialog.CloseListener()
            {
                @Override
                public void onDialogClose()
                {
                    // Navigation to the home page happens only after the user closes the dialog,
                    // not when it appears.
                    goPage(EventNavUtils.getHomePageVO());
                }
            });
            // Returning here skips the labels, image loading and tracking, so no event data is
            // read for a reservation without a number.
            return;
        }

        // --------------------------------------------------------------------
        // Update Text
        MetricVO metric = _event.getMetricById(AdidasApplication.getUserModel().getPreferredMetric().id);
        // The size text is the event's size value, a space, then the localized symbol of the
        // metric matching the user's preferred metric id. For example, a size value of 9 and a
        // symbol resolving to "US" give "9 US" as the template argument.
        _sizeLabel.setText(LanguageManager.getStringById("event_confirmed_message_size", _event.getSizeValue() + " " + LanguageManager.getStringById(metric.symbol)));
        _nameLabel.setText(LanguageManager.getStringById("event_confirmed_message_product", _event.getProductName(_event.getLocation())));

        // --------------------------------------------------------------------
        // Update Images
        if (!TextUtils.isEmpty(_event.getProductThumbUrl()))
        {
            // Loading starts only for a non-empty thumbnail URL; the null callback means success
            // or failure of the load is not observed.
            Picasso.with(_context).load(_event.getProductThumbUrl()).into(_productImage, null);
        }

        // --------------------------------------------------------------------
        // Track Confirmed Reservation
        TrackingUtils.trackEvent("Confirmed Reservation", "Launch Event Name", _event.name);
    }

    // ----------------------------
    // region - Click Handler
    // ----------------------------

    @OnClick(R.id.btn_event_claim_success_your_res)
    protected void onYourReservationButtonClick()
    {

        // Disabling the button first keeps a quick second tap from tracking and navigating twice.
        _reservationButton.setEnabled(false);

        // --------------------------------------------------------------------
        // Track Continue From Reservation Confirmation
        TrackingUtils.trackEvent("Success - Continue From Reservation Confirmation", "Launch Event Name", _event.name);

        Bundle bundle = new Bundle();
        // Uses the same key that create reads, so the reservation number travels to the next view
        // under one name.
        bundle.putString("BundleKeys.reservation_number", _uuid);

        // --------------------------------------------------------------------
        // Claim Summary
        clearHistory();
        // History is cleared before goView, the same order the summary page uses when it leaves
        // for the event details view.
        goView(R.id.event_claim_summary_pageview, bundle);
    }

    // endregion

    // ----------------------
    // region - Memory Management
    // ----------------------

    @Override
    public void onDestroy()
    {
        if (_reservationButton != null)
        {
            // The null check covers a button that was never bound; the listener is dropped before
            // the base class runs its own teardown.
            _reservationButton.setOnClickListener(null);
        }

        super.onDestroy();
    }

    // endregion

}
