/*
 * Builds the pickup voucher page for the selected event. onViewCreated looks up the user's claim,
 * chooses the store and the size metric, and fills in the product, name, birth date, size and
 * store. Once those texts are set it calls onDetailsBound. It then waits for the first layout pass
 * to record the QR code view's height and call onQrCodeInflated, which subclasses must override
 * because the base version throws. The screen is kept on while the page is shown; onDestroyView
 * lets it turn off again and releases the static player held by CalendarUtils. Closing the page
 * returns to the event details page and logs the voucher id.
 */
package com.lorvidex.confirmed.pages.event.pickup.pageviews;

import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.OnClick;

import com.lorvidex.confirmed.data.models.AppModel;
import com.lorvidex.confirmed.data.vo.event.ClaimVO;
import com.lorvidex.confirmed.data.vo.event.EventsDataVO;
import com.lorvidex.confirmed.data.vo.event.MetricVO;
import com.lorvidex.confirmed.data.vo.event.ProductModelVO;
import com.lorvidex.confirmed.data.vo.event.StoreVO;
import com.lorvidex.confirmed.data.vo.user.AdidasAccountVO;
import com.lorvidex.confirmed.ui.multilanguage.MultiLanguageTextView;
import com.flurry.android.FlurryAgent;
import com.gpshopper.adidas.R;

import java.text.DateFormat;
import java.text.ParseException;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import o.ActionCallbacks;
import o.AppSession;
import o.BasePageView;
import o.CalendarUtils;
import o.DateFormats;
import o.ErrorPage;
import o.PageHost;
import o.PageState;

public class PickupBasePageView extends BasePageView {

    //--------------------------------------
    // CONSTANTS
    //--------------------------------------

    private static final String TAG = PickupBasePageView.class.getSimpleName();

    //--------------------------------------
    // PROPERTIES
    //--------------------------------------

    protected ActionCallbacks resourceHolder;

    @Bind(R.id.close_button)
    protected ImageButton _closeButton;

    @Bind(R.id.voucher_title_text)
    protected MultiLanguageTextView _voucherTitleText;

    @Bind(R.id.voucher_explanation_text)
    protected MultiLanguageTextView _voucherExplanationText;

    @Bind(R.id.number_name_label)
    protected MultiLanguageTextView _numberNameLabel;

    @Bind(R.id.confirmation_number_text)
    protected MultiLanguageTextView _confirmationNumber;

    @Bind(R.id.title_text)
    protected MultiLanguageTextView _titleText;

    @Bind(R.id.name_text)
    protected MultiLanguageTextView _nameText;

    @Bind(R.id.date_text)
    protected MultiLanguageTextView _dateText;

    @Bind(R.id.size_text)
    protected MultiLanguageTextView _sizeText;

    @Bind(R.id.store_text)
    protected MultiLanguageTextView _storeText;

    @Bind(R.id.layout_voucher_details)
    protected LinearLayout _voucherDetails;

    @Bind(R.id.qr_code_image)
    protected ImageView _qrCodeImage;

    protected String sizeLabel;
    protected int sizeId;
    /**
     * Stays 0 until the first global layout pass measures the QR code view.
     */
    protected int qrCodeHeight = 0;
    protected MetricVO metric;

    public EventsDataVO selectedEvent;

    /**
     * The claim's uuid, kept for the analytics event sent when the page is closed.
     */
    private String voucherUuid;

    //--------------------------------------
    // PUBLIC
    //--------------------------------------

    @Override
    public final int getLayoutId() {
        return R.layout.pageview_pickup_voucher;
    }

    @Override
    public void onViewCreated(PageHost host, PageState state, View root, Bundle savedInstanceState) {
        super.onViewCreated(host, state, root, savedInstanceState);

        this.window.setKeepScreenOn(true);

        resourceHolder = new ActionCallbacks(context);
        this.callbacks.add(resourceHolder);

        // Get the event.
        selectedEvent = AppSession.getEventSession().getSelectedEvent();

        // Without a selected event there is nothing to show, so the error page replaces this one
        // and nothing else is set up.
        if (null == selectedEvent) {
            this.showPage(ErrorPage.create());
            return;
        }

        ClaimVO info = this.selectedEvent.getJoinedEvent().getClaim();

        this.voucherUuid = info.uuid;

        int storeId = info.storeId;
        StoreVO store = this.selectedEvent.getStoreById(storeId);
        // If the claim's store id matches no store of the event, the first store of the joined
        // event's location is shown instead.
        if (store == null) {
            store = this.selectedEvent.getJoinedEvent().location.stores.get(0);
        }
        ProductModelVO productModelVO = this.selectedEvent.getProduct();

        AdidasAccountVO userVO = AppSession.getUserSession().getAdidasAccountVO();

        this.metric = this.selectedEvent.getEvent().getMetricById(AppSession.getUserSession().getPreferredMetricId());

        this._titleText.setText(productModelVO.name);
        this._nameText.setText(String.format("%1$s %2$s", userVO.firstName, userVO.lastName));

        String dateOfBirth = userVO.dateOfBirth;

        // The birth date is parsed with the shared parser and reformatted with the full numeral
        // date format; if parsing fails, the raw string from the account is shown unchanged.
        try {
            Date date = DateFormats.dateParser.parse(userVO.dateOfBirth);

            AppModel keyFormat = AppSession.getModel();
            DateFormat format = keyFormat.getDateFormatterById("format_date_full_numeral");

            dateOfBirth = format.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        this._dateText.setText(dateOfBirth);

        this.sizeId = info.sizeId;

        // The size label is looked up by the preferred metric's id and the claimed size id, and is
        // shown followed by the metric's name.
        this.sizeLabel = this.selectedEvent.getSize(this.metric.id, info.sizeId);
        this._sizeText.setText(String.format("%1$s %2$s", this.sizeLabel, this.metric.name));
        this._storeText.setText(store.name);
        // Hook for subclasses, called after all the detail texts are set and before the QR code's
        // size is known.
        this.onDetailsBound();

        final PickupBasePageView page = this;

        this._qrCodeImage.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {
                // The listener removes itself first, so the height is read and onQrCodeInflated
                // runs only once, on the first layout pass, when the view has a real height
                // instead of 0.
                page._qrCodeImage.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                page.qrCodeHeight = page._qrCodeImage.getHeight();

                page.onQrCodeInflated();
            }
        });

        CalendarUtils.play(this.getResourceView());

        this.window.setKeepScreenOn(true);
    }

    /**
     * Subclasses must override this to draw the QR code; reaching the base version throws.
     */
    public void onQrCodeInflated() {
        throw new RuntimeException("onQRCodeImageInflateFinish: Needs to be overridden!");
    }


    @OnClick(R.id.close_button)
    protected void onCloseButtonClick() {
        closePage();

        // With more than one event, all pages are closed, not just this one, before moving to the
        // event details page.
        if (AppSession.getEventSession().getEventCount() > 1) {
            closeAllPages();
        }

        this.navigateTo(R.id.event_details_page);

        String voucherId = this.voucherUuid;
        Map<String, String> params = new HashMap<String, String>();
        params.put("Voucher", voucherId);
        FlurryAgent.logEvent("Close My Pick Up Voucher", params);
    }

    public void onDetailsBound() {
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();

        // The player is static, so it is released and cleared here and the next page starts
        // without it.
        if (CalendarUtils.player != null) {
            CalendarUtils.player.release();
            CalendarUtils.player = null;
        }

        // The window may already be gone at this point, so it is checked before the screen is
        // allowed to turn off.
        if(null != this.window)
            this.window.setKeepScreenOn(false);
    }
}
