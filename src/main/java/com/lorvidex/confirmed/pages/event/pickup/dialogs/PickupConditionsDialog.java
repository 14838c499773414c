/*
 * Shows a full-screen dialog confirming a pickup reservation: it greets the user by name, shows
 * the store's name and address, and gives the pickup date with the store's opening and closing
 * times. newInstance builds the dialog and keeps its inputs in a DialogArgs holder. onCreate runs
 * later and reads that holder to fill three text views from localized format strings fetched
 * through LanguageManager. Both the close and confirm buttons dismiss the dialog and log different
 * analytics events. Without a store, the dialog dismisses itself as soon as it is created.
 */
package com.lorvidex.confirmed.pages.event.pickup.dialogs;

import android.os.Bundle;
import android.text.TextUtils;

import butterknife.BindView;

import com.lorvidex.confirmed.AdidasApplication;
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

import com.lorvidex.confirmed.utils.managers.LanguageManager;
import o.HostActivity;

public class PickupConditionsDialog extends FullScreenInfoDialog {

    public static PickupConditionsDialog newInstance(HostActivity host, String userName, StoreVO store, CityVO city, Date pickupDate) {
        PickupConditionsDialog dialog = new PickupConditionsDialog(host);
        // args is set right after construction, before the caller can show the dialog, because
        // onCreate reads it without a null check.
        dialog.args = new DialogArgs(userName, store, city, pickupDate);
        return dialog;
    }


    private PickupConditionsDialog(HostActivity host) {
        super(host);
    }

    private DialogArgs args;

    @BindView(R.id.txt_pickup_cond_congrats)
    protected MultiLanguageTextView _congratsText;

    @BindView(R.id.txt_store_info)
    protected MultiLanguageTextView _storeInfo;

    @BindView(R.id.txt_pickup_cond_date)
    protected MultiLanguageTextView _pickupText;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setChildView(R.layout.dialog_pickup_conditions);
        _dialogBackground.setBackgroundResource(R.drawable.background_dark);

        if (this.args.store != null) {
            String congrats = LanguageManager.getStringById("pickup_conditions_congrats");
            // A missing congrats string leaves the text null rather than failing inside
            // String.format; the template's first placeholder receives the user name.
            _congratsText.setText(congrats == null ? null : String.format(congrats, new Object[]{args.userName}));

            StoreVO storeVO = this.args.store;
            String storeAddress2 = storeVO.address2;
            // A null or empty second address line becomes an empty string, so the third
            // placeholder prints nothing instead of the word null.
            if (TextUtils.isEmpty(storeAddress2)) {
                storeAddress2 = "";
            }
            String info = LanguageManager.getStringById("pickup_store_info");
            if (info != null) {
                info = String.format(info, new Object[]{storeVO.name, storeVO.address, storeAddress2});
            }
            if (null == info) {
                info = "";
            } else {
                // Trimming removes the whitespace left around a blank second address line; a
                // missing template is shown as empty text.
                info = info.trim();
            }
            _storeInfo.setText(info);

            final Calendar openingTime = GregorianCalendar.getInstance();
            openingTime.setTime(storeVO.openingHours);
            int minutes = openingTime.get(Calendar.MINUTE);

            final Calendar closingTime = GregorianCalendar.getInstance();
            closingTime.setTime(storeVO.closingHours);
            int minutesPM = closingTime.get(Calendar.MINUTE);

            AppModel model = AdidasApplication.getAppModel();
            DateFormat dateFormat = model.getDateFormatterById("format_date_full_written");

            // A time formatter is picked for each date and its output is lowercased, so a
            // formatted time such as 10:00 AM shows as 10:00 am.
            String openingFormat = model.getTimeFormatter(storeVO.openingHours).format(storeVO.openingHours).toLowerCase();

            String closingFormat = model.getTimeFormatter(storeVO.closingHours).format(storeVO.closingHours).toLowerCase();

            String formattedDate = dateFormat.format(args.pickupDate);

            String texts = LanguageManager.getStringById("pickup_conditions_date");
            if (texts != null) {
                // The placeholders get the full written pickup date, then the opening time, then
                // the closing time, in that order; if the template is missing, the text is set to
                // null.
                texts = String.format(texts, formattedDate, openingFormat, closingFormat);
            }

            _pickupText.setText(texts);
        } else {
            // With no store there is nothing to show, so the dialog closes itself right away.
            dismiss();
        }
    }

    @Override
    protected void onCloseButtonClick() {
        // Both buttons dismiss the dialog the same way; only the logged event name tells a close
        // apart from a confirmation.
        dismiss();
        FlurryAgent.logEvent("Confirm Pick Up Process and Conditions X");
    }

    @Override
    protected void onGotItButtonClick() {
        dismiss();
        FlurryAgent.logEvent("Confirm Pick Up Process and Conditions Got It");
    }

    /**
     * Plain holder for the values newInstance receives, read later by onCreate.
     */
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
