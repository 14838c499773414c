/*
 * Waits out the time until the reservation drop for the joined event, then shows the tap-now
 * button. onPageCreated fills the settings and header, builds a 9-second animator that steps the
 * start label through two messages, and links socket latency broadcasts to a progress bar. If
 * server time is already known, it also aligns the page to that time. On every server time change,
 * once onStart has registered the listener, updateForServerTime either schedules the reveal and
 * realigns the animator or shows the buttons at once. showNetworkError pauses this flow and
 * hideErrors resumes it.
 */
package com.lorvidex.confirmed.pages.event.details.pageviews;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.ProgressBar;

import butterknife.Bind;
import butterknife.OnClick;

import com.lorvidex.confirmed.data.models.SocketModel;
import com.lorvidex.confirmed.data.vo.event.MetricVO;
import com.lorvidex.confirmed.data.vo.event.SizeVO;
import com.lorvidex.confirmed.pages.event.details.ui.EventSettings;
import com.lorvidex.confirmed.ui.multilanguage.MultiLanguageTextView;
import com.lorvidex.confirmed.ui.multilanguage.TapNowButton;
import com.flurry.android.FlurryAgent;
import com.gpshopper.adidas.R;

import java.util.HashMap;
import java.util.Map;

import o.ActionCallbacks;
import o.AppSession;
import o.BroadcastSender;
import android.support.v4.content.ContextCompat;
import o.ErrorPage;
import o.LocalizedStrings;
import o.PageHost;
import o.PageState;

public class EventClaimSoonPageView extends EventDetailsBasePageView {

    private static final String TAG = EventClaimSoonPageView.class.getSimpleName();

    @Bind(R.id.settings)
    protected EventSettings _settings;

    @Bind(R.id.label_container)
    protected ViewGroup _labelContainer;

    @Bind(R.id.button_container)
    protected ViewGroup _buttonContainer;

    @Bind(R.id.button_tapnow)
    protected TapNowButton _tapNowButton;

    @Bind(R.id.start_label)
    protected MultiLanguageTextView _startLabel;

    @Bind(R.id.progress_bar)
    protected ProgressBar _progressBar;

    /**
     * Becomes true once the drop has passed. hideErrors uses it to restore the buttons instead of
     * restarting the countdown.
     */
    private boolean buttonsShown;
    /**
     * The last animator value handled. It starts at 0, so the label changes only when the value
     * reaches 1 and then 2.
     */
    private int lastPhase;
    private ValueAnimator countdownAnimator;
    /**
     * Handler and runnable for the pending reveal. They are non-null only while a reveal is
     * scheduled, and the runnable nulls both when it runs.
     */
    private Handler handler;
    private Runnable hideRunnable;

    private SocketModel.ServerTimeListener serverTimeListener;
    private ActionCallbacks socketEvents;

    @Override
    public int getLayoutId() {
        return R.layout.pageview_event_claim_soon;
    }

