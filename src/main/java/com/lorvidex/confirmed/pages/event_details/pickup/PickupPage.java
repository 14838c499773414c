/*
 * Drives the pickup flow as a paged screen. It listens for socket and broadcast actions, and on a
 * claim-status change it reads the selected event's claim from the application event model and
 * switches to the load, start, verify or complete view that matches the status. start builds the
 * receivers and their listeners once, enter and resume register them, pause and leave unregister
 * them, and destroy releases them. updateView is where the view is picked and history cleared; it
 * closes the page container when the status is not handled, and on a missing claim or a reset
 * outside load and start it closes once the error dialog is dismissed.
 */
package com.lorvidex.confirmed.pages.event_details.pickup;

import android.content.Intent;
import android.os.Bundle;

import com.lorvidex.confirmed.AdidasApplication;
import com.lorvidex.confirmed.R;
import com.lorvidex.confirmed.data.api.services.GatewayService;
import com.lorvidex.confirmed.data.vo.event.ClaimVO;
import com.lorvidex.confirmed.data.vo.event.EventVO;
import com.lorvidex.confirmed.pages.event_details.pickup.pageviews.PickupCompletePageView;
import com.lorvidex.confirmed.pages.event_details.pickup.pageviews.PickupLoadPageView;
import com.lorvidex.confirmed.pages.event_details.pickup.pageviews.PickupStartPageView;
import com.lorvidex.confirmed.pages.event_details.pickup.pageviews.PickupVerifyPageView;
import com.lorvidex.confirmed.ui.dialogs.ErrorAlertDialog;
import com.lorvidex.confirmed.ui.paging.Page;
import com.lorvidex.confirmed.ui.paging.PageView;
import com.lorvidex.confirmed.utils.managers.LanguageManager;

import o.ActionErrorReceiver;
import o.ActionReceiver;
import o.HostActivity;

public class PickupPage extends Page {
    private static final String TAG = PickupPage.class.getSimpleName();
    /**
     * Receiver for the socket actions set up in start; it is null until start runs, so enter,
     * resume, pause, leave and destroy rely on start having been called first.
     */
    private ActionReceiver _socketReceiver;
    private ActionErrorReceiver _broadcastReceiver;

    @Override
    public void start(HostActivity activity) {
        super.start(activity);

        _socketReceiver = new ActionReceiver(activity.getBaseContext());

        // Any claim-status action triggers a full re-read of the claim from the event model; the
        // intent's extras are not used.
        _socketReceiver.addActionListener("SocketActions.claim_status", new ActionReceiver.ActionListener() {
            @Override
            public void onAction(String action, Intent data) {
                updateView();
            }
        });

        _socketReceiver.addActionListener("SocketActions.client_identified", new ActionReceiver.ActionListener() {
            @Override
            public void onAction(String action, Intent data) {
                // -1 is the fallback when the intent carries no error reason, and it is treated as
                // a successful identification.
                int reason = data.getIntExtra("IntentKeys.error_reason", -1);
                if (reason == -1) {
                    if (_currentPageViewId == 0 || _currentPageViewId == R.id.pickup_load_pageview) {
                        // received before view was created
                    } else {
                        updateView();
                    }
                } else {
                    // socket connection failed
                    ErrorAlertDialog.showSocketError(reason);
                }
            }
        });

        // One listener serves both connection-end actions, so a closed socket and a failed socket
        // close the page container the same way.
        ActionReceiver.ActionListener closeListener = new ActionReceiver.ActionListener() {
            @Override
            public void onAction(String action, Intent intent) {
                _pageManager.getPageContainer().close();
            }
        };

        _socketReceiver.addActionListener("SocketActions.connection.closed", closeListener);
        _socketReceiver.addActionListener("SocketActions.connection.failed", closeListener);

        _broadcastReceiver = new ActionErrorReceiver(getApplicationContext());

        _broadcastReceiver.addActionListener(GatewayService.BROADCAST_LOGOUT_USER, new ActionReceiver.ActionListener() {
            @Override
            public void onAction(String action, Intent data) {
            }
        });
    }

    @Override
    public void enter(int pageId, Bundle data) {
        // Registration runs on every enter as well as on resume, pairing with the unregister calls
        // in pause and leave, so the listeners are active only while this page is shown.
        _socketReceiver.register();
        _broadcastReceiver.register();

        super.enter(pageId, data);
    }

