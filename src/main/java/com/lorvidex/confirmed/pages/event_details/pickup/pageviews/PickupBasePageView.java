/*
 * Shared layout and behaviour for the pickup views. It keeps the screen on and waits for the code
 * image's first layout to learn its width. It then draws a QR code and fills the claim, store,
 * product, size, name and birth-date texts from the selected event. A bottom sheet under the code
 * toggles between peek and expanded when tapped and rotates an arrow, with
 * onBottomSheetStateChange as a hook for subclasses. setColorMode picks the light or dark palette
 * and also decides the QR colours, so it must run before setData for the code to match.
 */
package com.lorvidex.confirmed.pages.event_details.pickup.pageviews;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.design.widget.BottomSheetBehavior;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.lorvidex.confirmed.AdidasApplication;
import com.lorvidex.confirmed.R;
import com.lorvidex.confirmed.data.constants.ColorMode;
import com.lorvidex.confirmed.data.constants.DateFormatters;
import com.lorvidex.confirmed.data.vo.event.ClaimVO;
import com.lorvidex.confirmed.data.vo.event.EventVO;
import com.lorvidex.confirmed.data.vo.event.MetricVO;
import com.lorvidex.confirmed.data.vo.event.StoreVO;
import com.lorvidex.confirmed.data.vo.user.AdidasAccountVO;
import com.lorvidex.confirmed.ui.multilanguage.MultiLanguageTextView;
import com.lorvidex.confirmed.ui.paging.AbstractReceiverPageView;
import com.lorvidex.confirmed.ui.paging.Page;
import com.lorvidex.confirmed.utils.QRCodeGenerator;
import com.lorvidex.confirmed.utils.ResUtils;
import com.lorvidex.confirmed.utils.WakeLockUtils;
import com.lorvidex.confirmed.utils.managers.LanguageManager;

import java.text.DateFormat;
import java.text.ParseException;
import java.util.Date;

import android.support.v4.graphics.drawable.DrawableCompat;
import o.HostActivity;

public class PickupBasePageView extends AbstractReceiverPageView {
    private static final String TAG = PickupBasePageView.class.getSimpleName();

    @BindView(R.id.container) protected ViewGroup _container;
    @BindView(R.id.explanation_text) protected MultiLanguageTextView _explanationText;
    @BindView(R.id.code_container) protected LinearLayout _codeContainer;
    @BindView(R.id.code_image) protected ImageView _codeImage;
    @BindView(R.id.code_text) protected MultiLanguageTextView _codeText;
    @BindView(R.id.bottom_sheet) protected FrameLayout _scrollView;
    @BindView(R.id.arrow_image) protected ImageView _arrowImage;
    @BindView(R.id.address_text) protected MultiLanguageTextView _addressText;
    @BindView(R.id.release_text) protected MultiLanguageTextView _releaseText;
    @BindView(R.id.size_text) protected MultiLanguageTextView _sizeText;
    @BindView(R.id.name_text) protected MultiLanguageTextView _nameText;
    @BindView(R.id.dob_text) protected MultiLanguageTextView _dobText;

    /**
     * Width of the code image in pixels; it is 0 until the first global layout, and the QR bitmap
     * is generated at this size.
     */
    protected int _codeImageSize;
    /**
     * Null until setColorMode runs; null and LIGHT both give the light QR colours in createQRCode.
     */
    private ColorMode _colorMode;

    @Override
    public int getLayoutId() {
        return R.layout.pageview_pickup_base;
    }

