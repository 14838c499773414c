/*
 * Shows a claimed event's pickup details: store address, pickup date and hours, the product
 * gallery, and a pickup button whose state follows pickup readiness. updateViewState runs from
 * onStart and fills the store, product, intro date and voucher id fields, which the click handlers
 * and info dialogs read later. Tapping pickup disables the button and runs an account lookup, then
 * fetches the claim by voucher id. Both results arrive through ActionClient callbacks registered
 * in onPageCreated, and a failure re-enables the button. A Handler countdown enables the button
 * once pickup time arrives; onStart and onDestroy cancel it.
 */
package com.lorvidex.confirmed.pages.event.details.pageviews;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.provider.CalendarContract;
import android.text.TextUtils;
import android.view.View;

import butterknife.Bind;
import butterknife.OnClick;

import com.lorvidex.confirmed.data.api.services.AdidasService;
import com.lorvidex.confirmed.data.api.services.EventService;
import com.lorvidex.confirmed.data.models.AppModel;
import com.lorvidex.confirmed.data.vo.event.ClaimVO;
import com.lorvidex.confirmed.data.vo.event.EventVO;
import com.lorvidex.confirmed.data.vo.event.JoinedEventVO;
import com.lorvidex.confirmed.data.vo.event.MetricVO;
import com.lorvidex.confirmed.data.vo.event.ProductModelVO;
import com.lorvidex.confirmed.data.vo.event.StoreVO;
import com.lorvidex.confirmed.pages.event.details.ui.PhotoGallery;
import com.lorvidex.confirmed.pages.event.pickup.dialogs.PickupConditionsDialog;
import com.lorvidex.confirmed.ui.dialogs.ProgressDialog;
import com.lorvidex.confirmed.ui.multilanguage.MultiLanguageButton;
import com.lorvidex.confirmed.ui.multilanguage.MultiLanguageTextView;
import com.flurry.android.FlurryAgent;
import com.gpshopper.adidas.R;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.TimeZone;

import common.ActionCallbacks;
import common.ActionClient;
import common.AppSession;
import common.CalendarUtils;
import common.ErrorDialogs;
import common.LocalizedStrings;
import o.PageHost;
import o.PageState;
import common.PickupDayDialog;

public class EventPickupPageView extends EventDetailsBasePageView {
    private static final String TAG = EventPickupPageView.class.getSimpleName();

