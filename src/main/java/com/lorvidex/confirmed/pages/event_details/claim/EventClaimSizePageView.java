/*
 * Drives the page where a user confirms a reserved size before a countdown runs out. create checks
 * the socket connection and the reservation id, fills the size and category labels, and starts the
 * countdown. It also registers receivers for the confirm result and for connection loss, then
 * binds the socket service. The confirm button stays disabled until that binding reports
 * connected, because a click sends the confirm request through the bound service. Results, socket
 * errors and expiry all leave through goView, which clears page history, to the success or fail
 * view. onDestroy releases the binder, the countdown and the wake lock.
 */
package com.lorvidex.confirmed.pages.event_details.claim;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorvidex.confirmed.AdidasApplication;
import com.lorvidex.confirmed.R;
import com.lorvidex.confirmed.data.models.ReservationModel;
import com.lorvidex.confirmed.data.sockets.SocketService;
import com.lorvidex.confirmed.data.sockets.messages.requests.ReservationConfirmRequestMessage;
import com.lorvidex.confirmed.data.sockets.messages.vo.ReservationVO;
import com.lorvidex.confirmed.data.vo.event.MetricVO;
import com.lorvidex.confirmed.pages.event_details.claim.ui.Clock;
import com.lorvidex.confirmed.pages.event_details.pageviews.EventDetailsBasePageView;
import com.lorvidex.confirmed.ui.dialogs.ErrorAlertDialog;
import com.lorvidex.confirmed.ui.dialogs.ProgressDialog;
import com.lorvidex.confirmed.ui.multilanguage.MultiLanguageButton;
import com.lorvidex.confirmed.ui.multilanguage.MultiLanguageTextView;
import com.lorvidex.confirmed.ui.paging.Page;
import com.lorvidex.confirmed.utils.EventNavUtils;
import com.lorvidex.confirmed.utils.TrackingUtils;
import com.lorvidex.confirmed.utils.WakeLockUtils;
import com.lorvidex.confirmed.utils.managers.LanguageManager;

import o.ActionReceiver;
import o.HostActivity;

public class EventClaimSizePageView extends EventDetailsBasePageView {

	private static final String TAG = EventClaimSizePageView.class.getSimpleName();

	@BindView(R.id.countdown)
	protected Clock _countdown;
	@BindView(R.id.btn_ok)
	protected MultiLanguageButton _confirmButton;

	@BindView(R.id.selected_size_text)
	protected MultiLanguageTextView _selectedSizeLabel;
	@BindView(R.id.selected_category)
	protected MultiLanguageTextView _selectedCategoryLabel;

	/**
	 * Reservation id read from the extras; it is used both to look up the reservation and in the
	 * confirm request.
	 */
	private String _uuid;
	/**
	 * Set only by onTimeUp; after that a confirm click returns home instead of sending a request.
	 */
	private boolean _timesUp = false;
	/**
	 * Created near the end of create, so it is still null when create returns early; onDestroy
	 * checks for that.
	 */
	private SocketService.SocketConnectionServiceBinder _socketServiceBinder;

	@Override
	public int getLayoutId() {
		return R.layout.pageview_event_claim_size;
	}

