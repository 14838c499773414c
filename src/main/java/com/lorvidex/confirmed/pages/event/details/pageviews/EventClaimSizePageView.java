/*
 * Shows a reservation offered in a different size from the one the user asked for, with a
 * countdown for accepting it. onPageCreated checks the socket and the reservation number, then
 * fills the labels from the event, the reservation and localized strings. It also starts a
 * ReservationCountdown and binds ReservationService, and the confirm button is enabled only once
 * that bind succeeds. onConfirmClick sends a confirm request over the service socket. The
 * confirm-result broadcast then opens the success page or goes through handleReservationError,
 * which also handles socket loss and can switch to the times-up view.
 */
package com.lorvidex.confirmed.pages.event.details.pageviews;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.OnClick;

import com.lorvidex.confirmed.data.models.ReservationModel;
import com.lorvidex.confirmed.data.sockets.messages.requests.ReservationConfirmRequestMessage;
import com.lorvidex.confirmed.data.sockets.messages.vo.ReservationVO;
import com.lorvidex.confirmed.data.vo.event.MetricVO;
import com.lorvidex.confirmed.data.vo.event.ProductModelCountryVO;
import com.lorvidex.confirmed.ui.dialogs.ProgressDialog;
import com.lorvidex.confirmed.ui.multilanguage.MultiLanguageButton;
import com.lorvidex.confirmed.ui.multilanguage.MultiLanguageTextView;
import com.flurry.android.FlurryAgent;
import com.gpshopper.adidas.R;

import java.util.HashMap;
import java.util.Map;

import o.ActionCallbacks;
import o.AppSession;
import o.ErrorDialogs;
import o.ErrorPage;
import o.LocalizedStrings;
import o.PageHost;
import o.PageState;
import o.ReservationService;
import o.ScreenWakeLock;
import o.TimeFormatter;

public class EventClaimSizePageView extends EventDetailsBasePageView {
    static final String TAG = EventClaimSizePageView.class.getSimpleName();

    @Bind(R.id.txt_time_minutes)
    protected MultiLanguageTextView _timeMinutesText;

    @Bind(R.id.txt_time_seconds)
    protected MultiLanguageTextView _timeSecondsText;

    @Bind(R.id.btn_ok)
    protected MultiLanguageButton _confirmButton;

    @Bind(R.id.txt_title)
    protected MultiLanguageTextView _titleLabel;

    @Bind(R.id.txt_subtitle)
    protected MultiLanguageTextView _subTitleLabel;

    @Bind(R.id.txt_confirm_size)
    protected MultiLanguageTextView _confirmSizeLabel;

    @Bind(R.id.claim_container)
    protected LinearLayout _claimContainer;

    @Bind(R.id.times_up_container)
    protected LinearLayout _timesUpContainer;

    /**
     * Created only after both early returns in onPageCreated pass, so it stays null on those
     * paths, which onDestroy checks.
     */
    private ReservationService.Connection connection;
    private CountDownTimer countdown;
    /**
     * Set by showTimesUp. Once true, onConfirmClick stops sending requests and opens the error
     * page instead.
     */
    private boolean timesUp = false;
    private String reservationNumber;

    @Override
    public int getLayoutId() {
        return R.layout.pageview_event_claim_size;
    }

