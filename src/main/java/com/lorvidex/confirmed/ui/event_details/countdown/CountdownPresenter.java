/*
 * Drives the fullscreen countdown screen. A countdown from the event model updates the seconds and
 * status texts, a captcha image is loaded, and the user's pick claims a reservation over the
 * socket. Event details arrive through a ManagedRequest and on EventBus messages. Each update
 * advances the flow by status: it joins the event once CLAIMED, leaves the screen on CONFIRMED or
 * CLAIMED_ALTERNATIVE_SIZE, and animates while a claim or confirm runs. Subscriptions and flags
 * are package fields that the small consumer classes set or clear. onStop cancels timers and most
 * subscriptions, while onCreate and onDestroy pair the bus registration.
 */
package com.lorvidex.confirmed.ui.event_details.countdown;

import android.app.Activity;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.support.v4.app.Fragment;

import com.lorvidex.confirmed.ActivityNavigator;
import com.lorvidex.confirmed.AdidasApplication;
import com.lorvidex.confirmed.LocalStrings;
import com.lorvidex.confirmed.Logger;
import com.lorvidex.confirmed.data.Callback;
import com.lorvidex.confirmed.data.DataManager;
import com.lorvidex.confirmed.data.ManagedRequest;
import com.lorvidex.confirmed.data.Result;
import com.lorvidex.confirmed.data.SocketDataManager;
import com.lorvidex.confirmed.data.cache2.JoinedEventsDao;
import com.lorvidex.confirmed.data.captcha.CaptchaRepository;
import com.lorvidex.confirmed.data.domain.socket.SocketClaim;
import com.lorvidex.confirmed.data.events2.ClaimEvent;
import com.lorvidex.confirmed.data.events2.CodedEvent;
import com.lorvidex.confirmed.data.exceptions.SocketConnectionMissingException;
import com.lorvidex.confirmed.data.models.EventModel;
import com.lorvidex.confirmed.data.models.EventStatus;
import com.lorvidex.confirmed.data.models.JoinedEventDataModel;
import com.lorvidex.confirmed.data.models.ReserveErrorCode;
import com.lorvidex.confirmed.data.api.ExecutorSchedulers;
import com.lorvidex.confirmed.data.socket.Navigator;
import com.lorvidex.confirmed.ui.event_details.EventDetailsPresenter;
import com.lorvidex.confirmed.ui.event_details.EventLocationKey;
import com.lorvidex.confirmed.utils.Reporter;
import com.gpshopper.adidas.R;

import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.List;

import si.garratia.inuit.android.dataloader.LoaderResultListener;

public class CountdownPresenter extends EventDetailsPresenter<CountdownView> implements LoaderResultListener<EventModel, Result<EventModel>> {
    private final Handler handler;
    private final ManagedRequest<EventLocationKey, EventModel> dataLoader;
    /**
     * Set in onCreate from the fragment arguments; onStart, createEventKey and the bus handlers
     * dereference it, so they need onCreate to have run.
     */
    FullscreenCountdownArgs args;
    /**
     * These five fields are filled by CountdownPresenterMembersInjector after the constructor
     * returns, so they are still null inside the constructor.
     */
    CaptchaRepository captchaRepository;
    LocalStrings resources;
    SocketDataManager socketDataManager;
    JoinedEventsDao joinedEventsDao;
    Navigator sessionManager;
    /**
     * Null means the next onEventUpdated creates and starts a new timer.
     */
    private ExpiryTimer expiryTimer;
    /**
     * Keeps navigateToConfirmed from opening the confirmed screen twice when CONFIRMED arrives
     * more than once.
     */
    private boolean navigated;
    /**
     * While this is non-null, ExpiryTimer.onFinish and the CodedEvent handler skip requestClaim.
     * It is reset to null only in onStop.
     */
    Disposable claimSubscription;
    /**
     * Set by joinEvent on CLAIMED or by CaptchaCallback's join-subject subscription. Once set, a
     * later CLAIMED update does not join again.
     */
    Disposable confirmSubscription;
    /**
     * Cleared by both captcha consumers when the load ends, and disposed in onStop if it is still
     * set.
     */
    Disposable captchaSubscription;
    private CountDownTimer countdownTimer;
    /**
     * True once an update has been handled. onEventLoad shows a failure only while this is false,
     * and a ClaimEvent resets it before reloading.
     */
    private boolean eventReceived;
    /**
     * True when the captcha could not be loaded yet (no joined event or no images) or the load
     * failed. onEventUpdated retries loadCaptcha while it is set.
     */
    boolean captchaLoadPending;
    /**
     * The animation step currently posted on the handler; null when no animation runs.
     */
    private Runnable tapNowRunnable;
    /**
     * Guards the alternative-size branch so the alternative screen is opened and the activity
     * finished only once.
     */
    private boolean activityFinished;

