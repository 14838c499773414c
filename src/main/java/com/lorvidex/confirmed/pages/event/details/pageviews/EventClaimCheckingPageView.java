/*
 * Waits while a reservation claim for the joined event goes out through a bound
 * ReservationService, and reacts to the socket actions that come back. onPageCreated registers
 * every listener on one ActionCallbacks, reads the size and binds the service; the claim is sent
 * once the service connects or the client is identified. A reservation_result either confirms at
 * once when the reserved size matches sizeId, or moves to the size confirmation page. A good
 * confirm result leads to the success page, while errors, closed events and dropped connections go
 * through handleClaimError. A Handler-driven PollTask swaps the checking label every three seconds
 * until onResume or onDestroy removes it.
 */
package com.lorvidex.confirmed.pages.event.details.pageviews;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.view.View;

import butterknife.Bind;

import com.lorvidex.confirmed.data.sockets.messages.requests.ReservationClaimRequestMessage;
import com.lorvidex.confirmed.data.sockets.messages.requests.ReservationConfirmRequestMessage;
import com.lorvidex.confirmed.data.sockets.messages.vo.ClaimReservationVO;
import com.lorvidex.confirmed.data.sockets.messages.vo.SocketLocationVO;
import com.lorvidex.confirmed.ui.multilanguage.MultiLanguageTextView;
import com.lorvidex.confirmed.ui.spans.CustomTypefaceSpan;
import com.flurry.android.FlurryAgent;
import com.gpshopper.adidas.R;

import java.util.HashMap;
import java.util.Map;

import core.ActionCallbacks;
import core.AppSession;
import core.CalendarUtils;
import core.ConnectivityChecker;
import core.ErrorDialogs;
import core.ErrorPage;
import core.FontAsset;
import core.FontLoader;
import core.LocalizedStrings;
import core.PageHost;
import core.PageState;
import core.ReservationService;

public class EventClaimCheckingPageView extends EventDetailsBasePageView
{
    static final String logTag = EventClaimCheckingPageView.class.getSimpleName();

    @Bind(R.id.checking_label)
    protected MultiLanguageTextView _checkingLabel;
    @Bind(R.id.warning_label)
    protected MultiLanguageTextView _warningLabel;

    /**
     * Taken from the joined event in onPageCreated; it is sent in the claim and compared with the
     * size of the returned reservation.
     */
    int sizeId;
    private String reservationId;
    /**
     * Holds every action registration of this page, so one release in handleClaimError stops them
     * all.
     */
    private ActionCallbacks socketListener;
    Handler handler;
    /**
     * Incremented on each PollTask run; its parity picks the text of the checking label.
     */
    int animationStep;
    PollTask pollTask;
    /**
     * Its service field is null until the binding connects, which claimReservation checks before
     * sending.
     */
    ReservationService.Connection serviceConnection;

    // Sends the claim for the joined event, or fails the page when the user or the service is not ready.
    static void claimReservation(EventClaimCheckingPageView page)
    {
        // Either failed condition passes reason 0, which handleClaimError treats as terminal and
        // uses to open the fail page.
        if (!AppSession.getUser().isUserIdentified() || page.serviceConnection.service == null)
        {
            page.handleClaimError(0);
            return;
        }

        SocketLocationVO location = AppSession.getLocations().getSocketLocation(page.event.getJoinedEvent().locationId);
        page.event.getJoinedEvent();
        location.getKey();

        ReservationService service = page.serviceConnection.service;
        // The claim carries the joined event's location id, the page's sizeId and the key of that
        // event's socket location.
        ReservationClaimRequestMessage message = new ReservationClaimRequestMessage(new ClaimReservationVO(page.event.getJoinedEvent().locationId, page.sizeId, location.getKey()));
        // Serialized by the service's own serializer and sent on its socket; the replies arrive as
        // actions handled by the listeners registered in onPageCreated.
        service.socket.send(service.serializer.serialize(message));
    }

    @Override
    public final int getLayoutId()
    {
        return R.layout.pageview_event_claim_checking;
    }

