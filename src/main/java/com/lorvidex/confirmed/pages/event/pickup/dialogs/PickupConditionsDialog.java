package com.lorvidex.confirmed.pages.event.pickup.dialogs;

import android.os.Bundle;
import android.text.TextUtils;

import butterknife.Bind;

import com.lorvidex.confirmed.data.models.AppModel;
import com.lorvidex.confirmed.data.vo.event.CityVO;
import com.lorvidex.confirmed.data.vo.event.StoreVO;
import com.lorvidex.confirmed.ui.dialogs.FullScreenInfoDialog;
import com.lorvidex.confirmed.ui.multilanguage.MultiLanguageTextView;
import com.flurry.android.FlurryAgent;
import com.gpshopper.adidas.R;

import java.text.DateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

import o.AppSession;
import o.LocalizedStrings;
import o.PageHost;

public class PickupConditionsDialog extends FullScreenInfoDialog {

    /**
     * The only way to build this dialog. The constructor is private, and onCreate reads args
     * without a null check, so args must be set before the dialog is shown.
     */
    public static PickupConditionsDialog newInstance(PageHost host, String userName, StoreVO store, CityVO city, Date pickupDate) {
        PickupConditionsDialog dialog = new PickupConditionsDialog(host);
        dialog.args = new DialogArgs(userName, store, city, pickupDate);
        return dialog;
    }


    private PickupConditionsDialog(PageHost host) {
        super(host);
    }

    private DialogArgs args;

    @Bind(R.id.txt_pickup_cond_congrats)
    protected MultiLanguageTextView _congratsText;

    @Bind(R.id.txt_store_info)
    protected MultiLanguageTextView _storeInfo;

    @Bind(R.id.txt_pickup_cond_date)
    protected MultiLanguageTextView _pickupText;


    /**
     * Fills the congratulation, store and pickup-date texts from the store in args. Without a
     * store, the dialog dismisses itself and none of the views are filled.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentLayout(R.layout.dialog_pickup_conditions);
        backgroundId = R.drawable.background_dark;
        super.applyBackground();

        if (this.args.store != null) {
            String congrats = LocalizedStrings.get("pickup_conditions_congrats");
            // If the congrats key has no localized string, the text is set to null instead of
            // formatting a missing pattern.
            _congratsText.setText(congrats == null ? null : String.format(congrats, new Object[]{args.userName}));

            StoreVO storeVO = this.args.store;
            String storeAddress2 = storeVO.address2;
            // TextUtils.isEmpty covers both null and "". A missing second address line is passed
            // as "", so String.format never prints the word "null".
            if (TextUtils.isEmpty(storeAddress2)) {
                storeAddress2 = "";
            }
            String info = LocalizedStrings.get("pickup_store_info");
            if (info != null) {
                info = String.format(info, new Object[]{storeVO.name, storeVO.address, storeAddress2});
            }
            if (null == info) {
                info = "";
            } else {
                // Trimming drops whitespace left at either end, such as the spacing around an
                // empty address line.
                info = info.trim();
            }
            _storeInfo.setText(info);

            // Both calendars use the device's default time zone, so the minute fields are read in
            // local time.
            final Calendar openingTime = GregorianCalendar.getInstance();
            openingTime.setTime(storeVO.openingHours);
            int minutes = openingTime.get(Calendar.MINUTE);

            final Calendar closingTime = GregorianCalendar.getInstance();
            closingTime.setTime(storeVO.closingHours);
            int minutesPM = closingTime.get(Calendar.MINUTE);

            AppModel model = AppSession.getModel();
            DateFormat dateFormat = model.getDateFormatterById("format_date_full_written");

            // The flag is true only when the time is not on the hour. For example, 10:30 gives
            // true and 10:00 gives false. Opening and closing time are checked separately.
            String openingFormat = model.getStoreTimeFormatter(minutes != 0).format(storeVO.openingHours).toLowerCase();

            String closingFormat = model.getStoreTimeFormatter(minutesPM != 0).format(storeVO.closingHours).toLowerCase();

            String formattedDate = dateFormat.format(args.pickupDate);

            String texts = LocalizedStrings.get("pickup_conditions_date");
            if (texts != null) {
                texts = String.format(texts, formattedDate, openingFormat, closingFormat);
            }

            // Set to null when the pickup_conditions_date key has no localized string.
            _pickupText.setText(texts);
        } else {
            dismiss();
        }
    }

    @Override
    protected void onCloseButtonClick() {
        // Each close path dismisses first and then logs its own Flurry event name.
        dismiss();
        FlurryAgent.logEvent("Confirm Pick Up Process and Conditions X");
    }

    @Override
    protected void onGotItButtonClick() {
        dismiss();
        FlurryAgent.logEvent("Confirm Pick Up Process and Conditions Got It");
    }

    public static final class DialogArgs {
        public DialogArgs() {
        }

        public DialogArgs(String userName, StoreVO store, CityVO city, Date pickupDate) {
            this.userName = userName;
            this.store = store;
            this.city = city;
            this.pickupDate = pickupDate;
        }

        public String userName;
        public StoreVO store;
        private CityVO city;
        public Date pickupDate;
    }
}
