/*
 * Shows a black-tinted spinner while pickup for the selected event is started by two chained
 * requests. create registers a receiver and then asks the account service to look up the account.
 * The lookup's success action starts the pickup with the app locale and the event's claim UUID.
 * When that succeeds, the PickupPage is told to update its view, after an alert if the event was
 * reset. A failure in either step shows an error dialog that closes the page container when
 * dismissed.
 */
package com.lorvidex.confirmed.pages.event_details.pickup.pageviews;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.lorvidex.confirmed.AdidasApplication;
import com.lorvidex.confirmed.R;
import com.lorvidex.confirmed.data.api.services.EventService;
import com.lorvidex.confirmed.data.vo.event.EventVO;
import com.lorvidex.confirmed.pages.event_details.pickup.PickupPage;
import com.lorvidex.confirmed.ui.dialogs.ErrorAlertDialog;
import com.lorvidex.confirmed.ui.paging.AbstractReceiverPageView;
import com.lorvidex.confirmed.ui.paging.Page;
import com.lorvidex.confirmed.utils.managers.LanguageManager;

import o.ActionErrorReceiver;
import o.ActionReceiver;
import android.support.v4.content.ContextCompat;
import o.HostActivity;

public class PickupLoadPageView extends AbstractReceiverPageView {

	private static final String TAG = PickupLoadPageView.class.getSimpleName();

	//================================================================================
	// Properties
	//================================================================================

	@BindView(R.id.dialog_progress) protected ProgressBar _progressBar;

	/**
	 * Captured once in create and read later by the receiver callbacks, so the event selected at
	 * creation time is the one used.
	 */
	private EventVO _event;

	//================================================================================
	// Overridden Methods
	//================================================================================

	@Override
	public int getLayoutId() {
		return R.layout.pageview_pickup_load;
	}

	@Override
	public void create(HostActivity activity, Page page, View view, Bundle savedInstanceState) {
		super.create(activity, page, view, savedInstanceState);
		_event = AdidasApplication.getEventModel().getSelectedEvent();

		// The receiver is registered before the lookup request is sent, so the lookup's result
		// action already has a listener.
		createReceiver();

		Drawable d = _progressBar.getIndeterminateDrawable();
		// SRC_IN keeps the spinner's shape and replaces its colour with black.
		d.setColorFilter(ContextCompat.getColor(getContext(), R.color.black), PorterDuff.Mode.SRC_IN);

		AdidasApplication.getAccountService().lookupAccount(getContext());
	}

	//================================================================================
	// Receiver / Broadcasts
	//================================================================================

	private void createReceiver() {
		// Shared by both actions. It shows the error carried by the broadcast intent and, once
		// that dialog closes, closes the page container unless this view was already destroyed,
		// because the dialog can outlive it.
		ActionErrorReceiver.ErrorListener errorListener = new ActionErrorReceiver.ErrorListener() {
			@Override
			public void onError(String action, Intent intent) {
				ErrorAlertDialog.show(intent, new ErrorAlertDialog.CloseListener() {
					@Override
					public void onDialogClose() {
						if (!isDestroyed())
							getPage().getPageManager().getPageContainer().close();
					}
				});
			}
		};

		ActionErrorReceiver receiver = new ActionErrorReceiver(getContext());
		// The pickup request is only sent from the lookup's success callback, so the two calls
		// always run in this order.
		receiver.addActionWithErrorListener("AccountService_lookupAccount", new ActionReceiver.ActionListener() {
			@Override
			public void onAction(String action, Intent intent) {
				EventService.startPickup(getContext(), AdidasApplication.getAppModel().getLocaleString(), _event.getClaimUuid());
			}
		}, errorListener);

		receiver.addActionWithErrorListener("action_startPickup", new ActionReceiver.ActionListener() {
			@Override
			public void onAction(String action, Intent intent) {
				// For a reset event, a titled alert is shown first and the page updates only after
				// the alert closes; otherwise it updates at once. Both paths need the owning page
				// to be a PickupPage.
				if (_event.isReset()) {
					ErrorAlertDialog.show(LanguageManager.getStringById("event_pickup_reset_title"), LanguageManager.getStringById("event_pickup_reset"), new ErrorAlertDialog.CloseListener() {
						@Override
						public void onDialogClose() {
							((PickupPage) getPage()).updateView();
						}
					});
				} else
					((PickupPage) getPage()).updateView();
			}
		}, errorListener);
		addReceiver(receiver);
	}
}