	@Override
	public void create(HostActivity host, Page page, View view, final Bundle extras) {
		super.create(host, page, view, extras);

		// Paired with WakeLockUtils.release and setKeepScreenOn(false) in onDestroy.
		requireWakeLock();

		if (!AdidasApplication.getSocketModel().isSocketConnected()) {
			// Reason 0 routes to the fail view, the same way a closed or failed connection does
			// later on.
			handleSocketError(0);
			return;
		}

		_uuid = getExtras().getString("BundleKeys.reservation_number");

		if(TextUtils.isEmpty(_uuid)) {
			ErrorAlertDialog.show(LanguageManager.getStringById("error_invalid_uuid"), new ErrorAlertDialog.CloseListener() {
				@Override
				public void onDialogClose() {
					goPage(EventNavUtils.getHomePageVO());
				}
			});
			return;
		}

		final ReservationModel reservationModel = AdidasApplication.getReservationModel();
		ReservationVO reservationVO = reservationModel.getReservation(_uuid);
		MetricVO metric = _event.getMetricById(AdidasApplication.getUserModel().getPreferredMetric().id);
		_selectedSizeLabel.setText(_event.getSizeValue(reservationVO.size));

		_selectedCategoryLabel.setText(LanguageManager.getStringById(metric.symbol));
		// Remaining confirm time is measured against the socket server's clock rather than the
		// device clock.
		long timeLeft = reservationModel.confirmTimeLeft(_uuid, AdidasApplication.getSocketModel().getSocketServerTime());
		_countdown.setCountDownTime(timeLeft);
		_countdown.setOnFinishedListener(new Clock.OnFinishedListener() {
			@Override public void finished() {
				onTimeUp();
			}
		});
		_countdown.start();

		ActionReceiver actionReceiver = new ActionReceiver(getContext());
		actionReceiver.addAction("SocketActions.reservation_confirm_result", new ActionReceiver.ActionListener() {
			@Override public void onAction(String action, Intent data ) {
				ProgressDialog.hideProgress();
				// A missing extra defaults to -1, which the branch below treats as success.
				int errorReason = data.getIntExtra("IntentKeys.error_reason", -1);
				if (errorReason == -1) {
					// Passes the original extras on, so the success view receives the same
					// reservation number.
					goView(R.id.event_claim_success_pageview, extras);
				}
				else {
					handleSocketError(errorReason);
				}
			}
		});

		ActionReceiver.ActionListener socketErrorListener = new ActionReceiver.ActionListener() {
			@Override public void onAction(String action, Intent data) {
				ProgressDialog.hideProgress();
				handleSocketError(0);
			}
		};
		actionReceiver.addAction("SocketActions.connection.closed", socketErrorListener);
		actionReceiver.addAction("SocketActions.connection.failed", socketErrorListener);
		addReceiver(actionReceiver);

		// Enabled only once the binder reports connected, since onConfirmClick calls
		// getSocketService on it.
		_confirmButton.setEnabled(false);
		_socketServiceBinder = new SocketService.SocketConnectionServiceBinder(getContext());
		_socketServiceBinder.setServiceConnectionChangeHandler(new SocketService.SocketConnectionServiceBinder.ServiceConnectionChangeHandler() {
			@Override
			public void onServiceConnectionStateChange(boolean isConnected) {
				if (isConnected) {
					if (_confirmButton != null) {
						_confirmButton.setEnabled(true);
					}
				}
			}
		});
		_socketServiceBinder.bind();
	}

	private void handleSocketError(int errorReason) {
		// Stops the countdown first so it cannot fire onTimeUp after this handler has already
		// navigated away.
		if (_countdown != null) _countdown.stop();
		switch (errorReason) {
			case 0:
			case 1:
			case 2:
				// Codes 0 to 2 are written into this page's own extras, so the fail view gets the
				// reservation number along with the reason.
				_extras.putInt("BundleKeys.reservation_fail_reason", errorReason);
				goView(R.id.event_claim_fail_pageview, getExtras());
				break;

			// These codes are handled the same way as the countdown running out.
			case 3004:
			case 3005:
				// Example: a 3005 result reaches the fail view with reason 3, not 3005.
				onTimeUp();
				break;

			// For all other responses present an error message and go home.
			default:
				ErrorAlertDialog.showSocketError(errorReason, new ErrorAlertDialog.CloseListener() {
					@Override
					public void onDialogClose() {
						goPage(EventNavUtils.getHomePageVO());
					}
				});
				break;
		}
	}

	@OnClick(R.id.btn_ok)
	protected void onConfirmClick() {
		// Disabled before anything else so repeated taps cannot send a second confirm request.
		_confirmButton.setEnabled(false);
		if (_timesUp == false) {
			// Stopping the countdown keeps onTimeUp from firing while the request is pending; the
			// result receiver then decides where to go.
			_countdown.stop();
			ProgressDialog.showProgress(getContext());
			_socketServiceBinder.getSocketService().sendMessage(new ReservationConfirmRequestMessage(_uuid));
			TrackingUtils.trackEvent("Success - Confirm Alternative Size", "Launch Event Name", _event.name);
		}
		else {
			goPage(EventNavUtils.getHomePageVO());
		}
	}

	private void onTimeUp() {
		_confirmButton.setEnabled(false);
		_timesUp = true;
		Bundle bundle = new Bundle();
		// Reason 3 is the expiry code; because a fresh bundle is used, the reservation number is
		// not passed to the fail view.
		bundle.putInt("BundleKeys.reservation_fail_reason", 3);
		// Clear history so it's impossible to come back to this page by going "back"
		clearHistory();
		goView(R.id.event_claim_fail_pageview, bundle);
	}

	/**
	 *  Clear the page history so the user can't go "back"
	 */
	@Override
	public void goView(int viewId, Bundle extras) {
		clearPageHistory();
		super.goView(viewId, extras);
	}

	@Override
	public void onDestroy() {
		// Guarded because create can return before the binder exists; nulling it makes a repeated
		// call skip this block.
		if (_socketServiceBinder != null) {
			_socketServiceBinder.unbind();
			_socketServiceBinder.onDestroy();
			_socketServiceBinder = null;
		}
		_countdown.onDestroy();
		_confirmButton.setOnClickListener(null);
		// Releases the wake lock taken by requireWakeLock in create, even when create returned
		// early.
		WakeLockUtils.release();
		_view.setKeepScreenOn(false);
		super.onDestroy();
	}
}
