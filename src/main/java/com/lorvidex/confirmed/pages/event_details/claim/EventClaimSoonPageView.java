/*
 * Sets up this page in one pass when it is created. It holds a wake lock, registers one receiver
 * that maps socket broadcasts to the next page, and binds the socket service, which enables the
 * tap-now button once it connects. A tap sends one claim and shows a progress dialog. The dialog
 * is hidden by whichever broadcast moves the page on. onDestroy undoes the binding and the wake
 * lock.
 */
package com.lorvidex.confirmed.pages.event_details.claim;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorvidex.confirmed.AdidasApplication;
import com.lorvidex.confirmed.R;
import com.lorvidex.confirmed.data.sockets.SocketService;
import com.lorvidex.confirmed.data.sockets.messages.requests.ReservationClaimRequestMessage;
import com.lorvidex.confirmed.data.sockets.messages.vo.ClaimReservationVO;
import com.lorvidex.confirmed.data.sockets.messages.vo.SocketLocationVO;
import com.lorvidex.confirmed.pages.event_details.pageviews.EventDetailsBasePageView;
import com.lorvidex.confirmed.ui.dialogs.ProgressDialog;
import com.lorvidex.confirmed.ui.multilanguage.MultiLanguageTextView;
import com.lorvidex.confirmed.ui.multilanguage.TapNowButton;
import com.lorvidex.confirmed.ui.paging.Page;
import com.lorvidex.confirmed.utils.TrackingUtils;
import com.lorvidex.confirmed.utils.WakeLockUtils;
import com.lorvidex.confirmed.utils.managers.LanguageManager;

import o.ActionReceiver;
import o.HostActivity;

/**
 * Shown while the reservation of the joined location is open: tapping claims the signed-up size
 * over the reservation socket. A reservation goes on to the size confirmation, a refused claim or
 * a lost socket to the fail page (with the socket's reason).
 */
public class EventClaimSoonPageView extends EventDetailsBasePageView {

	private static final String TAG = EventClaimSoonPageView.class.getSimpleName();

	@BindView(R.id.start_label) protected MultiLanguageTextView _startLabel;
	@BindView(R.id.button_tapnow) protected TapNowButton _tapNowButton;

	/**
	 * Created in create and set to null in onDestroy; onTapNowClick reaches the socket service
	 * through it.
	 */
	private SocketService.SocketConnectionServiceBinder _socketServiceBinder;

	@Override
	public int getLayoutId() {
		return R.layout.pageview_event_claim_soon;
	}

	@Override
	public void create(HostActivity activity, Page page, View containerView, Bundle extras) {
		super.create(activity, page, containerView, extras);

		requireWakeLock();
		_startLabel.setText(LanguageManager.getStringById("reservation_ready"));

		ActionReceiver actionReceiver = new ActionReceiver(getContext());
		actionReceiver.addAction("SocketActions.reservation_result", new ActionReceiver.ActionListener() {
			@Override public void onAction(String action, Intent data) {
				ProgressDialog.hideProgress();
				// Copies the current extras so the confirm page gets everything this page had,
				// plus the reservation number, without changing this page's own bundle; with no
				// extras it starts from an empty bundle.
				Bundle next = getExtras() != null ? new Bundle(getExtras()) : new Bundle();
				next.putString("BundleKeys.reservation_number", data.getStringExtra("IntentKeys.reservation_id"));
				goView(R.id.event_claim_confirm_size_pageview, next);
			}
		});
		actionReceiver.addAction("SocketActions.claim_response", new ActionReceiver.ActionListener() {
			@Override public void onAction(String action, Intent data) {
				// Without an error reason the claim was taken; the reservation follows.
				int errorReason = data.getIntExtra("IntentKeys.error_reason", -1);
				// Any value other than the -1 default is a failure, zero included; for example
				// reason 3 goes to the fail page with 3 stored under the fail-reason key.
				if (errorReason != -1) {
					showFail(errorReason);
				}
			}
		});
		// A single listener serves both a closed and a failed connection, and both pass 0 to
		// showFail instead of a reason from the socket.
		ActionReceiver.ActionListener socketErrorListener = new ActionReceiver.ActionListener() {
			@Override public void onAction(String action, Intent data) {
				showFail(0);
			}
		};
		actionReceiver.addAction("SocketActions.connection.closed", socketErrorListener);
		actionReceiver.addAction("SocketActions.connection.failed", socketErrorListener);
		addReceiver(actionReceiver);

		// The button waits for the socket service, since the claim is sent through it.
		_tapNowButton.setEnabled(false);
		_socketServiceBinder = new SocketService.SocketConnectionServiceBinder(getContext());
		_socketServiceBinder.setServiceConnectionChangeHandler(new SocketService.SocketConnectionServiceBinder.ServiceConnectionChangeHandler() {
			@Override
			public void onServiceConnectionStateChange(boolean isConnected) {
				// The callback can arrive after unbind has nulled the field, hence the null check;
				// only a connect enables the button, and a disconnect leaves it as it is.
				if (isConnected && _tapNowButton != null) {
					_tapNowButton.setEnabled(true);
				}
			}
		});
		_socketServiceBinder.bind();
	}

	@OnClick(R.id.button_tapnow)
	protected void onTapNowClick() {
		// Disabled first so a second tap cannot send a second claim.
		_tapNowButton.setEnabled(false);
		int locationId = _event.getJoinedLocationId();
		SocketLocationVO socketLocation = AdidasApplication.getEventModel().getSocketLocation(locationId);
		// With no socket location for the joined id, the key is null and the claim is still sent
		// with it.
		String key = socketLocation != null ? socketLocation.getKey() : null;
		// Only the reservation-result and fail paths hide this dialog; a claim response without an
		// error leaves it showing until the reservation arrives.
		ProgressDialog.showProgress(getContext());
		_socketServiceBinder.getSocketService().sendMessage(
				new ReservationClaimRequestMessage(new ClaimReservationVO(locationId, _event.getSelectedSizeId(), key)));
		TrackingUtils.trackEvent("Tap Now", "Launch Event Name", _event.name);
	}

	private void showFail(int reason) {
		ProgressDialog.hideProgress();
		Bundle bundle = getExtras() != null ? new Bundle(getExtras()) : new Bundle();
		bundle.putInt("BundleKeys.reservation_fail_reason", reason);
		goView(R.id.event_claim_fail_pageview, bundle);
	}

	@Override
	public void onDestroy() {
		// Unbinding, destroying and then nulling the binder means a second onDestroy skips this
		// block.
		if (_socketServiceBinder != null) {
			_socketServiceBinder.unbind();
			_socketServiceBinder.onDestroy();
			_socketServiceBinder = null;
		}
		// This pairs with requireWakeLock in create.
		WakeLockUtils.release();
		super.onDestroy();
	}
}