    @Bind(R.id.store_location)
    protected MultiLanguageTextView _storeLocation;
    /**
     * Builds a calendar insert intent that runs from the store's opening hours to its closing
     * hours on the retail intro date. Both times are set through CalendarUtils with the UTC zone.
     * store must already be filled by updateViewState.
     */
    @OnClick(R.id.calendar_button) protected void onCalendarButtonClick() {
        final Calendar cS = Calendar.getInstance();
        CalendarUtils.setDateAndTime(cS, this.event.getEvent().retailIntroDate, this.store.openingHours, TimeZone.getTimeZone("UTC"));

        final Calendar cE = Calendar.getInstance();
        CalendarUtils.setDateAndTime(cE, this.event.getEvent().retailIntroDate, this.store.closingHours, TimeZone.getTimeZone("UTC"));

        // The second address line is added on its own line only when it is non-empty.
        final String eventLocation = this.store.address + (TextUtils.isEmpty(this.store.address2) ? "" : "\n" + this.store.address2);
        final String titleFormat = LocalizedStrings.get("event_pickup_calender_title");
        // A missing title format gives a null title instead of a format error. The format receives
        // the product name.
        Intent intent = new Intent(Intent.ACTION_INSERT)
                .setData(CalendarContract.Events.CONTENT_URI)
                .putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, cS.getTimeInMillis())
                .putExtra(CalendarContract.EXTRA_EVENT_END_TIME, cE.getTimeInMillis())
                .putExtra(CalendarContract.Events.TITLE, titleFormat == null ? null : String.format(titleFormat, event.getEvent().product.name))
                .putExtra(CalendarContract.Events.EVENT_LOCATION, eventLocation)
                .putExtra(CalendarContract.Events.AVAILABILITY, CalendarContract.Events.AVAILABILITY_BUSY);
        // Starting an intent that no activity can handle throws ActivityNotFoundException, so the
        // intent is launched and logged only when some app resolves it.
        if (canHandleCalendarEvent(intent)) {
            getHostActivity().startActivity(intent);
            FlurryAgent.logEvent("Add Pick Up Time To Calendar", new HashMap<String, String>() {{
                put("Pick up Time", cS.getTime().toString());
            }});
        }
    }

    /**
     * Returns true when the package manager lists at least one activity that can receive the
     * intent.
     */
    private boolean canHandleCalendarEvent(Intent intent) {
        final PackageManager packageManager = getHostActivity().getPackageManager();
        final List activities = packageManager.queryIntentActivities(intent, 0);
        return (activities.size() > 0);
    }

    /**
     * Passes the store chosen by updateViewState as a parcelable under "store" to the store page.
     */
    @OnClick(R.id.store_location_button) protected void onStoreLocationButtonClick() {
        final Bundle args = new Bundle();
        args.putParcelable("store", this.store);
        this.openPageWithArgs(R.id.event_store_pageview, args);
        FlurryAgent.logEvent("Locate Pick Up Store", new HashMap<String, String>() {{
            put("Store Name", store.name);
        }});
    }

    @Bind(R.id.pickup_text)
    protected MultiLanguageTextView _pickupText;

    @Bind(R.id.gallery)
    protected PhotoGallery _gallery;

    @Bind(R.id.pickup_button)
    protected MultiLanguageButton _pickupButton;
    /**
     * Starts the two-step pickup flow. The button stays disabled and the progress dialog stays
     * open until the claim result or the failure callback arrives, and only the failure callback
     * re-enables the button.
     */
    @OnClick(R.id.pickup_button) protected void onPickupButtonClick() {
        _pickupButton.setEnabled(false);
        ProgressDialog.show((Context) EventPickupPageView.this.getHostActivity());
        AdidasService.lookupAccount(getHostActivity());
        FlurryAgent.logEvent("Open My Pick Up Voucher", new HashMap<String, String>() {{
            put("Voucher", voucherId);
        }});
    }
    @OnClick(R.id.about_button) protected void onAboutButtonClick() {
        showPickupInfo();
    }
    @Override
    public int getLayoutId() {
        return R.layout.pageview_event_pickup;
    }

    @Override
    public void onPageCreated(PageHost host, PageState state, View view, Bundle args) {
        super.onPageCreated(host, state, view, args);

        // Logged-in users see the button disabled until resetPickupButton enables it once pickup
        // is ready. Logged-out users do not see it at all.
        if (AppSession.getUserModel().isLoggedIn()) {
            _pickupButton.setVisibility(View.VISIBLE);
            _pickupButton.setEnabled(false);
        }
        else {
            _pickupButton.setVisibility(View.GONE);
        }

        // A value of 1 opens the info dialog at once; any other value, or a missing key (default
        // 0), does not.
        if (arguments.getInt("BundleKeys.pickup_about", 0) == 1) {
            showPickupInfo();
        }

        // One ActionClient handles both steps of the pickup flow, with actionCallback handling
        // failures for each; it is kept in the base page's actionClients list.
        final ActionClient actions = new ActionClient(getHostActivity());
        actions.register("action_getClaim", new ActionCallbacks.EventRequestListener() {
            @Override
            public void onActionResult(String action, Intent data) {
                ProgressDialog.hide();

                String status;

                // The claim status picks the next step. "resetted" shows a localized message and
                // opens the pickup page only when the user taps it; any other status opens the
                // pickup page directly.
                ClaimVO claim = data.getParcelableExtra("IntentKeys.claim");
                status = claim.status;

                if ("resetted".equals(status)) {
                    ErrorDialogs.showMessage(rootView, LocalizedStrings.get("pickup_reset"), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            openPage(R.id.pickup_page);
                        }
                    });
                } else {
                    openPage(R.id.pickup_page);
                }
            }
        }, actionCallback);

        actions.register("adidas_action_lookupAccount", new ActionCallbacks.EventRequestListener() {
            @Override
            public void onActionResult(String action, Intent data) {
                // The account lookup succeeded, so the claim is requested for the current voucher
                // id in the app's locale. Its result reaches the action_getClaim listener above.
                String locale = AppSession.getAppModel().getLocaleString();
                EventService.getClaim(getHostActivity(), locale, voucherId);
            }
        }, actionCallback);

        this.actionClients.add(actions);
    }

    /**
     * Failure handler shared by both actions. It closes the progress dialog and re-enables the
     * pickup button so the user can retry, and shows the error only while a host activity is still
     * attached.
     */
    private ActionClient.FailureCallback actionCallback = new ActionClient.FailureCallback() {
        @Override
        public void onActionResult(String action, Intent data) {
            ProgressDialog.hide();
            _pickupButton.setEnabled(true);

            if (getHostActivity() != null) {
                ErrorDialogs.showError(getHostActivity(), data, null);
            }
        }
    };

    @Override
    public void onStart() {
        super.onStart();

        // Cancels any pending countdown refresh before updateViewState posts a new one.
        if (handler != null) {
            handler.removeCallbacks(refreshTask);
            handler = null;
        }
        updateViewState();
    }

    /**
     * Handler for the pending countdown refresh. updateViewState creates it, and onStart and
     * onDestroy clear it.
     */
    private Handler handler;
    /**
     * Runs when the countdown delay ends and switches the button to its enabled pickup state.
     */
    private Runnable refreshTask = new Runnable() {
        @Override
        public void run() {
            resetPickupButton();
        }
    };

    @Override
    public void onDestroy() {
        // Cancels any pending countdown refresh so refreshTask cannot run after the page is gone.
        if (handler != null) {
            handler.removeCallbacks(refreshTask);
            handler = null;
        }
        super.onDestroy();
    }

    /**
     * updateViewState fills these, and the click handlers and showPickupInfo read them. voucherId
     * is the claim's uuid; it is sent with the claim request and logged.
     */
    private StoreVO store;
    private Date introDate;
    private ProductModelVO product;
    String voucherId;

    @Override
    protected void updateViewState() {
        // Without an event the fields above stay unset and no view changes.
        if (event == null) {
            return;
        }

        final EventVO e = event.getEvent();
        final JoinedEventVO joined = event.getJoinedEvent();
        final MetricVO metric = event.getEvent().getMetricById(AppSession.getUserModel().getPreferredMetricId());
        final ClaimVO claim = joined.getClaim();
        String size;
        // The store is looked up by the claim's store id. If the event has no such store, the
        // first store of the joined location is used.
        store = event.getStoreById(claim.storeId);
        if (store == null) {
            store = joined.location.stores.get(0);
        }

        voucherId = claim.uuid;
        // The size is resolved for the user's preferred metric id, and the header below shows it
        // with that metric's name inside bold HTML tags.
        size = event.getSize(metric.id, claim.sizeId);

        if (e != null) {
            final AppModel m = AppSession.getAppModel();

            String headerFormat = LocalizedStrings.get("event_header_claimed");
            String header = headerFormat == null ? null : String.format(headerFormat, "<b>" + size + " " + metric.name + "</b>");

            product = event.getProduct();
            if (_header != null) {
                _header.setData(event, header, event.getCityByLocationId(joined.locationId).country.code);
            }

            introDate = e.retailIntroDate;
            if (store != null) {
                // A missing second address line becomes an empty string so the format does not
                // print "null". Trimming drops the whitespace that empty parts leave.
                String address2 = TextUtils.isEmpty(store.address2) ? "" : store.address2;
                final String storeInfoFormat = LocalizedStrings.get("event_pickup_store_info");
                final String addressStoreInfo = storeInfoFormat == null ? null : String.format(storeInfoFormat, store.name, store.address, address2);
                _storeLocation.setText((addressStoreInfo != null ? addressStoreInfo : "").trim());

                Calendar c01 = GregorianCalendar.getInstance();
                c01.setTime(store.openingHours);
                boolean h01 = c01.get(Calendar.MINUTE) != 0;

                Calendar c02 = GregorianCalendar.getInstance();
                c02.setTime(store.closingHours);
                boolean h02 = c02.get(Calendar.MINUTE) != 0;

                final String dateFormat = LocalizedStrings.get("event_pickup_date");
                final String dateInfo = dateFormat == null ? null : String.format(dateFormat,
                        m.getDateFormatterById("format_date_full_written").format(introDate),
                        m.getStoreTimeFormatter(h01).format(store.openingHours).toLowerCase(),
                        m.getStoreTimeFormatter(h02).format(store.closingHours).toLowerCase());

                _pickupText.setText(dateInfo);
            }

            int seconds;
            // There are three button states. Ready with time left shows a disabled countdown and
            // schedules refreshTask. Ready with no time left enables the button at once. Not ready
            // shows the intro date with the button disabled.
            if (AppSession.getEventModel().isPickupReady(this.event)) {
                if ((seconds = AppSession.getEventModel().secondsUntilPickupSynced(this.event)) > 0) {
                    _pickupButton.setEnabled(false);
                    String withinFormat = LocalizedStrings.get("event_pickup_available_within");
                    // The minutes shown are rounded up and never fall below 2. For example, 30 s
                    // gives ceil(0.5)=1, raised to 2, and 150 s gives ceil(2.5)=3. The refresh is
                    // posted after seconds * 1000 ms.
                    _pickupButton.setText(withinFormat == null ? null : String.format(withinFormat, (int)Math.max(Math.ceil(seconds / 60.0), 2.0) ));
                    handler = new Handler();
                    handler.postDelayed(refreshTask, seconds * 1000);
                } else {
                    resetPickupButton();
                }
            } else {
                _pickupButton.setEnabled(false);
                String availableOnFormat = LocalizedStrings.get("event_pickup_available_on");
                _pickupButton.setText(availableOnFormat == null ? null : String.format(availableOnFormat,  m.getDateFormatterById("format_date_short_numeral").format(introDate)));
            }

            _gallery.setItems(product.images);
        }

        // The header's more-info events are named for this page whenever a header exists, even
        // when the event has no EventVO.
        if (_header != null) {
            _header.setMoreInfoOpenFlurryEvent("Pick Up More Info Open");
            _header.setMoreInfoCloseFlurryEvent("Pick Up More Info Close");
        }
    }

    private PickupDayDialog pickupDayDialog;
    private PickupConditionsDialog conditionsDialog;

    /**
     * Enables the pickup button with its voucher label, then may show the pickup day dialog.
     */
    private void resetPickupButton() {
        _pickupButton.setEnabled(true);
        _pickupButton.setText(LocalizedStrings.get("button_pickup_voucher"));

        // the pickup day dialog is shown only once per event
        Set<String> mSet = AppRaterPrefs.getStringSet("claimsPickupDayShown", new HashSet<String>());
        // Event ids that have been shown are kept as strings in the "claimsPickupDayShown" set.
        // The set is written back after this id is added, so later calls for the same event skip
        // the dialog.
        String eventIdString = String.valueOf(event.getEventId());
        if (!mSet.contains(eventIdString)) {
            new PickupDayDialog(getHostActivity()).show();

            mSet.add(eventIdString);
            AppRaterPrefs.putStringSet("claimsPickupDayShown", mSet);
        }
    }

    /**
     * Shows the pickup day dialog once pickup is ready. Otherwise it shows the conditions dialog
     * with the product name, store, city and intro date.
     */
    private void showPickupInfo() {
        if (AppSession.getEventModel().isPickupReady(this.event)) {
            pickupDayDialog = new PickupDayDialog(getHostActivity());
            pickupDayDialog.show();
            FlurryAgent.logEvent("Confirm Pick Up Day Vitals");
        }
        else {
            // Only updateViewState assigns product, so when this runs before it, as it can from
            // onPageCreated, the fields are filled first.
            if (product == null) {
                updateViewState();
            }
            conditionsDialog = PickupConditionsDialog.newInstance(getHostActivity(), product.name, store, this.event.getCityByLocationId(event.getJoinedEvent().locationId), introDate);
            conditionsDialog.show();
            FlurryAgent.logEvent("Confirm Pick Up Process and Conditions");
        }
    }
}