    @Override
    public void onPageCreated(final PageHost host, final PageState pageState, final View rootView,
                              final Bundle args) {
        super.onPageCreated(host, pageState, rootView, args);

        // Keep the screen on while this pageview is shown
        acquireWakeLock();

        FlurryAgent.logEvent("Enable Location Services in Launch Event");

        // Without the event, its details or the joined event, the settings and header are left
        // unset, and updateForServerTime later sends the page to the error page.
        if (event != null && event.getEvent() != null && event.getJoinedEvent() != null) {

            int locationId = event.getJoinedEvent().locationId;
            AppSession.getEventSchedule().getSocketLocationStatus(locationId);

            // get user's defaults
            final SizeVO preferredSize = event.getSizeData(event.getJoinedEvent().sizeId);
            final MetricVO preferredMetric = event.getEvent().getMetricById(AppSession.getPreferences()
                    .getPreferredMetricId());

            final String sizeName = preferredSize.getSizeByMetric(preferredMetric.id);

            _settings.setData(new EventSettings.Data(preferredMetric.name, sizeName,
                    event.getJoinedEvent().location.city.name));
            _settings.setInZone(true);

            if (event.getJoinedEvent() != null) {
                String pickupDate = AppSession.getFormatters().getDateFormatterById("format_date_short_numeral").format(
                        event.getEvent().retailIntroDate);

                String pickupFormat = LocalizedStrings.get("event_header_pickup_date");
                String pickupText = pickupFormat == null ? null : String.format(pickupFormat, pickupDate);

                _header.setData(event, pickupText, event.getCityByLocationId(locationId).country.code);
            }

            _header.refresh();
        }

        // The label countdown covers the last 9000 ms before the drop. updateForServerTime repeats
        // 9000 as a literal, so both must change together.
        final int TOTAL_COUNTDOWN = 9000;

        // The integer value is truncated, so with a linear interpolator it reads 0 for 3 s, 1 from
        // 3 s, 2 from 6 s, and 3 only at the end. So "reservation_quick" appears 6 s before the
        // drop and "reservation_ready" 3 s before.
        countdownAnimator = ValueAnimator.ofInt(0, 3);

        countdownAnimator.setDuration(TOTAL_COUNTDOWN);

        countdownAnimator.setInterpolator(new LinearInterpolator());
        countdownAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(final ValueAnimator animation) {
                int phase = (Integer) animation.getAnimatedValue();

                // Sets the text only when the value changes, not on every frame.
                if (lastPhase != phase) {
                    switch (phase) {
                        case 1:
                            _startLabel.setText(LocalizedStrings.get("reservation_quick"));
                            break;
                        case 2:
                            _startLabel.setText(LocalizedStrings.get("reservation_ready"));
                            break;
                        default:
                            break;
                    }
                    lastPhase = phase;
                }
            }
        });

        countdownAnimator.addListener(new Animator.AnimatorListener() {

            @Override
            public void onAnimationStart(final Animator animation) {
                // Tells the header the countdown has begun, then broadcasts a request for the
                // toolbar to switch its right button to type 0.
                _header.onCountdownStarted();

                // send out message for new side button
                Intent intent = new Intent("ToolbarActions.updateRightButtonType");
                intent.putExtra("ToolbarIntentKeys.rightButtonType", 0);
                BroadcastSender.from(getContext()).send(intent);
            }

            @Override
            public void onAnimationEnd(final Animator animation) {

            }

            @Override
            public void onAnimationCancel(final Animator animation) {
            }

            @Override
            public void onAnimationRepeat(final Animator animation) {
            }
        });

        socketEvents = new ActionCallbacks(getContext());
        // A high-latency broadcast shows the spinner and "sync.ok" hides it. Both check for null
        // because unbinding clears the bar.
        socketEvents.register("SocketActions.sync.highLatency", new ActionCallbacks.EventRequestListener() {
            @Override
            public void onAction(String action, Intent intent) {
                if (_progressBar != null) {
                    _progressBar.setVisibility(View.VISIBLE);
                }
            }
        });

        socketEvents.register("sync.ok", new ActionCallbacks.EventRequestListener() {
            @Override
            public void onAction(String action, Intent intent) {
                if (_progressBar != null) {
                    _progressBar.setVisibility(View.GONE);
                }
            }
        });

        // SRC_IN tints the spinner white while keeping its shape.
        _progressBar.getIndeterminateDrawable().setColorFilter(ContextCompat.getColor(getContext(), R.color.white),
                PorterDuff.Mode.SRC_IN);

        int visible = ProgressBar.GONE;
        // The initial visibility follows the current latency, so the spinner is correct before any
        // broadcast arrives.
        if (AppSession.getSocketModel().isHighLatency()) {
            visible = ProgressBar.VISIBLE;
        }
        _progressBar.setVisibility(visible);



        long serverTime = AppSession.getSocketModel().getServerTime();
        // A server time of 0 counts as not yet known, and the listener then performs the first
        // alignment.
        if (serverTime != 0) {
            updateForServerTime(serverTime);
        }

        // Created here but registered only in onStart, so onStart depends on onPageCreated having
        // run first.
        serverTimeListener = new SocketModel.ServerTimeListener() {
            @Override
            public void onServerTimeChanged(final long time) {
                updateForServerTime(time);
            }
        };
    }

    @Override
    public void onStart() {
        super.onStart();
        AppSession.getSocketModel().addServerTimeListener(serverTimeListener);
        socketEvents.start();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        // Stops updates and broadcasts, then cancels the pending reveal and the animator so
        // neither touches views after the page is gone.
        AppSession.getSocketModel().removeServerTimeListener(serverTimeListener);
        socketEvents.stop();

        if (handler != null) {
            handler.removeCallbacks(hideRunnable);
            handler = null;
            hideRunnable = null;
        }

        if (countdownAnimator != null) {
            countdownAnimator.cancel();
            countdownAnimator = null;
        }

        _startLabel.setVisibility(View.GONE);

        super.onDestroy();
    }

    @Override
    protected void showLocationError() {
        super.showLocationError();
    }

    @Override
    protected void showNetworkError() {
        super.showNetworkError();

        // Drops the pending reveal and cancels the animator but keeps it, so hideErrors can
        // restart it through updateForServerTime.
        if (handler != null) {
            handler.removeCallbacks(hideRunnable);
            handler = null;
            hideRunnable = null;
        }

        if (countdownAnimator != null) {
            countdownAnimator.cancel();
        }

        _startLabel.setVisibility(View.GONE);
        _labelContainer.setVisibility(View.GONE);
        _buttonContainer.setVisibility(View.GONE);
    }

    @Override
    protected void hideErrors() {
        super.hideErrors();


        // If the drop has already passed, the buttons return directly. Otherwise the countdown is
        // recomputed from the current server time, which reschedules the reveal.
        if (buttonsShown) {
            _buttonContainer.setVisibility(View.VISIBLE);
        } else {
            _labelContainer.setVisibility(View.VISIBLE);

            long serverTime = AppSession.getSocketModel().getServerTime();
            if (serverTime != 0) {
                updateForServerTime(serverTime);
            }
        }
    }

    @OnClick(R.id.button_tapnow)
    protected void onTapNowClick() {
        // Disabling before navigating stops a second tap from requesting again.
        _tapNowButton.setEnabled(false);

        String name = event.getEvent().name;
        Map<String, String> logProperties = new HashMap<>();
        logProperties.put("Launch Event Name", name);
        FlurryAgent.logEvent("Request Reservation", logProperties);
        navigateTo(R.id.event_claim_checking_pageview);
    }

    private void updateForServerTime(final long time) {

        // With no joined event there is no schedule to look up, so the page goes to the error
        // page.
        if (this.event == null || this.event.getJoinedEvent() == null) {
            navigateTo(ErrorPage.create());
            return;
        }

        // Milliseconds left until the drop at the joined location, measured from the given server
        // time.
        long dropCountdown = AppSession.getEventSchedule().getScheduledTimeLeft(event.getJoinedEvent().locationId,
                time);

        // With 20,000 ms left, the reveal is scheduled in 20 s and the animator starts after an 11
        // s delay, so its 9 s run ends at the drop. With 4,000 ms left, the animator seeks 5 s in,
        // so the labels resume at value 1.
        if (dropCountdown > 0) {
            // schedule the button reveal and run the countdown labels up to the drop
            scheduleButtonReveal(dropCountdown);

            // Cancelling first lets each server time update restart the animator aligned to the
            // newest time instead of stacking runs.
            countdownAnimator.cancel();

            if (dropCountdown > 9000) {
                countdownAnimator.setStartDelay(dropCountdown - 9000);
                countdownAnimator.start();
            } else {
                countdownAnimator.setCurrentPlayTime(9000 - dropCountdown);
                countdownAnimator.start();
            }
        } else {
            // drop is here, allow user to see buttons
            buttonsShown = true;
            if (countdownAnimator != null) {
                countdownAnimator.cancel();
                countdownAnimator = null;
            }

            _startLabel.setVisibility(View.GONE);
            _labelContainer.setVisibility(View.GONE);
            _buttonContainer.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Replaces any pending reveal so only the newest schedule fires. new Handler() posts to the
     * calling thread's looper.
     */
    private void scheduleButtonReveal(long timeRemaining) {
        // clear any existing handler
        if (handler != null) {
            handler.removeCallbacks(hideRunnable);
        }

        handler = new Handler();
        hideRunnable = new Runnable() {
            @Override
            public void run() {
                // drop is here, allow user to see buttons
                buttonsShown = true;
                if (countdownAnimator != null) {
                    countdownAnimator.cancel();
                    countdownAnimator = null;
                }

                _startLabel.setVisibility(View.GONE);
                _labelContainer.setVisibility(View.GONE);
                _buttonContainer.setVisibility(View.VISIBLE);

                handler = null;
                hideRunnable = null;
            }
        };

        // The reveal fires after timeRemaining ms, the same moment the aligned animator ends.
        handler.postDelayed(hideRunnable, timeRemaining);


    }


}