    @Override
    public final void onPageCreated(final PageHost host, final PageState state, View rootView, Bundle bundle)
    {
        super.onPageCreated(host, state, rootView, bundle);

        acquireWakeLock();
        ConnectivityChecker.getInstance().check();
        AppSession.getSocket().isSocketConnected();
        AppSession.getUser().isUserIdentified();

        // Captured so the client_identified listener can hand the page to the static
        // claimReservation.
        final EventClaimCheckingPageView page = this;

        socketListener = new ActionCallbacks(context);
        socketListener.register("SocketActions.reservation_result", new ActionCallbacks.EventRequestListener()
        {
            @Override
            public void onEvent(String action, Intent data)
            {
                reservationId = data.getStringExtra("IntentKeys.reservation_id");

                if (reservationId != null)
                {
                    // Stored in args so the size confirmation and success pages, which receive
                    // args, get the reservation number.
                    args.putString("BundleKeys.reservation_number", reservationId);

                    // Confirms straight away only when the reserved size equals the requested one;
                    // for example, sizeId 7 with a reservation of size 8 goes to the size
                    // confirmation page instead.
                    if (AppSession.getReservations().getReservation(reservationId).size == sizeId)
                    {
                        ReservationService service = serviceConnection.service;
                        ReservationConfirmRequestMessage message = new ReservationConfirmRequestMessage(reservationId);
                        service.socket.send(service.serializer.serialize(message));
                    }
                    else
                    {
                        navigateTo(R.id.event_claim_confirm_size_pageview, args);
                    }
                }
            }
        });

        socketListener.register("SocketActions.claim_response", new ActionCallbacks.EventRequestListener()
        {
            @Override
            public void onEvent(String action, Intent data)
            {
                // -1 means no error: success records the event id as claimed for the user, and any
                // other reason goes to handleClaimError.
                final int reason = data.getIntExtra("IntentKeys.error_reason", -1);

                if (reason != -1)
                {
                    handleClaimError(reason);
                }
                else
                {
                    AppSession.getUser().addClaim(event.getEventId());
                }
            }
        });

        socketListener.register("SocketActions.reservation_confirm_result", new ActionCallbacks.EventRequestListener()
        {
            @Override
            public void onEvent(String action, Intent data)
            {
                final int reason = data.getIntExtra("IntentKeys.error_reason", -1);
                if (reason == -1)
                {
                    // Navigation happens before the analytics event is logged with the event name.
                    navigateTo(R.id.event_claim_success_pageview, args);

                    String eventName = event.getEvent().name;
                    Map<String, String> articleParams = new HashMap<>();
                    articleParams.put("Launch Event Name", eventName);
                    FlurryAgent.logEvent("Success - Access Successful Reservation", articleParams);
                }
                else
                {
                    handleClaimError(reason);
                }
            }
        });

        socketListener.register("SocketActions.event_closed", new ActionCallbacks.EventRequestListener()
        {
            @Override
            public void onEvent(String action, Intent data)
            {
                // Defaults to 0 rather than -1, so a closed event sent without a reason still ends
                // on the fail page.
                final int reason = data.getIntExtra("IntentKeys.error_reason", 0);
                handleClaimError(reason);
            }
        });

        socketListener.register("SocketActions.client_identified", new ActionCallbacks.EventRequestListener()
        {
            @Override
            public void onEvent(String action, Intent data)
            {
                // The claim is sent from here as well as from ClaimOnConnectListener when the
                // service connects.
                claimReservation(page);
            }
        });

        // One listener serves both the closed and the failed connection action; reason 0 makes
        // either one terminal.
        ActionCallbacks.EventRequestListener reconnectingListener = new ActionCallbacks.EventRequestListener()
        {
            @Override
            public void onEvent(String action, Intent data)
            {
                handleClaimError(0);
            }
        };

        socketListener.register("SocketActions.connection.closed", reconnectingListener);
        socketListener.register("SocketActions.connection.failed", reconnectingListener);

        // Added to the base page's listeners; handleClaimError removes it again on a terminal
        // reason.
        listeners.add(socketListener);

        // Assigned before bindService, whose connect callback is what triggers claimReservation
        // and its use of sizeId.
        sizeId = event.getJoinedEvent().sizeId;

        String warningStr = LocalizedStrings.getString("event_check_leave_warning");

        final String bold = LocalizedStrings.getString("event_check_leave_warning_bold");

        if (warningStr != null && bold != null)
        {
            // Bold styling applies only when the bold phrase occurs in the warning and is not
            // empty; for example, warning "Do not leave this page" with bold "leave" gives offset
            // 7 and a span of 7 to 12.
            final int offset = warningStr.indexOf(bold);

            SpannableStringBuilder s = new SpannableStringBuilder(warningStr);

            if (offset >= 0 && bold.length() > 0)
            {
                Typeface boldTF = FontLoader.load(context.getApplicationContext(), FontAsset.ADIHAUS_BOLD.getFileName());
                s.setSpan(new CustomTypefaceSpan("", boldTF), offset, offset + bold.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

            // When either localized string is missing, the label is not touched.
            _warningLabel.setText(s);
        }

        serviceConnection = new ReservationService.Connection(getContext());
        serviceConnection.listener = new ClaimOnConnectListener(this);

        // BIND_AUTO_CREATE creates the service if it is not running; the connection's listener
        // then sends the claim.
        serviceConnection.context.bindService(new Intent(serviceConnection.context, ReservationService.class), serviceConnection, Context.BIND_AUTO_CREATE | Context.BIND_IMPORTANT);

        // The service binding and listeners are set up first, but without a connected socket the
        // page fails at once with reason 0, and the ticker starts only when the socket is
        // connected.
        if (!AppSession.getSocket().isSocketConnected())
        {
            handleClaimError(0);
        }
        else
        {
            startStatusTicker();
        }
    }

    // Alternates the checking label every three seconds.
    private void startStatusTicker()
    {
        handler = new Handler();
        pollTask = new PollTask(this);
        // The first label change comes after 3000 ms; each PollTask run posts itself again, so the
        // ticker runs until its callbacks are removed.
        handler.postDelayed(pollTask, 3000L);
    }

    /**
     * Reasons 0, 1, 2, 3004 and 3005 are terminal: the reason goes into args, the socket listener
     * is released and detached, and the page moves to the fail page. Any other reason shows an
     * error dialog whose click opens the error page unless the page is locked.
     */
    final void handleClaimError(int reason)
    {
        switch (reason)
        {
            case 0:
            case 1:
            case 2:
            case 3004:
            case 3005:
                args.putInt("BundleKeys.reservation_fail_reason", reason);
                if (socketListener != null)
                {
                    socketListener.release();
                }
                listeners.remove(socketListener);
                navigateTo(R.id.event_claim_fail_pageview, args);
                break;
            default:
                final EventClaimCheckingPageView page = this;
                ErrorDialogs.show(getContext(), reason, new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        if (!page.locked)
                        {
                            navigateTo(ErrorPage.create());
                        }
                    }
                });
        }
    }