    @Override
    public void resume() {
        _socketReceiver.register();
        _broadcastReceiver.register();

        super.resume();
    }

    @Override
    public void pause() {
        _socketReceiver.unregister();
        _broadcastReceiver.unregister();

        super.pause();

        // Pausing on any view other than complete closes the container, so sending the app to the
        // background mid-pickup ends the flow, while a completed pickup keeps its complete view.
        if (_currentPageViewId != R.id.pickup_complete_pageview) {
            // only do if not successfully completed pickup
            _pageManager.getPageContainer().close();
        }
    }

    @Override
    public void leave() {
        _socketReceiver.unregister();
        _broadcastReceiver.unregister();

        super.leave();
    }

    @Override
    public void destroy() {
        _socketReceiver.destroy();
        _broadcastReceiver.destroy();

        super.destroy();
    }

    @Override
    public PageView getView(int viewId, Bundle data) {
        // Any id not listed, including the load view id and 0, falls through to the load view.
        switch (viewId) {
            case R.id.pickup_complete_pageview:
                return new PickupCompletePageView();
            case R.id.pickup_start_pageview:
                return new PickupStartPageView();
            case R.id.pickup_verify_pageview:
                return new PickupVerifyPageView();
            default:
                return new PickupLoadPageView();
        }
    }

    @Override
    public int getPageViewId(Bundle data) {
        // Every entry starts on the load view whatever the bundle holds; the real view is picked
        // later by updateView when socket actions arrive.
        return R.id.pickup_load_pageview;
    }

    public void updateView() {
        EventVO event = AdidasApplication.getEventModel().getSelectedEvent();

        // An event without a claim shows a default error dialog, and dismissing it closes the page
        // container.
        if (event == null || !event.hasClaim()) {
            ErrorAlertDialog.show(LanguageManager.getStringById("error_default"), new ErrorAlertDialog.CloseListener() {
                @Override
                public void onDialogClose() {
                    _pageManager.getPageContainer().close();
                }
            });
            return;
        }

        ClaimVO claimVO = event.getClaim();

        if (claimVO == null) {
            return;
        }

        Bundle data = new Bundle();
        // Zero remains if the status matches no case below, which leads to the close at the end.
        int viewId = 0; // unknown status closes the page
        String status = claimVO.status;

        // History is cleared before the switch, so the new view replaces the old one rather than
        // stacking on it, and back cannot return to an earlier pickup step.
        clearHistory();

        // Switching on a String calls its hashCode, so a null status throws NullPointerException
        // here.
        switch (status) {
            case "available":
            case "reserved":
                viewId = R.id.pickup_start_pageview;
                break;
            case "id_approved":
            case "id_declined":
            case "payment_declined":
            case "qr_1_confirmed":
            case "qr_2_confirmed":
                viewId = R.id.pickup_verify_pageview;
                break;
            case "payment_approved":
                viewId = R.id.pickup_complete_pageview;
                break;
            case "reset":
                // A reset while still on load or start just shows start again; from verify or
                // complete it shows a reset dialog whose dismissal closes the container, and the
                // early return skips the view change below.
                if (_currentPageViewId == R.id.pickup_load_pageview || _currentPageViewId == R.id.pickup_start_pageview) {
                    viewId = R.id.pickup_start_pageview;
                } else {
                    ErrorAlertDialog.show(LanguageManager.getStringById("event_pickup_reset_title"), LanguageManager.getStringById("event_pickup_reset"),
                            new ErrorAlertDialog.CloseListener() {
                                @Override
                                public void onDialogClose() {
                                    _pageManager.getPageContainer().close();
                                }
                            });
                    return;
                }
                break;
        }

        // For example, "payment_approved" arriving while on verify gives the complete id, which
        // differs from the current id, so goView runs; a repeated "reserved" while already on
        // start matches the current id and nothing happens.
        if (viewId == 0) {
            _pageManager.getPageContainer().close();
        } else if (viewId != _currentPageViewId) {
            // The stored id is what pause and the client-identified listener compare against.
            _currentPageViewId = viewId;
            goView(_currentPageViewId, data);
        }
    }
}