    @Override
    public void onPageCreated(final PageHost host, final PageState pageState, final View rootView, final Bundle args) {
        super.onPageCreated(host, pageState, rootView, args);

        // Keep the screen on while reservation page is active
        acquireWakeLock();

        // Without a socket the page goes straight to the fail page with reason 0, before any timer
        // or binding exists. countdown is still null here, which handleReservationError allows
        // for.
        if (!AppSession.getSocketModel().isSocketConnected()) {
            handleReservationError(0);
            return;
        }


        reservationNumber = args.getString("BundleKeys.reservation_number");
        // An empty or missing number shows an error dialog whose dismissal opens the error page,
        // and nothing else is set up.
        if (TextUtils.isEmpty(reservationNumber)) {
            ErrorDialogs.show(context, LocalizedStrings.get("error_invalid_uuid"), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    navigateTo(ErrorPage.create());
                }
            });
            return;
        }

        final ReservationModel reservations = AppSession.getReservationModel();
        final int locationId = event.getJoinedEvent().locationId;
        final ReservationVO existingReservation = reservations.getReservation(reservationNumber);

        MetricVO metric = event.getEvent().getMetricById(AppSession.getPreferences().getPreferredMetricId());

        // Each size is shown in the user's preferred metric followed by the metric's name. For
        // example, size text 9 in a metric named US gives "9 US".
        String preferredSize = event.getSize(metric.id, event.getJoinedEvent().sizeId) + " " + metric.name;
        String confirmedSize = event.getSize(metric.id, existingReservation.size) + " " + metric.name;

        final ProductModelCountryVO product = event.getProductByCountryCode(event.getCityByLocationId(locationId).country.code);

        String availableText = LocalizedStrings.get("event_claim_confirm_size_available");
        // A missing localized string leaves the label empty instead of passing null to
        // String.format.
        _titleLabel.setText(availableText == null ? null : String.format(availableText, confirmedSize));

        String unfortunatelyText = LocalizedStrings.get("event_claim_confirm_size_unfortunately");
        _subTitleLabel.setText(unfortunatelyText == null ? null : String.format(unfortunatelyText, preferredSize));

        String confirmText = LocalizedStrings.get("event_claim_confirm_name") + "\n";
        confirmText += product.name + "\n";
        String confirmSizeText = LocalizedStrings.get("event_claim_confirm_size");
        confirmText += confirmSizeText == null ? null : String.format(confirmSizeText, confirmedSize);

        _confirmSizeLabel.setText(confirmText);

        // Milliseconds left to confirm, measured against server time rather than the device clock.
        // For example, 65,400 ms gives 65 seconds, because the division truncates.
        long timeRemaining = reservations.confirmTimeLeft(reservationNumber,
                AppSession.getSocketModel().getServerTime());

        long secondsRemaining = timeRemaining / 1000;

        // Sets a value at once so the label isn't blank before the first tick.
        _timeSecondsText.setText(TimeFormatter.format(String.valueOf(secondsRemaining), 2));

        countdown = new ReservationCountdown(timeRemaining);
        countdown.start();

        // measure two digits to give the time labels a fixed width
        Rect rect = new Rect();
        // Measuring "44" gives a two-digit width, and adding 20 pixels fixes the labels so they
        // don't resize as digits change. For example, a 48 px measurement gives 68 px labels.
        _timeSecondsText.getPaint().getTextBounds("44", 0, 2, rect);
        final int width = rect.width();

        LinearLayout.LayoutParams minutesParams = new LinearLayout.LayoutParams(width + 20,
                LinearLayout.LayoutParams.WRAP_CONTENT);

        // Both labels share one LayoutParams instance, so editing it later would change both.
        _timeSecondsText.setLayoutParams(minutesParams);
        _timeMinutesText.setLayoutParams(minutesParams);

        final ActionCallbacks local = new ActionCallbacks(context);
        // A missing IntentKeys.error_reason extra reads as -1 and counts as success. Any other
        // value is passed on as a failure code.
        local.register("SocketActions.reservation_confirm_result", new ActionCallbacks.EventRequestListener() {
            @Override
            public void onAction(final String action, final Intent intent) {
                // Closes the dialog that onConfirmClick opened.
                ProgressDialog.dismiss();

                final int failReason = intent.getIntExtra("IntentKeys.error_reason", -1);

                if (failReason == -1) {
                    // The success page receives the same args this page got, including the
                    // reservation number.
                    navigateTo(R.id.event_claim_success_pageview, args);

                    String name = event.getEvent().name;
                    Map<String, String> logProperties = new HashMap<>();
                    logProperties.put("Launch Event Name", name);
                    FlurryAgent.logEvent("Success - Access Successful Reservation", logProperties);
                } else {
                    handleReservationError(failReason);
                }
            }
        });

        // Closed and failed connections are handled alike, as reason 0, which opens the fail page.
        final ActionCallbacks.EventRequestListener disconnect = new ActionCallbacks.EventRequestListener() {
            @Override
            public void onAction(final String action, final Intent intent) {
                ProgressDialog.dismiss();
                handleReservationError(0);
            }
        };
        local.register("SocketActions.connection.closed", disconnect);
        local.register("SocketActions.connection.failed", disconnect);

        // The listeners are added to the inherited callbacks collection rather than started here.
        callbacks.add(local);

        // disable confirm button until the reservation service is bound
        _confirmButton.setEnabled(false);

        connection = new ReservationService.Connection(getContext());
        // Only a successful bind enables the button. On failure it stays disabled unless
        // showTimesUp enables it later.
        connection.callback = new ReservationService.Connection.Listener() {
            @Override
            public void onBound(final boolean success) {
                if (success) {
                    _confirmButton.setEnabled(true);
                }
            }
        };

        // BIND_AUTO_CREATE creates the service if it isn't running, and BIND_IMPORTANT marks the
        // binding as important to this client.
        connection.context.bindService(new Intent(connection.context, ReservationService.class), connection,
                Context.BIND_AUTO_CREATE | Context.BIND_IMPORTANT);
    }

    /**
     * Stops the countdown, which may not exist yet, then maps the code to an outcome. Codes 0 to 2
     * go to the fail page with the code in args. Codes 3004 and 3005 show the times-up view on
     * this page. Any other code shows an error dialog for that code, whose dismissal opens the
     * error page.
     */
    private void handleReservationError(int failReason) {
        if (countdown != null) {
            countdown.cancel();
        }

        switch (failReason) {
            case 0:
            case 1:
            case 2:

                // put failReason in args
                this.args.putInt("BundleKeys.reservation_fail_reason", failReason);
                navigateTo(R.id.event_claim_fail_pageview, this.args);
                break;
            case 3004:
            case 3005:
                showTimesUp();
                break;
            default:
                ErrorDialogs.show(getContext(), failReason, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        navigateTo(ErrorPage.create());
                    }
                });

        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        // Releases the shared ScreenWakeLock lock if held, and nulls it so it isn't released
        // twice.
        if (ScreenWakeLock.wakeLock != null) {
            ScreenWakeLock.wakeLock.release();
            ScreenWakeLock.wakeLock = null;
        }
        contentView.setKeepScreenOn(false);
        // connection is null when onPageCreated returned early, leaving nothing to unbind.
        if (connection != null) {
            connection.context.unbindService(connection);
            connection = null;
        }
        super.onDestroy();
    }

    @OnClick(R.id.btn_ok)
    protected void onConfirmClick() {
        // Disabling first keeps a second tap from sending another request; the result handler
        // doesn't re-enable the button.
        _confirmButton.setEnabled(false);

        // After time is up, the button (relabelled by showTimesUp) only opens the error page.
        if (!timesUp) {
            // Cancelling keeps the countdown from switching to the times-up view while the result
            // is awaited.
            countdown.cancel();
            ProgressDialog.show((Context)context);
            ReservationService service = connection.service;
            ReservationConfirmRequestMessage message = new ReservationConfirmRequestMessage(reservationNumber);
            // The request carries only the reservation number, serialized by the service's
            // serializer and written to its socket.
            service.socket.send(service.serializer.serialize(message));

            String name = event.getEvent().name;
            Map<String, String> logProperties = new HashMap<>();
            logProperties.put("Launch Event Name", name);
            FlurryAgent.logEvent("Success - Confirm Alternative Size", logProperties);
        } else {
            navigateTo(ErrorPage.create());
        }
    }

    /**
     * Updates the seconds label as the confirm deadline approaches and shows the times-up view
     * when it ends.
     */
    final class ReservationCountdown extends CountDownTimer {
        private String secondsText;


        private EventClaimSizePageView pageView;

        public ReservationCountdown(final long millisInFuture) {
            // Ticks every 50 ms. Each tick truncates to whole seconds, so 1,999 ms left shows 1.
            super(millisInFuture, 50);
            pageView = EventClaimSizePageView.this;
        }

        @Override
        public void onTick(final long millisUntilFinished) {
            secondsText = String.valueOf(millisUntilFinished / 1000);
            // The binder's unbind nulls this label, and ticks after that skip the update.
            if (pageView._timeSecondsText != null) {
                pageView._timeSecondsText.setText(TimeFormatter.format(secondsText, 2));
            }
        }

        @Override
        public void onFinish() {
            // Running out locally is handled the same way as server codes 3004 and 3005.
            pageView.showTimesUp();
        }

    }

    /**
     * timesUp is set even if the views are already gone, so onConfirmClick still stops sending
     * requests. The view changes need all three views to be present.
     */
    private void showTimesUp() {
        timesUp = true;

        if (_claimContainer != null && _timesUpContainer != null && _confirmButton != null) {
            _claimContainer.setVisibility(View.GONE);
            _timesUpContainer.setVisibility(View.VISIBLE);
            _confirmButton.setText(LocalizedStrings.get("button_ok"));
            _confirmButton.setEnabled(true);
        }
    }

}