    @Override
    public final void onStart()
    {
        super.onStart();
        // A ticker starts here only when handler is null, that is when none was started yet or the
        // last one was stopped.
        if (handler == null)
        {
            startStatusTicker();
        }
    }

    @Override
    public final void onResume()
    {
        super.onResume();

        // Restarts the label ticker so exactly one runs while the page is visible.
        if (handler != null)
        {
            handler.removeCallbacks(pollTask);
            handler = null;
            pollTask = null;
        }
        startStatusTicker();
    }

    @Override
    public final void onDestroy()
    {
        // Releases the player held statically in CalendarUtils and clears the reference.
        if (CalendarUtils.player != null)
        {
            CalendarUtils.player.release();
            CalendarUtils.player = null;
        }

        rootView.setKeepScreenOn(false);

        // Removing the pending PollTask stops the ticker; otherwise PollTask would keep posting
        // itself and updating this page's label.
        if (handler != null)
        {
            handler.removeCallbacks(pollTask);
            handler = null;
            pollTask = null;
        }

        if (serviceConnection != null)
        {
            serviceConnection.close();
        }

        super.onDestroy();
    }

    /**
     * Connects the service binding to the claim: a connected callback sends a claim for the held
     * page, and a false callback does nothing.
     */
    public static final class ClaimOnConnectListener
            implements ReservationService.Connection.Listener
    {
        private EventClaimCheckingPageView pageView;

        ClaimOnConnectListener(EventClaimCheckingPageView pageView)
        {
            this.pageView = pageView;
        }

        @Override
        public final void onConnected(boolean connected)
        {
            if (connected)
            {
                EventClaimCheckingPageView.claimReservation(pageView);
            }
        }

        public ClaimOnConnectListener()
        {
        }
    }

    /**
     * Each run advances animationStep, posts a label update to the UI thread and schedules the
     * page's current pollTask again after 3000 ms.
     */
    static final class PollTask
            implements Runnable
    {
        final EventClaimCheckingPageView pageView;

        PollTask(EventClaimCheckingPageView pageView)
        {
            this.pageView = pageView;
        }

        @Override
        public final void run()
        {
            pageView.animationStep++;
            pageView.activity.runOnUiThread(new CheckingLabelUpdate(this));
            pageView.handler.postDelayed(pageView.pollTask, 3000L);
        }
    }

    /**
     * Even steps show checking_availability and odd steps show checking_sizes; the first tick
     * makes animationStep 1, so checking_sizes appears first, after 3 s.
     */
    static final class CheckingLabelUpdate
            implements Runnable
    {
        private PollTask poller;

        CheckingLabelUpdate(PollTask poller)
        {
            this.poller = poller;
        }

        @Override
        public final void run()
        {
            poller.pageView._checkingLabel.setText(LocalizedStrings.getString(poller.pageView.animationStep % 2 == 0 ? "checking_availability" : "checking_sizes"));
        }
    }
}
