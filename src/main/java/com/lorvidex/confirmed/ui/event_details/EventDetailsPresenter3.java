/*
 * Runs the event details screen: it binds each loaded event model to the view, picking the button,
 * size, pickup and zone info from the event's status, and it runs the join and leave flows. A join
 * passes through several steps: sign-in if needed, the size selector, a check of the active joined
 * event (with a profile edit if none is found), and then a join request. The flags and the stored
 * size choice carry that chain across activity results and reloads, and they are saved with the
 * instance state. Join and leave requests run through two loaders whose listeners re-enable the
 * view and reload.
 */
package com.lorvidex.confirmed.ui.event_details;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.WindowManager;

import com.lorvidex.confirmed.ActivityNavigator;
import com.lorvidex.confirmed.LocalStrings;
import com.lorvidex.confirmed.data.DataLoader;
import com.lorvidex.confirmed.data.DataManager;
import com.lorvidex.confirmed.data.EmptyLoadListener;
import com.lorvidex.confirmed.data.ManagedRequest;
import com.lorvidex.confirmed.data.Result;
import com.lorvidex.confirmed.data.domain.Country;
import com.lorvidex.confirmed.data.events2.ClaimEvent;
import com.lorvidex.confirmed.data.events2.EventMarker;
import com.lorvidex.confirmed.data.location.LocationTracker;
import com.lorvidex.confirmed.data.models.AccountModel;
import com.lorvidex.confirmed.data.models.AppModel;
import com.lorvidex.confirmed.data.models.ClaimModel;
import com.lorvidex.confirmed.data.models.EventModel;
import com.lorvidex.confirmed.data.models.EventStatus;
import com.lorvidex.confirmed.data.models.ProfileDetails;
import com.lorvidex.confirmed.data.models.SalesChannel;
import com.lorvidex.confirmed.data.models.SizeModel;
import com.lorvidex.confirmed.data.models.StoreModel;
import com.lorvidex.confirmed.data.api.ExecutorSchedulers;
import com.lorvidex.confirmed.data.service.AccountService;
import com.lorvidex.confirmed.data.service.thirdPartyIntegrations.AnalyticsConstants;
import com.lorvidex.confirmed.data.service.thirdPartyIntegrations.EventCategory;
import com.lorvidex.confirmed.ui.dialog.DialogButton;
import com.lorvidex.confirmed.ui.event_details.size.SizeSelectorResult;
import com.lorvidex.confirmed.utils.Reporter;
import com.lorvidex.confirmed.utils.prefs.KeyValueStore;
import com.gpshopper.adidas.R;

import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;

import javax.inject.Inject;

public class EventDetailsPresenter3 extends EventDetailsPresenter<EventDetailsFragment> implements EventImagesAdapter.ImageClickListener {
    @Inject AppModel localizer;
    @Inject KeyValueStore preferences;

    /**
     * Attached to the current model only for retail events that are signup open, signup joined or
     * in claim countdown. It is detached on stop and again before each new model is bound.
     */
    private final EventModel.EventModelListener detailsListener = new ZoneChangeListener();
    /**
     * Package-private because StatusSubscriber reads it to build its profile message.
     */
    final LocalStrings stringProvider;
    private final DataManager dataManager;
    private final ManagedRequest<JoinRequest, Void> joinLoader;
    private final ManagedRequest<LeaveRequest, Void> leaveLoader;
    /**
     * Read from the fragment arguments. setLocation changes its location id and writes it back
     * under the same key, so the arguments always hold the location currently shown.
     */
    private final EventDetailsActivityArgs args;
    private final AccountService sessionService;
    /**
     * Set while checkDetails is fetching the active joined event, so that a second bind does not
     * start another fetch. StatusSubscriber clears it before submitting, and every result of
     * request 901 clears it; it is package-private for StatusSubscriber.
     */
    boolean checkDetailsInProgress;
    /**
     * True while a join is a size change (set in retryJoin). JoinListener then skips the
     * signup-complete screen and resets it.
     */
    private boolean changingSize;
    /**
     * True while the user is sent to sign in before joining. The next bind of an unjoined model
     * resumes joinEvent.
     */
    private boolean joinInProgress;

    /**
     * Size choice returned by request 202, kept until submitJoin sends it. If it is non-null when
     * a model binds and no check is running, bindDetails starts checkDetails again.
     */
    private SizeSelectorResult sizeSelectorResult;