    // Untyped loader callbacks, forwarded to the typed handlers below.
    @Override
    public void onPreload(int key, EventModel value) {
        this.onEventUpdate(key, value);
    }

    @Override
    public void onFinished(int key, Result<EventModel> value) {
        this.onEventLoad(key, value);
    }

    CountdownPresenter(FullscreenCountdownFragment fragment, DataManager dataManager) {
        super(fragment);
        this.handler = new Handler();
        // The presenter is the loader's result listener, so results come back through onPreload
        // and onFinished.
        this.dataLoader = new ManagedRequest<>(dataManager, this, CountdownFetchFunction.getInstance());
        this.dataLoader.setEnabled(false);
    }

    @Override
    protected void registerLoaders() {
        this.registerLoader(R.id.fullscreen_countdown_dataloader, this.dataLoader);
    }

    @Override
    protected void reloadData() {
        // Uses the same key as onStart, so a reload fetches the same event and location.
        this.dataLoader.setInput(this.createEventKey(), false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = this.getFragment().getArguments();
        // The fragment must be built with its args parceled under this key; without them the later
        // dereferences of args throw.
        this.args = bundle.getParcelable("FullscreenCountdown.args");
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        this.dataLoader.setInput(this.createEventKey(), false);
        // Without a captcha on the event from the arguments, the screen fails at once and no
        // countdown timer exists for onStop to cancel.
        if (this.args.getEvent().getCaptcha() == null) {
            this.getView().onFailure(new Exception("captcha is null"));
        } else {
            // CountdownListener receives the remaining milliseconds and CaptchaCallback is the
            // second callback; the returned timer is kept only so onStop can cancel it.
            countdownTimer = this.args.getEvent().startCountdown(new CountdownPresenter.CountdownListener(), CaptchaCallback.create(this));
        }

    }

    @Override
    public void onStop() {
        super.onStop();
        if (this.expiryTimer != null) {
            this.expiryTimer.cancel();
            // Nulling the timer lets the first update after a restart build a new one from the
            // server time at that moment.
            this.expiryTimer = null;
        }

        if (this.claimSubscription != null) {
            this.claimSubscription.dispose();
            this.claimSubscription = null;
        }

        if (this.countdownTimer != null) {
            this.countdownTimer.cancel();
            countdownTimer = null;
        }

        if (this.captchaSubscription != null) {
            this.captchaSubscription.dispose();
            this.captchaSubscription = null;
        }

        // confirmSubscription is not touched here; only the expiry timer, claim and captcha
        // subscriptions, countdown and animation are stopped.
        this.stopTapNowAnimation();
    }

    public void lockSession() {
        sessionManager.setLocked(true);
    }

    public void unlockSession() {
        sessionManager.setLocked(false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate; without it the default bus keeps delivering
        // ClaimEvent and CodedEvent to this presenter.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Called both from CaptchaCallback and from the countdown's last seconds (below 3).
     */
    final void showCaptchaHint() {
        CountdownView view = this.getView();
        view.setCaptchaEnabled(true);
        view.showStatusText(resources.getString(R.string.event_captcha_hint_status_2));
        view.showSubtitle(null);
    }

    final void loadCaptcha() {
        // A missing socket connection is only reported; the load below still runs.
        if (!this.sessionManager.isConnected()) {
            Reporter.reportException(new SocketConnectionMissingException());
        }

        // eventModel is the field inherited from the base presenter. The load needs a joined event
        // whose captcha lists at least one image; otherwise it is marked pending for a later
        // update.
        if (this.eventModel != null && this.eventModel.getJoinedEvent() != null && !this.eventModel.getJoinedEvent().getCaptcha().getImages().isEmpty()) {
            // Pending is cleared before subscribing, so CaptchaErrorConsumer can set it back to
            // true if the load fails.
            this.captchaLoadPending = false;
            this.captchaSubscription = this.captchaRepository.loadCaptcha(this.eventModel.getEventId(), this.eventModel.getJoinedEvent().getCaptcha().getToken()).subscribe(CaptchaImageConsumer.create(this), CaptchaErrorConsumer.create(this));
        } else {
            this.captchaLoadPending = true;
        }

    }

    /**
     * Claims with the image the user picked. Index 2 with three images sends the third uuid, while
     * index 3 or -1 is reported and nothing is sent.
     */
    public void claimCaptcha(int index) {
        JoinedEventDataModel model = this.eventModel.getJoinedEvent();
        List uuids = model.getCaptcha().getImages();
        if (index < 0 || index >= uuids.size()) {
            Reporter.reportException(new Exception("Wrong captcha index or uuids are empty, uuids size: " + uuids.size()));
            return;
        }

        // The animation starts before the claim is sent and runs until onStop or the next start
        // replaces it.
        this.startTapNowAnimation();
        SocketClaim claim = new SocketClaim((String) uuids.get(index), model.getLocation().getIndex(), model.getSizeId(), model.getLocation().getLabel());
        // Storing this subscription also stops the expiry and CodedEvent paths, which call
        // requestClaim only while it is null.
        this.claimSubscription = this.socketDataManager.claimReservation(this.eventModel, claim).subscribe(NullConsumer.getInstance(), ShowErrorConsumer.create(this));
    }

    @Override
    protected boolean onEventUpdated(EventModel event) {
        // When the base class returns true, this method returns false and none of the handling
        // below runs for that update.
        if (super.onEventUpdated(event)) {
            return false;
        } else {
            // Once this is set, later load failures in onEventLoad no longer reach the view.
            this.eventReceived = true;
            if (this.captchaLoadPending) {
                this.loadCaptcha();
            }

            // Created once per start. It runs until the selected size's close of reservations,
            // measured against server time. For example, a date of 10:00:30 and a server time of
            // 10:00:00 give 30000 ms.
            if (this.expiryTimer == null) {
                long serverMs = AdidasApplication.getInstance().getAppComponent().modelStore().getServerCalendar().getTimeInMillis();
                this.expiryTimer = new ExpiryTimer(event.getSelectedLocation().getCloseReservationDate().getTime() - serverMs);
                this.expiryTimer.start();
            }

            EventStatus state = event.getStatus();
            Logger.logDebug("-- onEventUpdated, state: " + state);
            if (state == EventStatus.CLAIMED) {
                if (this.confirmSubscription == null) {
                    this.confirmSubscription = this.socketDataManager.joinEvent(event).subscribe(ResultDiscardConsumer.getInstance(), SocketErrorConsumer.create(this));
                }
            } else if (state == EventStatus.CONFIRMED) {
                this.navigateToConfirmed();
            } else if (state == EventStatus.CLAIMED_ALTERNATIVE_SIZE) {
                // A repeated CLAIMED_ALTERNATIVE_SIZE update while the activity is finishing does
                // not open the alternative screen again.
                if (!this.activityFinished) {
                    this.activityFinished = true;
                    Activity activity = this.getFragment().getActivity();
                    ActivityNavigator.openAlternativeSize(activity, this.args.getEventId(), this.args.getLocationId());
                    activity.finish();
                }
            } else if (state == EventStatus.CLAIM_IN_PROGRESS || state == EventStatus.CONFIRM_IN_PROGRESS) {
                this.startTapNowAnimation();
            }

            CountdownView view = this.getView();
            view.showTitle(this.resources.getString(R.string.event_tap_now_product_title, event.getProduct().getName()));
            // The title is already set; without a joined event the host activity finishes instead
            // of showing the message.
            if (event.hasJoinedEvent()) {
                view.showMessage(event.getJoinedEvent().formatLabelWithSuffix(event, this.resources));
            } else {
                this.getFragment().getActivity().finish();
            }

            return true;
        }
    }

    /**
     * Shows the tap-now texts, then alternates the info line every 2000 ms. The first run shows
     * status 4, the next status 3, and so on, each run reposting itself on the handler.
     */
    private void startTapNowAnimation() {
        // Stopping first keeps at most one runnable posted; two starts would otherwise run two
        // interleaved loops.
        this.stopTapNowAnimation();
        CountdownView view = this.getView();
        view.showStatusText(this.resources.getString(R.string.event_tap_now_message));
        view.showSubtitle(this.resources.getString(R.string.event_tap_now_message_info));
        this.tapNowRunnable = new Runnable() {
            private boolean altStatus;

            @Override
            public void run() {
                CountdownView v = CountdownPresenter.this.getView();
                v.showInfo(CountdownPresenter.this.resources.getString(altStatus ? R.string.event_tap_now_status_3 : R.string.event_tap_now_status_4));
                altStatus = !altStatus;
                CountdownPresenter.this.handler.postDelayed(this, 2000L);
            }
        };
        // The first step runs at once rather than after the 2000 ms delay.
        this.tapNowRunnable.run();
    }

    private void stopTapNowAnimation() {
        if (this.tapNowRunnable != null) {
            this.handler.removeCallbacks(this.tapNowRunnable);
            this.tapNowRunnable = null;
        }

    }

    public void onEventUpdate(int key, EventModel event) {
        this.onEventUpdated(event);
    }

    /**
     * A failed load is shown only before any event has been received; after that, failures are
     * dropped and the screen keeps its last data.
     */
    public void onEventLoad(int key, Result<EventModel> result) {
        if (!result.isFailure()) {
            this.onEventUpdated(result.getValue());
        } else if (!this.eventReceived) {
            this.getView().onFailure(result.getError());
        }

    }

    private EventLocationKey createEventKey() {
        return new EventLocationKey(this.args.getEventId(), this.args.getLocationId());
    }

    private void navigateToConfirmed() {
        // Only the first CONFIRMED update navigates, using the current eventModel, then finishes
        // the activity.
        if (!this.navigated) {
            this.navigated = true;
            Fragment fragment = this.getFragment();
            ActivityNavigator.openConfirmed(fragment, this.eventModel, this.resources);
            fragment.getActivity().finish();
        }

    }

    /**
     * Saves the given code as the socket error reason for this event and location. When saving
     * completes on the main scheduler, RequestTimeoutAction shows a request-timeout error whatever
     * code was saved.
     */
    private void requestClaim(int response) {
        this.joinedEventsDao.saveSocketErrorReasonFor(this.args.getEventId(), this.args.getLocationId(), response).observeOn(ExecutorSchedulers.getMainScheduler()).subscribe(RequestTimeoutAction.create(this));
    }

    @Subscribe
    public void onMessageEvent(ClaimEvent event) {
        // Resetting the flag lets a failure of this reload reach the view, then the loader is
        // given the key again.
        this.eventReceived = false;
        this.dataLoader.setInput(this.createEventKey(), false);
    }

    @Subscribe
    public void onMessageEvent(CodedEvent event) {
        // Only a code equal to this location id counts, and only while no claim is subscribed. A
        // null value is saved as UNKNOWN, otherwise the boxed value is saved.
        if (event.getCode() == this.args.getLocationId() && this.claimSubscription == null) {
            if (event.getBoxedValue() == null) {
                this.requestClaim(ReserveErrorCode.UNKNOWN.getCode());
            } else {
                this.requestClaim(event.getBoxedValue().intValue());
            }
        }

    }

    // Only onFinish matters; the tick interval is never reached.
    private class ExpiryTimer extends CountDownTimer {
        ExpiryTimer(long millis) {
            // With a close date at or before server time the length is zero or negative, and
            // Android's CountDownTimer calls onFinish straight from start.
            super(millis, Integer.MAX_VALUE);
        }

        @Override
        public void onTick(long millisUntilFinished) {
        }

        @Override
        public void onFinish() {
            // Times out only when no claim was sent; a claim in flight leaves the result to its
            // own subscribers.
            if (CountdownPresenter.this.claimSubscription == null) {
                CountdownPresenter.this.requestClaim(ReserveErrorCode.REQUEST_TIMEOUT.getCode());
            }

        }
    }

    private class CountdownListener implements Callback<Long> {
        @Override
        public void onResult(Long millisRemaining) {
            // The division is on longs and truncates, so 12999 ms gives 12 seconds and 999 ms
            // gives 0.
            long secondsRemaining = Math.round(millisRemaining.longValue() / 1000L);
            CountdownView view = CountdownPresenter.this.getView();
            view.showSecondsRemaining(secondsRemaining);
            // Bands by whole seconds. Above 12 hides the captcha and texts; 12 to 11 shows status
            // 1; 10 to 9 shows status 2; 8 to 3 enables the captcha with hint 1. Anything below 3
            // falls to showCaptchaHint.
            if (secondsRemaining > 12L) {
                view.setCaptchaEnabled(false);
                view.showStatusText(null);
                view.showSubtitle(null);
            } else if (secondsRemaining <= 12L && secondsRemaining >= 11L) {
                view.setCaptchaEnabled(false);
                view.showStatusText(resources.getString(R.string.event_countdown_status_1));
                view.showSubtitle(null);
            } else if (secondsRemaining <= 10L && secondsRemaining >= 9L) {
                view.setCaptchaEnabled(false);
                view.showStatusText(resources.getString(R.string.event_countdown_status_2));
                view.showSubtitle(null);
            } else if (secondsRemaining <= 8L && secondsRemaining >= 3L) {
                view.setCaptchaEnabled(true);
                view.showStatusText(resources.getString(R.string.event_captcha_hint_status_1));
                view.showSubtitle(null);
            } else {
                CountdownPresenter.this.showCaptchaHint();
            }

        }
    }
}
