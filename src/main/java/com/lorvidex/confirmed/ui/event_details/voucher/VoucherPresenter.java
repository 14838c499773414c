/*
 * Drives the voucher screen in two stages: a claim loader first refreshes the event's details, and
 * once that succeeds an event loader delivers the account and event pair that showVoucher renders.
 * Whether the claim stage is done is kept in claimUpdated, saved in the state bundle, so a
 * recreated screen goes straight to the event stage. showVoucher picks title, message and style
 * from the claim's reservation status, opens the pickup-complete flow and finishes the activity on
 * PAYMENT_APPROVED, and otherwise fills the view with the QR payload, names, birth date and store.
 * ClaimEvents from EventBus re-feed the event loader while registered between restoreState and
 * onDestroy.
 */
package com.lorvidex.confirmed.ui.event_details.voucher;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.util.Pair;
import android.text.TextUtils;

import com.lorvidex.confirmed.ActivityNavigator;
import com.lorvidex.confirmed.ExtraKeys;
import com.lorvidex.confirmed.LocalStrings;
import com.lorvidex.confirmed.Logger;
import com.lorvidex.confirmed.data.DataLoader;
import com.lorvidex.confirmed.data.DataManager;
import com.lorvidex.confirmed.data.EmptyLoadListener;
import com.lorvidex.confirmed.data.ManagedRequest;
import com.lorvidex.confirmed.data.Result;
import com.lorvidex.confirmed.data.events2.ClaimEvent;
import com.lorvidex.confirmed.data.domain.AdidasAccount;
import com.lorvidex.confirmed.data.domain.ClaimQrCode;
import com.lorvidex.confirmed.data.models.AccountModel;
import com.lorvidex.confirmed.data.models.AppModel;
import com.lorvidex.confirmed.data.models.ClaimModel;
import com.lorvidex.confirmed.data.models.EventModel;
import com.lorvidex.confirmed.data.models.ReservationStatus;
import com.lorvidex.confirmed.data.models.StoreModel;
import com.lorvidex.confirmed.data.socket.Navigator;
import com.lorvidex.confirmed.ui.FragmentPresenter;
import com.lorvidex.confirmed.ui.event_details.voucher.VoucherView.VoucherStyle;
import com.lorvidex.confirmed.utils.AgeUtils;
import com.lorvidex.confirmed.utils.Reporter;
import com.lorvidex.confirmed.utils.security.AppPreferences;
import com.gpshopper.adidas.R;