    /**
     * Base-class hook that goes straight to bindDetails, which calls super.update only after the
     * location check passes.
     */
    @Override
    protected void update(EventModel result) {
        bindDetails(result);
    }

    @Override
    protected Object createKey() {
        return buildKey();
    }

    EventDetailsPresenter3(final EventDetailsFragment fragment,
                           DataManager dataManager,
                           LocalStrings stringProvider,
                           LocationTracker locationTracker,
                           AccountService sessionService) {
        super(fragment, dataManager, locationTracker, JoinLoaderFactory.getInstance(), LeaveSuccessHandler.getInstance());

        // Precondition: the fragment was created with a parcelable under "EventDetails.args".
        args = fragment.getArguments().getParcelable("EventDetails.args");
        this.dataManager = dataManager;
        this.stringProvider = stringProvider;
        this.sessionService = sessionService;
        // Join requests go through JoinLoaderFactory2 to DataManager.joinEvent, and their results
        // reach JoinListener.
        joinLoader = new DataLoader<JoinRequest>(dataManager, new JoinListener(), JoinLoaderFactory2.getInstance()) {
            @Override
            protected boolean shouldRetain() {
                return false;
            }
        };
        // Leave requests go through LeaveLoaderFactory to DataManager.leaveEvent, and their
        // results reach LeaveListener.
        leaveLoader = new DataLoader<LeaveRequest>(dataManager, new LeaveListener(), LeaveLoaderFactory.getInstance()) {
            @Override
            protected boolean shouldRetain() {
                return false;
            }
        };
    }

    @Override
    protected void registerLoaders() {
        // The join and leave loaders are registered under their own resource ids after whatever
        // the base class registers.
        super.registerLoaders();
        registerLoader(R.id.event_details_join_dataloader, joinLoader);
        registerLoader(R.id.event_details_leave_dataloader, leaveLoader);
    }

    @Override
    protected boolean isValidModel(EventModel model) {
        return false;
    }

    /**
     * The key is built from the current args, so a key built after setLocation names the new
     * location.
     */
    protected EventLocationKey buildKey() {
        return new EventLocationKey(args.getEventId(), args.getLocationId());
    }

    @Override
    public void restoreState(Bundle savedInstanceState) {
        // The keys must match saveState exactly. With a null bundle, all flags keep false and
        // there is no size choice.
        super.restoreState(savedInstanceState);
        if (savedInstanceState != null) {
            changingSize = savedInstanceState.getBoolean("EventDetailsPresenter.changingSize");
            joinInProgress = savedInstanceState.getBoolean("EventDetailsPresenter.joinInProgress");
            checkDetailsInProgress = savedInstanceState.getBoolean("EventDetailsPresenter.checkDetailsInProgress");
            sizeSelectorResult = savedInstanceState.getParcelable("EventDetailsPresenter.sizeSelectorResult");
        }
    }

    @Override
    public void saveState(Bundle outState) {
        super.saveState(outState);
        outState.putBoolean("EventDetailsPresenter.changingSize", changingSize);
        outState.putBoolean("EventDetailsPresenter.joinInProgress", joinInProgress);
        outState.putBoolean("EventDetailsPresenter.checkDetailsInProgress", checkDetailsInProgress);
        outState.putParcelable("EventDetailsPresenter.sizeSelectorResult", sizeSelectorResult);
    }

    @Override
    public void onResume() {
        final EventDetailsView view = getView();
        // The header comes from the launch args, so it is set without a loaded model.
        view.setHeader(args.getProductName(), args.getImageUrl());

        super.onResume();
    }

    @Override
    public void onStop() {
        // Pairs with bindDetails, which adds the listener again on the next bind.
        super.onStop();
        if (eventModel != null) {
            eventModel.removeListener(detailsListener);
        }
    }

