/*
 * Binds the twelve view fields of the pickup voucher page to the views in its layout and sends
 * clicks on the close button to onCloseButtonClick. Each view is found with findRequiredView,
 * which fails with the quoted field description when the layout lacks that id. The view is then
 * cast to the field's type. unbind sets each of those fields back to null, so the page no longer
 * holds its views after it is unbound.
 */
package com.lorvidex.confirmed.pages.event.pickup.pageviews;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lorvidex.confirmed.ui.multilanguage.MultiLanguageTextView;
import com.gpshopper.adidas.R;

public class PickupBasePageView$$ViewBinder<T extends PickupBasePageView> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The close button is stored in _closeButton and also gets the click listener, so one
        // lookup serves both; the description names both the field and the method for the error
        // message.
        view = finder.findRequiredView(source, R.id.close_button, "field '_closeButton' and method 'onCloseButtonClick'");
        target._closeButton = finder.<ImageButton>castView(view, R.id.close_button, "field '_closeButton'");
        // The debouncing listener ignores a click that follows another one too closely, so a
        // double tap does not run the close logic twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onCloseButtonClick();
            }
        });
        view = finder.findRequiredView(source, R.id.voucher_title_text, "field '_voucherTitleText'");
        target._voucherTitleText = finder.<MultiLanguageTextView>castView(view, R.id.voucher_title_text, "field '_voucherTitleText'");
        view = finder.findRequiredView(source, R.id.voucher_explanation_text, "field '_voucherExplanationText'");
        target._voucherExplanationText = finder.<MultiLanguageTextView>castView(view, R.id.voucher_explanation_text, "field '_voucherExplanationText'");
        view = finder.findRequiredView(source, R.id.number_name_label, "field '_numberNameLabel'");
        target._numberNameLabel = finder.<MultiLanguageTextView>castView(view, R.id.number_name_label, "field '_numberNameLabel'");
        view = finder.findRequiredView(source, R.id.confirmation_number_text, "field '_confirmationNumber'");
        target._confirmationNumber = finder.<MultiLanguageTextView>castView(view, R.id.confirmation_number_text, "field '_confirmationNumber'");
        view = finder.findRequiredView(source, R.id.title_text, "field '_titleText'");
        target._titleText = finder.<MultiLanguageTextView>castView(view, R.id.title_text, "field '_titleText'");
        view = finder.findRequiredView(source, R.id.name_text, "field '_nameText'");
        target._nameText = finder.<MultiLanguageTextView>castView(view, R.id.name_text, "field '_nameText'");
        view = finder.findRequiredView(source, R.id.date_text, "field '_dateText'");
        target._dateText = finder.<MultiLanguageTextView>castView(view, R.id.date_text, "field '_dateText'");
        view = finder.findRequiredView(source, R.id.size_text, "field '_sizeText'");
        target._sizeText = finder.<MultiLanguageTextView>castView(view, R.id.size_text, "field '_sizeText'");
        view = finder.findRequiredView(source, R.id.store_text, "field '_storeText'");
        target._storeText = finder.<MultiLanguageTextView>castView(view, R.id.store_text, "field '_storeText'");
        // The voucher details container is cast to LinearLayout and the QR code view to ImageView;
        // if the layout gives these ids other view types, castView fails.
        view = finder.findRequiredView(source, R.id.layout_voucher_details, "field '_voucherDetails'");
        target._voucherDetails = finder.<LinearLayout>castView(view, R.id.layout_voucher_details, "field '_voucherDetails'");
        view = finder.findRequiredView(source, R.id.qr_code_image, "field '_qrCodeImage'");
        target._qrCodeImage = finder.<ImageView>castView(view, R.id.qr_code_image, "field '_qrCodeImage'");
    }

    /**
     * Clears exactly the fields that bind set, in the same order.
     */
    @Override public void unbind(T target) {
        target._closeButton = null;
        target._voucherTitleText = null;
        target._voucherExplanationText = null;
        target._numberNameLabel = null;
        target._confirmationNumber = null;
        target._titleText = null;
        target._nameText = null;
        target._dateText = null;
        target._sizeText = null;
        target._storeText = null;
        target._voucherDetails = null;
        target._qrCodeImage = null;
    }
}