import java.text.DateFormat;
import java.text.ParseException;
import java.util.Date;
import java.util.Locale;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class VoucherPresenter extends FragmentPresenter<VoucherView> {

    @Inject
    AppModel dateFormats;
    @Inject
    LocalStrings strings;
    @Inject
    AppPreferences deviceInfo;
    @Inject
    Navigator navigator;

    /**
     * Read from the fragment arguments; every load and the ClaimEvent filter use it.
     */
    private final VoucherArgs voucherArgs;
    private final DataLoader<VoucherArgs> claimLoader;
    private final ManagedRequest<VoucherArgs, Pair<AccountModel, EventModel>> eventLoader;

    /**
     * Last pair passed to showVoucher, null until then; it chooses between onFailure and onError
     * on event failures and gates ClaimEvent reloads.
     */
    private Pair<AccountModel, EventModel> loadedData;

    /**
     * True once a claim refresh succeeded; restored from the bundle so a recreated presenter loads
     * only the event.
     */
    private boolean claimUpdated;
    /**
     * Keeps the reset dialog to one opening per RESET phase; a verify status clears it.
     */
    private boolean resetInitDialogOpened;
    private boolean resetVerifyDialogOpened;
    /**
     * Set before opening pickup-complete so a repeated PAYMENT_APPROVED result does not open it
     * again.
     */
    private boolean activityFinished;

    VoucherPresenter(VoucherFragment fragment, DataManager dataManager) {
        super(fragment);
        voucherArgs = fragment.getArguments().getParcelable(ExtraKeys.voucherArgs);
        claimLoader = new DataLoader<>(dataManager, new ClaimLoaderCallbacks(), ClaimLoaderFactory.getInstance());
        eventLoader = new ManagedRequest<>(dataManager, new DataLoaderCallbacks(), EventLoaderFactory.getInstance());
        // The event loader starts disabled; onViewCreated or a successful claim result decides
        // when it is loaded.
        eventLoader.setEnabled(false);
    }

    @Override
    protected void initLoaders() {
        addLoader(R.id.voucher_dataloader_claim, claimLoader);
        addLoader(R.id.voucher_dataloader_event, eventLoader);
    }

    @Override
    protected boolean shouldShowProgress() {
        // No progress indicator here; onViewCreated hides the view until showVoucher makes it
        // visible.
        return false;
    }

    @Override
    public void restoreState(Bundle state) {
        super.restoreState(state);
        if (state != null) {
            // Missing keys read as false, so a bundle without them behaves like a fresh start.
            claimUpdated = state.getBoolean("VoucherPresenter.claimUpdated");
            resetInitDialogOpened = state.getBoolean("VoucherPresenter.resetInitDialogOpened");
            resetVerifyDialogOpened = state.getBoolean("VoucherPresenter.resetVerifyDialogOpened");
        }
        // greenrobot EventBus throws if this subscriber is already registered, so each
        // restoreState call must be paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    public void saveState(Bundle outState) {
        super.saveState(outState);
        // These keys must match the ones read in restoreState.
        outState.putBoolean("VoucherPresenter.claimUpdated", claimUpdated);
        outState.putBoolean("VoucherPresenter.resetInitDialogOpened", resetInitDialogOpened);
        outState.putBoolean("VoucherPresenter.resetVerifyDialogOpened", resetVerifyDialogOpened);
    }

    @Override
    public void onViewCreated() {
        // Hidden before base setup and loads, so nothing shows until showVoucher calls
        // setVisible(true).
        getView().setVisible(false);
        super.onViewCreated();

        // Once the claim has been updated only the event data needs to be loaded.
        if (claimUpdated) {
            eventLoader.loadWith(voucherArgs);
        } else {
            claimLoader.loadWith(voucherArgs);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onRefresh() {
        // Refresh always restarts from the claim stage, even when claimUpdated is already true; a
        // success then reloads the event.
        claimLoader.loadWithRestart(voucherArgs, true);
    }

    /**
     * Handles the claim loader's result and moves the screen on to the event stage.
     */
    private class ClaimLoaderCallbacks extends EmptyLoadListener {

        @Override
        public void onFinished(int loaderId, Object data) {
            // The loader delivers a Result<Void>; the cast is unchecked.
            onClaimResult(loaderId, (Result<Void>) data);
        }

        /**
         * When isFailure() is true the error goes to the view: onError once the claim was updated,
         * onFailure otherwise. Any other result marks the claim updated and forces an event
         * reload.
         */
        public void onClaimResult(int loaderId, Result<Void> result) {
            if (result.isFailure()) {
                if (claimUpdated) {
                    getView().onError(result.getError());
                } else {
                    getView().onFailure(result.getError());
                }

            } else {
                // Set before the event reload so later failures, saved state and ClaimEvents treat
                // the claim stage as done.
                claimUpdated = true;
                eventLoader.loadWithRestart(voucherArgs, true);
            }

            // Reached on both branches, after the event reload has been started on success.
            claimLoader.cancel();
        }

    }

    /**
     * Receives both the preloaded data and the final result of the event loader; each path with
     * data ends in showVoucher.
     */
    private class DataLoaderCallbacks implements si.garratia.inuit.android.dataloader.LoaderResultListener {

        @Override
        public void onPreload(int loaderId, Object data) {
            onEventLoaded(loaderId, (Pair<AccountModel, EventModel>) data);
        }

        @Override
        public void onFinished(int loaderId, Object data) {
            onEventResult(loaderId, (Result<Pair<AccountModel, EventModel>>) data);
        }

        public void onEventLoaded(int loaderId, Pair<AccountModel, EventModel> data) {
            showVoucher(data);
        }

        public void onEventResult(int loaderId, Result<Pair<AccountModel, EventModel>> result) {
            if (result.isFailure()) {
                // With nothing shown yet the view gets onFailure; once a voucher was shown the
                // error goes to onError over it.
                if (loadedData == null) {
                    getView().onFailure(result.getError());
                } else {
                    getView().onError(result.getError());
                }

            } else {
                showVoucher(result.getValue());
            }
        }

    }

    private void showVoucher(Pair<AccountModel, EventModel> result) {
        // Stored before any check, so even a pair whose claim is null counts as loaded for later
        // errors and ClaimEvents.
        loadedData = result;

        AccountModel accountModel = result.first;
        EventModel eventModel = result.second;
        ClaimModel claim = eventModel.getJoinedEvent().getClaim();

        // Without a claim nothing can be rendered; the view receives an IllegalStateException and
        // is not made visible here.
        if (claim == null) {
            getView().onFailure(new IllegalStateException());
            return;
        }

        // Defaults: statuses not listed below, and RESET, keep the light style and get the
        // standard title and message after the switch.
        VoucherStyle fragmentStyle = VoucherStyle.LIGHT;
        String labelTitle = null;
        String labelMessage = null;
        ReservationStatus claimStatus = claim.getKind();
        switch (claimStatus) {

            // Verify statuses use the dark style with verify texts, and clear
            // resetInitDialogOpened so a later RESET opens the dialog again.
            case ID_APPROVED:
            case QR1_CONFIRMED:
            case QR2_CONFIRMED:
            case PAYMENT_DECLINED:
            case ID_DECLINED:
                resetInitDialogOpened = false;

                fragmentStyle = VoucherStyle.DARK;
                labelTitle = strings.getString(R.string.event_voucher_verify_title);
                labelMessage = strings.getString(R.string.event_voucher_verify_message);
                break;

            // Returns without touching the view. Example: a preload and a final result both
            // reporting PAYMENT_APPROVED open pickup-complete once, because the second sees
            // activityFinished already true.
            case PAYMENT_APPROVED:
                if (!activityFinished) {
                    activityFinished = true;

                    Fragment fragment = getFragment();
                    ActivityNavigator.openPickupComplete(fragment, eventModel);
                    fragment.getActivity().finish();
                }
                return;

            // Opens the reset dialog once per RESET phase, then falls through to render with the
            // default texts.
            case RESET:
                if (!resetInitDialogOpened) {
                    resetInitDialogOpened = true;
                    ActivityNavigator.showPickupReset(getFragment(), 1101, strings);
                }
                break;
        }

        if (labelTitle == null) {
            labelTitle = strings.getString(R.string.event_voucher_title);
        }

        if (labelMessage == null) {
            labelMessage = strings.getString(R.string.event_voucher_message);
        }

        AdidasAccount account = accountModel.getAdidasAccount();
        VoucherView fragment = getView();
        fragment.setVisible(true);
        fragment.setTitle(labelTitle);
        fragment.setMessage(labelMessage);
        fragment.setStyle(fragmentStyle);

        // A non-empty birth date is reparsed and reformatted with the UTC full numeral format; on
        // ParseException the error is reported and the raw string is kept.
        String convertedDateOfBirth = account.getDateOfBirth();
        if (!TextUtils.isEmpty(convertedDateOfBirth)) {
            try {
                Date dateOfBirth = AgeUtils.parseDate(convertedDateOfBirth);
                DateFormat format = dateFormats.getUtcDateFormatter("format_date_full_numeral");
                convertedDateOfBirth = format.format(dateOfBirth);
            } catch (ParseException e) { Reporter.reportException(e); }
        }

        // The QR payload combines claim code, note, the formatted birth date, full name, slot and
        // device id.
        ClaimQrCode qrCode = new ClaimQrCode(claim.getCode(),
                claim.getNote(), convertedDateOfBirth, account.getFullName(),
                claim.getSlot(), deviceInfo.getDeviceId());

        // The QR code is set only when the claim has a store, because its store number goes with
        // it.
        if (claim.getStore() != null) {
            fragment.setQrCode(qrCode.toJson(), claim.getStore().getStoreNumber());
        }
        // Locale.US keeps the upper-casing free of locale rules such as the Turkish dotted i.
        fragment.setEventName(claim.getCode().toUpperCase(Locale.US));
        fragment.setProductName(eventModel.getProduct().getName());
        fragment.setFullName(qrCode.getName());
        fragment.setBirthDate(qrCode.getBirthDate());
        fragment.setStatusText(eventModel.getJoinedEvent().formatLabelWithSuffix(eventModel, strings));

        StoreModel store = claim.getStore();
        if (store != null) {
            fragment.setStoreName(store.getName());

            // Without an address only the city is shown; otherwise city and address are joined
            // through the event_voucher_store_info string.
            if (TextUtils.isEmpty(store.getAddress())) {
                fragment.setStoreAddress(store.getCity());

            } else {
                fragment.setStoreAddress(strings.getString(R.string.event_voucher_store_info,
                        store.getCity(), store.getAddress()));
            }
        }
    }

    /**
     * Sets the injected navigator's locked flag; unlockSession clears the same flag.
     */
    public void lockSession(){
        navigator.setLocked(true);
    }

    public void unlockSession(){
        navigator.setLocked(false);
    }

    /**
     * Called by EventBus for each posted ClaimEvent, on the posting thread since no threadMode is
     * given; setInput with false re-feeds the event loader with the same args.
     */
    @Subscribe
    public void onMessageEvent(ClaimEvent event) {
        // Reload the event data when the claim of this voucher changed after an update.
        if (loadedData != null && event.getEventId() == voucherArgs.getEventId() && claimUpdated) {
            Logger.logDebug("BaseVoucherPresenter invalidate data loader");
            eventLoader.setInput(voucherArgs, false);
        }
    }

}