    /**
     * Binds the loaded {@code model} to the view.
     */
    protected void bindDetails(EventModel model) {
        // Detach from the old model first, so the replaced model stops reporting zone changes.
        if (eventModel != null) {
            eventModel.removeListener(detailsListener);
        }
        eventModel = model;
        // Example: args say location 5 but the model is for 7. setLocation(7) stores 7 and
        // reloads, and this model is not bound to the view.
        if (model.getSelectedLocation().getId() != args.getLocationId()) {
            // the model belongs to another location, so switch to that location and reload
            setLocation(model.getSelectedLocation().getId());
        } else {
            // the given details is as we expect it to be
            // let's make sure the views display what they should

            super.update(model);
            final EventDetailsView view = getView();
            final EventStatus status = model.getStatus();
            boolean keepOn = false;

            // Clear the button, size and pickup info first so nothing from a previous status
            // survives. The switch below sets only what the new status needs.
            view.hideButton();
            view.setSize(null, null, false);
            view.setPickupInfo(false, false, null, null);
            // retail events in these states follow zone changes of the model
            if (model.getChannel() == SalesChannel.RETAIL &&
                    (status == EventStatus.SIGNUP_OPEN
                            || status == EventStatus.SIGNUP_JOINED
                            || status == EventStatus.CLAIM_COUNTDOWN)
                    ) {
                eventModel.addListener(detailsListener);
            }
            // Branch order matters. A joined model shows its size. Otherwise a pending sign-in
            // join resumes and drops any old size choice. Otherwise a stored size choice runs the
            // details check, unless a check is already running.
            if (model.hasJoinedEvent()) {
                // show the status of the joined event
                String statusDescription = model.getJoinedEvent().formatSizeLabel(model);
                if (statusDescription != null) {
                    view.setSize(statusDescription, model.getSelectedOption().translateLabel(stringProvider), model.isSignupUpcoming());
                }
            } else if (joinInProgress) {
                sizeSelectorResult = null;
                joinEvent();
            } else if (sizeSelectorResult != null && !checkDetailsInProgress) {
                checkDetails();
            }
            switch (status) {
                case CONFIRMED: {
                    ClaimModel claim = eventModel.getJoinedEvent().getClaim();
                    // A confirmed event without a claim is reported as a failure. The method then
                    // returns before the keep-screen-on step, leaving that window flag as the
                    // previous bind set it.
                    if (claim == null) {
                        getView().onFailure(new IllegalStateException());
                        return;
                    } else {
                        ClaimModel.ClaimState claimState = claim.getState();
                        // A missed claim gets no voucher button, no pickup info and no rating
                        // prompt.
                        if (claimState != ClaimModel.ClaimState.MISSED) {
                            if (claimState == ClaimModel.ClaimState.NOT_READY) {
                                // A claim that is not ready gets a disabled voucher button
                                // labelled with the pickup date. A syncing claim gets a disabled
                                // button with its quota. Only a ready claim enables the button.
                                String pickupDate = localizer.getDateFormatter("format_date_day_short_written").format(claim.getStartDate());
                                view.setButton(EventDetailsView.ButtonType.VOUCHER,
                                        false,
                                        stringProvider.getString(R.string.event_confirmed_voucher, pickupDate));
                            } else if (claimState == ClaimModel.ClaimState.SYNCING) {
                                view.setButton(EventDetailsView.ButtonType.VOUCHER,
                                        false,
                                        stringProvider.getString(R.string.event_pickup_available_within, claim.getQuota()));
                            } else if (claimState == ClaimModel.ClaimState.READY) {
                                view.setButton(EventDetailsView.ButtonType.VOUCHER,
                                        true,
                                        stringProvider.getString(R.string.button_voucher));
                            }
                            final AccountModel account = dataManager.getUserModel();
                            String countryCode = account.getCountryCode();
                            Country country = localizer.findCountry(countryCode);
                            boolean eligible;
                            // Eligible when the age reaches the country's parental consent age.
                            // With a consent age of 16, age 15 gives -1 and is not eligible, while
                            // age 16 gives 0 and is. If no country is found, or the consent age is
                            // 0 or less, the user counts as eligible.
                            if (country != null && country.getParentalConsentAge() > 0) {
                                int age = account.getAge();
                                eligible = (age - country.getParentalConsentAge()) >= 0;
                            } else {
                                eligible = true;
                            }

                            StoreModel pickupStore = claim.getStore();
                            String address;
                            // An empty address shows the city alone; otherwise the city and
                            // address are combined through a string resource.
                            if (TextUtils.isEmpty(pickupStore.getAddress())) {
                                address = pickupStore.getCity();
                            } else {
                                address = stringProvider.getString(R.string.event_pick_up_store_info, pickupStore.getCity(), pickupStore.getAddress());
                            }
                            // The second argument is the inverse of eligible.
                            view.setPickupInfo(true, !eligible, pickupStore.getName(), address);
                            showRatingPrompt();
                        }
                    }
                    break;
                }
                case SIGNUP_JOINED:
                case CLAIM_COUNTDOWN:
                    // The leave button appears only while the event is open upcoming. The screen
                    // is kept on only when the event is also open today.
                    if (eventModel.isOpenUpcoming()) {
                        view.setButton(EventDetailsView.ButtonType.LEAVE, true, stringProvider.getString(R.string.button_leave_event));
                        keepOn = eventModel.isOpenToday();
                    }
                    break;
                case SIGNUP_OPEN:
                    view.setButton(EventDetailsView.ButtonType.SIGNUP, true, stringProvider.getString(R.string.button_sign_up));
                    break;
                case SIGNUP_CLOSED:
                case CLOSED: {
                    String label = eventModel.getInfoLink();
                    // The web link is shown only when the event has an info link.
                    if (!TextUtils.isEmpty(label)) {
                        view.setWebLink(stringProvider.getString(R.string.event_not_confirmed_url, label), label);
                    }
                    break;
                }
            }
            FragmentActivity activity = getFragment().getActivity();
            // The flag is set or cleared on every full bind, so it never outlasts the status that
            // needed it.
            if (keepOn) {
                activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            } else {
                activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            }
        }
    }