    @Override
    public void create(HostActivity activity, Page page, View layout, Bundle data) {
        super.create(activity, page, layout, data);

        // The wake lock and the keep-screen-on flag are both undone in onStop.
        WakeLockUtils.partialLock(getContext());
        _view.setKeepScreenOn(true);

        // final code size is set after size of image view is known
        _codeImage.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removing the listener first makes this run once, so later layouts do not
                // regenerate the QR code.
                _codeImage.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                _codeImageSize = _codeImage.getWidth();
                onCodeImageSizeReady();
            }
        });

        final BottomSheetBehavior bs = BottomSheetBehavior.from(_scrollView);
        // Shifting left by one doubles the dimension: a 20 px spacer gives a 40 px peek height.
        final int bottomOffset = _context.getResources().getDimensionPixelOffset(R.dimen.spacer_x3_5) << 1;
        bs.setPeekHeight(bottomOffset);
        // The same value pads the bottom of the code container so the collapsed sheet does not
        // cover the code.
        _codeContainer.setPadding(0, 0, 0, bottomOffset);
        _scrollView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A tap expands a collapsed sheet; from any other state, including expanded or a
                // settling state, it collapses.
                int state = (bs.getState() == BottomSheetBehavior.STATE_COLLAPSED) ? BottomSheetBehavior.STATE_EXPANDED : BottomSheetBehavior.STATE_COLLAPSED;
                bs.setState(state);
            }
        });

        bs.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(View bottomSheet, int newState) {
                if (_arrowImage == null) {
                    return; // view has been destroyed
                }
                // Only the settled expanded and collapsed states act; dragging, settling and
                // hidden states are ignored.
                switch (newState) {
                    case BottomSheetBehavior.STATE_EXPANDED:
                        _arrowImage.setRotation(180);
                        onBottomSheetStateChange();
                        break;
                    case BottomSheetBehavior.STATE_COLLAPSED:
                        _arrowImage.setRotation(0);
                        onBottomSheetStateChange();
                        break;
                }
            }

            @Override
            public void onSlide(View bottomSheet, float slideOffset) {
            }
        });
    }

    // called when the bottom sheet is expanded or collapsed
    protected void onBottomSheetStateChange() {

    }

    /**
     * Runs from the one-shot layout listener once the image width is known; subclasses can
     * override it to change when setData runs.
     */
    protected void onCodeImageSizeReady() {
        setData(AdidasApplication.getEventModel().getSelectedEvent());
    }

    protected void setColorMode(ColorMode colorMode) {
        Resources res = getContext().getResources();
        _colorMode = colorMode;
        switch (colorMode) {
            case LIGHT:
                _container.setBackgroundColor(ResUtils.getColor(res, R.color.colorPrimary));
                _explanationText.setTextColor(ResUtils.getColor(res, R.color.colorPrimaryDark));
                _codeText.setTextColor(ResUtils.getColor(res, R.color.textColorSecondary));
                _scrollView.setBackgroundColor(ResUtils.getColor(res, R.color.sheet_background_light));
                DrawableCompat.setTint(_arrowImage.getDrawable().mutate(), ResUtils.getColor(res, R.color.sheet_background_dark));
                break;
            case DARK:
                _container.setBackgroundColor(ResUtils.getColor(res, R.color.colorPrimaryDark));
                _explanationText.setTextColor(ResUtils.getColor(res, R.color.colorPrimary));
                _codeText.setTextColor(ResUtils.getColor(res, R.color.textColorSecondaryInverse));
                _scrollView.setBackgroundColor(ResUtils.getColor(res, R.color.sheet_background_dark));
                DrawableCompat.setTint(_arrowImage.getDrawable().mutate(), ResUtils.getColor(res, R.color.textColorSecondaryInverse));
                break;
        }
    }

    protected void setData(EventVO eventVO) {
        AdidasAccountVO adidasAccountVO = AdidasApplication.getUserModel().getAdidasAccountVO();
        // The metric is looked up by the user's preferred metric id and is dereferenced later for
        // the size symbol, so an event without that metric fails when the size text is set.
        MetricVO metricVO = eventVO.getMetricById(AdidasApplication.getUserModel().getPreferredMetric().id);
        ClaimVO claimVO = eventVO.getClaim();

        // Without a claim nothing is drawn, and the code and texts stay as the layout had them.
        if (claimVO == null) {
            return;
        }

        String token = claimVO.token;
        String birthDate = adidasAccountVO.dateOfBirth;
        QRCodeGenerator.QRCodeData qrCodeData = new QRCodeGenerator.QRCodeData();

        if (!TextUtils.isEmpty(token)) {
            // use only the last part of the dot-separated token
            String[] parts = token.split("\\.");
            // The split is on a literal dot, so "aa.bb.cc" becomes "cc" and a token without dots
            // stays whole; a token made only of dots splits to an empty array and is kept as is.
            if (parts.length > 0) {
                token = parts[parts.length - 1];
            }
        }

        if (!TextUtils.isEmpty(birthDate)) {
            try {
                // The birth date is reformatted from the server pattern to the app's full numeric
                // date format; if parsing fails, the raw string is kept for both the QR code and
                // the text.
                Date serverDate = DateFormatters.BIRTH_DATE_VO.parse(birthDate);
                DateFormat fullPrint = AdidasApplication.getAppModel().getDateFormatterById("format_date_full_numeral");
                birthDate = fullPrint.format(serverDate);
            } catch (ParseException e) {
                e.getMessage();
            }
        }

        // The uuid also feeds the code text below through toUpperCase, so a null uuid throws
        // there.
        qrCodeData.uuid = claimVO.uuid;
        qrCodeData.token = token;
        qrCodeData.birthDate = birthDate;
        qrCodeData.name = adidasAccountVO.getFullName();
        qrCodeData.sizeId = claimVO.sizeId;

        createQRCode(qrCodeData);

        StoreVO storeVO = eventVO.getPickupStore();
        eventVO.getClaim();
        String storeName = null;
        String storeAddress = null;

        if (storeVO != null) {
            storeName = storeVO.name;
            // When there is a second address line, both lines are combined through the localized
            // store-info template; otherwise only the first line is shown.
            storeAddress = TextUtils.isEmpty(storeVO.address2) ? storeVO.address : LanguageManager.getStringById("event_voucher_store_info", storeVO.address, storeVO.address2);
            _addressText.setText(storeName + "\n" + storeAddress);
        } else {
            _addressText.setText("");
        }

        _codeText.setText(qrCodeData.uuid.toUpperCase());
        _releaseText.setText(eventVO.getProductName(eventVO.getLocation()));
        // The symbol is used as a string id and localized; for example, a size value "9" with a
        // symbol that resolves to "US" shows "9 US".
        _sizeText.setText(eventVO.getSizeValue() + " " + LanguageManager.getStringById(metricVO.symbol));
        _nameText.setText(qrCodeData.name);
        _dobText.setText(qrCodeData.birthDate);
    }

    private void createQRCode(QRCodeGenerator.QRCodeData qrCodeData) {
        Resources res = getContext().getResources();
        int primaryColor;
        int secondaryColor;

        // DARK swaps the two colours compared with every other mode, including null.
        if (_colorMode == ColorMode.DARK) {
            primaryColor = ResUtils.getColor(res, R.color.black);
            secondaryColor = ResUtils.getColor(res, R.color.white);
        } else {
            primaryColor = ResUtils.getColor(res, R.color.white);
            secondaryColor = ResUtils.getColor(res, R.color.black);
        }

        Bitmap bitmap = QRCodeGenerator.createQRBitmap(qrCodeData, _codeImageSize, primaryColor, secondaryColor);
        _codeImage.setImageBitmap(bitmap);
    }

    @Override
    public void onStop() {
        WakeLockUtils.release();
        // _view may already be null by the time onStop runs, so it is checked before the flag is
        // cleared.
        if (_view != null) {
            _view.setKeepScreenOn(false);
        }
        super.onStop();
    }

    @Override
    public void onDestroy() {
        if (_codeImage != null) {
            // Clearing the drawable drops the image view's reference to the generated bitmap
            // before the field is nulled.
            _codeImage.setImageDrawable(null);
            _codeImage.destroyDrawingCache();
            _codeImage = null;
        }

        _scrollView.setOnClickListener(null);

        System.gc();

        super.onDestroy();
    }
}
