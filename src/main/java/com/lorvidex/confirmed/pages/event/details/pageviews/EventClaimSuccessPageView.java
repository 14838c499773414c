/*
 * Shows the result of a successful reservation claim: the reserved size, the product name and a
 * button that opens the pickup conditions. onPageCreated reads the reservation number from the
 * bundle, looks up the reservation and the joined event's city and product, and fills the labels.
 * Without a number it shows an error dialog whose button leads to the error page. The button
 * lazily builds one pickup-conditions dialog from the values saved earlier, and dismissing that
 * dialog resets the page and returns to the event details page.
 */
package com.lorvidex.confirmed.pages.event.details.pageviews;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import butterknife.Bind;
import butterknife.OnClick;

import com.lorvidex.confirmed.data.sockets.messages.vo.ReservationVO;
import com.lorvidex.confirmed.data.vo.event.MetricVO;
import com.lorvidex.confirmed.pages.event.pickup.dialogs.PickupConditionsDialog;
import com.lorvidex.confirmed.ui.multilanguage.MultiLanguageButton;
import com.lorvidex.confirmed.ui.multilanguage.MultiLanguageTextView;
import com.flurry.android.FlurryAgent;
import com.gpshopper.adidas.R;

import o.AppSession;
import o.ErrorDialogs;
import o.ErrorPage;
import o.LocalizedStrings;
import o.PageHost;
import o.PageState;

public class EventClaimSuccessPageView extends EventDetailsBasePageView {

    @Bind(R.id.txt_size)
    protected MultiLanguageTextView _sizeLabel;

    @Bind(R.id.txt_name)
    protected MultiLanguageTextView _nameLabel;

    @Bind(R.id.btn_event_claim_success_your_res)
    protected MultiLanguageButton _reservationButton;

    /**
     * Set only on the successful branch of onPageCreated; the button handler depends on it.
     */
    private ReservationVO reservation;

    private String productName;

    private PickupConditionsDialog pickupDialog;

    @Override
    public final int getLayoutId() {
        return R.layout.pageview_event_claim_success;
    }

    @Override
    public final void onPageCreated(PageHost pageHost, PageState pageState, View page, Bundle bundle) {
        super.onPageCreated(pageHost, pageState, page, bundle);
        String uuid = bundle.getString("BundleKeys.reservation_number");
        // TextUtils.isEmpty covers both a missing key and an empty string; in that case the labels
        // stay unfilled.
        if (TextUtils.isEmpty(uuid)) {
            ErrorDialogs.show(this.activity, LocalizedStrings.get("error_invalid_uuid"), new View.OnClickListener() {
                @Override
                public final void onClick(View v) {
                    EventClaimSuccessPageView.this.goToPage(ErrorPage.getPageId());
                }
            });
        } else {
            int cityId = this.event.getJoinedEvent().locationId;

            MetricVO metric = this.event.getEvent().getMetricById(AppSession.getUserModel().getPreferredMetricId());

            reservation = AppSession.getReservationModel().getReservation(uuid);

            // The product is chosen by the country code of the joined event's city.
            productName = this.event.getProductByCountryCode(this.event.getCityByLocationId(cityId).country.code).name;

            // Example: a size of 9 with a metric named US gives the text "9 US".
            String sizeString = this.event.getSize(metric.id, reservation.size) + " " + metric.name;
            String sizeFormat = LocalizedStrings.get("event_claim_success_size");
            // A missing localized template leaves the label text null instead of passing null to
            // String.format.
            _sizeLabel.setText(sizeFormat == null ? null : String.format(sizeFormat, sizeString));

            _nameLabel.setText(productName);
        }
    }

    @OnClick(R.id.btn_event_claim_success_your_res)
    protected void onYourReservationButtonClick() {
        // Disabling the button blocks repeat taps; this handler never re-enables it, and the
        // dismiss path resets the page instead.
        _reservationButton.setEnabled(false);
        // The dialog is built once per page and reused on later taps.
        if (pickupDialog == null) {
            pickupDialog = PickupConditionsDialog.newInstance(getContext(), productName, event.getStoreById(reservation.storeId), event.getCityByLocationId(event.getJoinedEvent
                    ().locationId), event.getEvent().retailIntroDate);

            pickupDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public final void onDismiss(DialogInterface dialog) {
                    // A dismiss that arrives after the page is disposed does nothing.
                    if (!disposed) {
                        reset();
                        goToPage(R.id.event_details_page);
                    }
                }
            });
        }

        pickupDialog.show();
        FlurryAgent.logEvent("Know More About Pick Up");
    }
}