    @Override
    public void onImageClicked(int page) {
        final EventDetailsFragment fragment = (EventDetailsFragment) getFragment();
        ProfileDetails profileDetails = eventModel.getProduct();
        // The product images are copied into an ArrayList for the navigator; page is the clicked
        // index.
        ActivityNavigator.openImagesFullscreen(fragment.getActivity(), new ArrayList<String>(profileDetails.getImages()), page);
    }

    public void openLocationPicker() {
        // Request 201 comes back to onActivityResult, which switches to the picked location.
        ActivityNavigator.openEventZone(getFragment(), args.getEventId(), args.getLocationId(), 201);
    }

    public void openEventMap() {
        FragmentActivity activity = getFragment().getActivity();
        ActivityNavigator.openPickupLocation(activity, args.getEventId(), args.getLocationId());
    }

    public void joinEvent() {
        // blockingGet waits on the calling thread for the login check. Logged in: track, clear the
        // pending flag and open the size selector as request 202. Not logged in: mark the join
        // pending and open sign-in; a later bind of an unjoined model calls this again.
        boolean consent = sessionService.checkLoggedIn(false).blockingGet();
        if (consent) {
            trackJoin();
            joinInProgress = false;
            ActivityNavigator.openSizeSelector(getFragment(), 202, args.getEventId(), args.getLocationId());
        } else {
            joinInProgress = true;
            showSignIn();
        }
    }

    private void trackJoin() {
        ProfileDetails profile = eventModel.getProduct();
        Reporter.logEventWithInfo(AnalyticsConstants.EventNames.signupEvent, EventCategory.Transaction, profile.toThirdPartyMap(), AnalyticsConstants.EventCategories.eventCategory, null);
    }

    public void openVoucher() {
        ActivityNavigator.openVoucher(getFragment().getActivity(), args.getEventId(), args.getLocationId(), eventModel.getJoinedEvent().getClaim());
    }

    private void showSignIn() {
        ActivityNavigator.openAccountEmail(getFragment());
    }

    public void retryJoin() {
        // With a model whose signup is upcoming, the join is redone as a size change. With a model
        // in any other state nothing happens. With no model, all four flags are reset.
        if (eventModel != null) {
            if (eventModel.isSignupUpcoming()) {
                changingSize = true;
                joinEvent();
            }
        } else {
            changingSize = false;
            sizeSelectorResult = null;
            joinInProgress = false;
            checkDetailsInProgress = false;
        }
    }

    public void leaveEvent() {
        trackLeave();
        // Opened as request 203. onActivityResult starts the leave request only for button id 1
        // (OK); id 2 (cancel) does nothing.
        ActivityNavigator.showMessageDialogWithoutWarning(getFragment(), 203,
                stringProvider.getString(R.string.detail_leave_title),
                stringProvider.getString(R.string.detail_leave_message),
                new DialogButton(1, stringProvider.getString(R.string.button_ok), null),
                new DialogButton(2, stringProvider.getString(R.string.button_cancel), null)
        );
    }

    private void trackLeave() {
        ProfileDetails profile = eventModel.getProduct();
        Reporter.logEventWithInfo(AnalyticsConstants.EventNames.leaveEvent, EventCategory.Transaction, profile.toThirdPartyMap(), AnalyticsConstants.EventCategories.eventCategory, null);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 201: {
                // Result 10 carries the picked location. The default -1 means the extra is absent,
                // and that result is ignored.
                if (resultCode == 10) {
                    final int locationId = data.getIntExtra("EventZone.locationId", -1);
                    if (locationId != -1) {
                        setLocation(locationId);
                    }
                }
                break;
            }
            case 202: {
                // Result 12 carries the size choice. Any other result, such as a dismissed
                // selector, ends the size change.
                if (resultCode == 12) {
                    sizeSelectorResult = data.getParcelableExtra("SizeSelector.result");
                    checkDetails();
                } else {
                    changingSize = false;
                }
                break;
            }
            case 203: {
                // The cast assumes that a DialogButton extra is present under that key whenever
                // the result is 11.
                if (resultCode == 11 && ((DialogButton) data.getParcelableExtra("MessageDialog.resButton")).getId() == 1) {
                    final EventDetailsView view = getView();
                    // Actions stay disabled and blocking stays off until the leave listener's
                    // shared handler restores them.
                    view.setActionsEnabled(false);
                    view.setBlocking(false);
                    leaveLoader.loadWith(new LeaveRequest(args.getEventId(), args.getLocationId()));
                }
                break;
            }
            case 503: {
                // When the result is OK and a join is pending, reload; the pending flag makes the
                // next bind call joinEvent. Any other result drops the pending join.
                if (resultCode == Activity.RESULT_OK) {
                    if (joinInProgress) {
                        reload();
                    }
                } else {
                    joinInProgress = false;
                }
                break;
            }
            case 901: {
                // OK submits the stored size, 22 retries the join, and 21 abandons it and drops
                // the size choice. Whatever the result, the details check is over.
                if (resultCode == Activity.RESULT_OK) {
                    submitJoin();
                } else if (resultCode == 22) {
                    retryJoin();
                } else if (resultCode == 21) {
                    changingSize = false;
                    sizeSelectorResult = null;
                    joinInProgress = false;
                }
                checkDetailsInProgress = false;
                break;
            }
            default:
                super.onActivityResult(requestCode, resultCode, data);
        }
    }

    final void submitJoin() {
        // Precondition: sizeSelectorResult is non-null. The selector's location id goes into
        // sizeGroupId and its metric id into sizeTypeId. The choice is cleared once sent, so a
        // later bind does not check it again.
        EventDetailsView view = getView();
        view.setActionsEnabled(false);
        view.setBlocking(false);
        joinLoader.loadWith(new JoinRequest(args.getEventId(),
                sizeSelectorResult.getSizeId(),
                sizeSelectorResult.getLocationId(),
                sizeSelectorResult.getMetricId()
        ));
        sizeSelectorResult = null;
    }

    private void checkDetails() {
        // Does nothing without a model. A joined model submits at once. Otherwise the active
        // joined event is fetched once on the main scheduler, and StatusSubscriber either submits
        // or opens the profile edit.
        if (eventModel != null) {
            if (eventModel.hasJoinedEvent()) {
                submitJoin();
            } else if (!checkDetailsInProgress) {
                checkDetailsInProgress = true;
                final EventDetailsView view = getView();
                view.showProgress();
                view.setBlocking(false);
                dataManager.getActiveJoinedEvent()
                        .observeOn(ExecutorSchedulers.getMainScheduler())
                        .subscribe(StatusSubscriber.create(this, view));
            }
        }
    }

    @Subscribe
    public void onMessageEvent(ClaimEvent claimEvent) {
        // Only claims for this event move the screen to the claim's location.
        if (args.getEventId() == claimEvent.getEventId()) {
            setLocation(claimEvent.getLocationId());
        }
    }

    @Subscribe
    public void onMessageEvent(EventMarker eventMarker) {
        // Any marker reloads, whatever event it concerns.
        reload();
    }

    private void setLocation(int locationId) {
        // args are changed and written back before the reload, so the new key and a recreated
        // fragment both see the new location.
        args.setLocationId(locationId);
        getFragment().getArguments().putParcelable("EventDetails.args", args);
        reload();
    }

    private void showRatingPrompt() {
        // The key includes the event id, so the prompt shows at most once per event.
        String rateShownKey = "appRatedShownOnEventDetails" + eventModel.getEventId();
        if (!preferences.contains(rateShownKey)) {
            ActivityNavigator.promptRateApp(getFragment(), preferences, stringProvider);
            preferences.putBoolean(rateShownKey, true);
        }
    }

    void addToCalendar() {
        ActivityNavigator.addCalendarEvent(getFragment(), eventModel, stringProvider);
    }

    /**
     * Built in submitJoin: sizeGroupId holds the selector's location id, and sizeTypeId holds its
     * metric id.
     */
    static class JoinRequest {
        int eventId;
        int sizeId;
        int sizeGroupId;
        int sizeTypeId;

        public JoinRequest(int eventId, int sizeId, int sizeGroupId, int sizeTypeId) {
            this.eventId = eventId;
            this.sizeId = sizeId;
            this.sizeGroupId = sizeGroupId;
            this.sizeTypeId = sizeTypeId;
        }
    }

    /**
     * Built from the current args when the user confirms the leave dialog.
     */
    static class LeaveRequest {
        int eventId;
        int locationId;

        public LeaveRequest(int eventId, int locationId) {
            this.eventId = eventId;
            this.locationId = locationId;
        }
    }

    /**
     * Result handling shared by the join and leave listeners. The cast assumes each loader yields
     * a Result<Void>, as both loaders here do.
     */
    private abstract class BaseLoadListener extends EmptyLoadListener {
        @Override
        public void onFinished(int loaderID, Object result) {
            onLoaderResult(loaderID, (Result<Void>) result);
        }

        public void onLoaderResult(int loaderID, Result<Void> result) {
            final EventDetailsView view = getView();
            // Undoes the disabled actions and blocking set before each request, whatever the
            // outcome.
            view.setActionsEnabled(true);
            view.setBlocking(true);
            if (result.isFailure()) {
                view.onError(result.getError());
            } else {
                reload();
                view.hideProgress();
            }
        }
    }

    private class JoinListener extends BaseLoadListener {
        @Override
        public void onFinished(int loaderID, Object result) {
            onLoaderResult(loaderID, (Result<Void>) result);
        }

        @Override
        public void onLoaderResult(int loaderID, Result<Void> result) {
            super.onLoaderResult(loaderID, result);

            // The signup-complete screen opens only after a successful join that is not a size
            // change. changingSize is reset either way.
            if (!result.isFailure() && !changingSize) {
                final EventDetailsFragment fragment = (EventDetailsFragment) getFragment();
                ActivityNavigator.openSignupComplete(fragment, args.getEventId(), args.getLocationId());
            }
            changingSize = false;
            joinLoader.cancel();
        }
    }

    private class LeaveListener extends BaseLoadListener {
        @Override
        public void onFinished(int loaderID, Object result) {
            onLoaderResult(loaderID, (Result<Void>) result);
        }

        @Override
        public void onLoaderResult(int loaderID, Result<Void> result) {
            super.onLoaderResult(loaderID, result);

            leaveLoader.cancel();
        }
    }

    private class ZoneChangeListener implements EventModel.EventModelListener {
        @Override
        public void onZoneChanged(EventModel model, boolean valid, SizeModel zone) {
            String locationName;
            ValidationState validationState;
            if (zone != null) {
                // An unjoined model, or a valid zone, shows the plain zone name as VALID.
                if (!model.hasJoinedEvent() || valid) {
                    locationName = zone.getName();
                    validationState = ValidationState.VALID;
                } else {
                    // A joined model in an invalid zone gets the same formatted label in both
                    // cases. In claim countdown the state is INVALID_COUNTDOWN; otherwise it is
                    // INVALID.
                    if (model.getStatus() == EventStatus.CLAIM_COUNTDOWN) {
                        locationName = stringProvider.getString(R.string.detail_status_zone_title_not_visited_message_old, zone.getName());
                        validationState = ValidationState.INVALID_COUNTDOWN;
                    } else {
                        locationName = stringProvider.getString(R.string.detail_status_zone_title_not_visited_message_old, zone.getName());
                        validationState = ValidationState.INVALID;
                    }
                }

                getView().setZoneStatus(locationName, validationState);

                onLocationUpdated();
                // The cast requires the host activity to be an EventDetailsActivity.
                EventDetailsActivity eventDetailsActivity = (EventDetailsActivity) getFragment().getActivity();
                eventDetailsActivity.onEventUpdated(model);
            } else {
                // With no zone, the location info is hidden and nothing is passed to the activity.
                getView().hideLocationInfo();
            }
        }
    }
}
