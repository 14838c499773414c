/*
 * Shows one event's details in a RecyclerView and picks the bottom button (sign-up or voucher),
 * the countdown and the move to the claim-soon view from the integer state that the shared event
 * model reports for the event. create wires the adapter callbacks and, unless a navigation has
 * already started, registers broadcast receivers, renders the current state and starts a details
 * load. Join, update, leave and load results come back as broadcasts whose handlers call
 * updateEventState again. The _isShowingDialog and _isGoingPlaces flags, together with the loading
 * state, gate the adapter callbacks and the bottom button through ignoreClicks. onResume restarts
 * countdown, server-time, network and location listening, and onDestroy cancels pending timers and
 * detaches listeners.
 */
package com.lorvidex.confirmed.pages.event_details.details;

import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.provider.CalendarContract;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;

import com.lorvidex.confirmed.AdidasApplication;
import com.lorvidex.confirmed.R;
import com.lorvidex.confirmed.data.api.services.EventService;
import com.lorvidex.confirmed.data.constants.Broadcasts;
import com.lorvidex.confirmed.data.vo.event.EventList;
import com.lorvidex.confirmed.data.models.SocketModel;
import com.lorvidex.confirmed.data.vo.ErrorVO;
import com.lorvidex.confirmed.data.vo.event.ClaimVO;
import com.lorvidex.confirmed.data.vo.event.MetricVO;
import com.lorvidex.confirmed.data.vo.event.StoreVO;
import com.lorvidex.confirmed.pages.account.AccountPageDialog;
import com.lorvidex.confirmed.pages.event_details.EventDetailsListener;
import com.lorvidex.confirmed.pages.event_details.dialogs.ProductInfoDialog;
import com.lorvidex.confirmed.pages.event_details.dialogs.SignUpCompleteDialog;
import com.lorvidex.confirmed.pages.event_details.pageviews.EventDetailsBasePageView;
import com.lorvidex.confirmed.pages.event_details.pickup.PickupPageDialog;
import com.lorvidex.confirmed.pages.event_details.size_select.SizeSelectDialog;
import com.lorvidex.confirmed.ui.PatternedImage;
import com.lorvidex.confirmed.ui.decorators.LastItemDecorator;
import com.lorvidex.confirmed.ui.dialogs.AlertDialog;
import com.lorvidex.confirmed.ui.dialogs.ErrorAlertDialog;
import com.lorvidex.confirmed.ui.dialogs.ProgressDialog;
import com.lorvidex.confirmed.ui.multilanguage.MultiLanguageButton;
import com.lorvidex.confirmed.ui.paging.Page;
import com.lorvidex.confirmed.ui.paging.PageContainer;
import com.lorvidex.confirmed.utils.ResUtils;
import com.lorvidex.confirmed.utils.TrackingUtils;
import com.lorvidex.confirmed.utils.managers.LanguageManager;
import com.lorvidex.confirmed.utils.managers.LocationManager;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;
import java.util.TimeZone;

import o.ActionErrorReceiver;
import o.ActionReceiver;
import o.HostActivity;
import lib.NetworkConnectionReceiver;

/**
 * Detail page for one event. It picks the bottom button (sign-up or voucher) and the countdown
 * from the event state in EventList, and it is refreshed by broadcasts, socket server time,
 * network changes and location changes.
 */
public class EventDetailsPageView extends EventDetailsBasePageView implements NetworkConnectionReceiver.NetworkConnectionListener {

	private static final String TAG = EventDetailsPageView.class.getSimpleName();
	/**
	 * Milliseconds taken off the time left until reservation, so the countdown callback fires this
	 * much earlier; with 60000 ms left, the timer is posted for 45000 ms.
	 */
	private static final long CLAIMING_SOON_OFFSET = 15000;

	@BindView(R.id.back_button)
	protected ImageView _backButton;

	@BindView(R.id.content_list)
	protected RecyclerView _contentList;

	@BindView(R.id.button_container)
	protected ViewGroup _buttonContainer;

	@BindView(R.id.event_detail_button_background)
	protected PatternedImage _detailButtonBackground;

	@BindView(R.id.event_detail_button)
	protected MultiLanguageButton _detailButton;

	private EventDetailsAdapter _adapter;
	private LastItemDecorator _contentListDecorator;
	/**
	 * Last value given to updateCountDownVisibility; the server-time listener reapplies it so the
	 * timer delay is recomputed from the new server time.
	 */
	private boolean _countDownIsVisible;
	/**
	 * One-shot countdown timer; cancelCountdown clears it, and so does the runnable itself after
	 * it runs.
	 */
	private Handler _countdownHandler;
	private Runnable _countdownRunnable;
	private NetworkConnectionReceiver _networkReceiver;
	/**
	 * Shared event model that supplies the event state, socket location status, zone checks and
	 * reservation timing.
	 */
	private EventList _eventModel;
	/**
	 * True while a leave alert, account, size-select or pickup dialog opened here is showing; it
	 * makes ignoreClicks return true.
	 */
	private boolean _isShowingDialog;
	private SocketModel.SocketServerTimeListener _socketServerTimeListener;
	/**
	 * Set by both goView overrides and never set back to false in this class; once true, create
	 * skips setup, clicks are ignored and onResume redirects.
	 */
	private boolean _isGoingPlaces;
	/**
	 * Marks a sign-up that began before login; while it is true, a finished details load may
	 * reopen size selection.
	 */
	private boolean _isSigningUp;
	/**
	 * Retry timer for showVoucherButton while the pickup is still syncing; it is created only when
	 * none exists, so at most one is pending.
	 */
	private Handler _syncHandler;
	private Runnable _syncRunnable;
	/**
	 * Kept so onDestroy can hide a pickup dialog that is still open.
	 */
	private PickupPageDialog _pickupPageDialog;
	/**
	 * Set once the countdown timer fires and never cleared here; after that, each location update
	 * reruns updateEventState.
	 */
	private boolean _countdownReady;
	/**
	 * Created on the first successful join and reused after that; the visible and added checks
	 * keep it from being shown twice.
	 */
	private SignUpCompleteDialog _signupCompleteDialog;

	@Override
	public int getLayoutId() {
		return R.layout.pageview_event_details;
	}

	@Override
	public void create(HostActivity activity, Page page, View view, Bundle data) {
		super.create(activity, page, view, data);

		// An id of 0 returns right after the base setup, so the model, adapter, decoration and
		// network receiver stay unset.
		if (_event.id == 0) {
			return;
		}

		_eventModel = AdidasApplication.getEventModel();
		// Each callback starts with ignoreClicks, so no action starts while a dialog is open,
		// details are loading or a navigation has begun.
		_adapter = new EventDetailsAdapter(_event, new EventDetailsListener() {
			@Override
			public void onZoneClick() {
				if (ignoreClicks()) {
					return;
				}

				TrackingUtils.trackEvent("Access Zone Page");
				goView(R.id.event_zone_pageview);
			}

			@Override
			public void onPickupLocationClick() {
				if (ignoreClicks()) {
					return;
				}

				TrackingUtils.trackEvent("Pick Up Location", "Launch Event Name", _event.name);
				goView(R.id.event_pickup_location_pageview);
			}

			@Override
			public void onSelectSizeClick() {
				if (ignoreClicks()) {
					return;
				}

				// the size can not be changed while the location is open
				if (_eventModel.getSocketLocationStatus(_event.getJoinedLocationId()).equals("open")) {
					return;
				}
				showSizeSelectDialog();
			}

			@Override
			public void onLeaveEventClick() {
				if (ignoreClicks()) {
					return;
				}

				showLeaveAlert();
			}

			@Override
			public void onHideRateAppClick() {
				if (ignoreClicks()) {
					return;
				}

				AdidasApplication.getUserModel().hideAppRateInEvent(_event.id);
			}

			@Override
			public void onAddToCalendar() {
				if (ignoreClicks()) {
					return;
				}

				// Adding to the calendar needs both a claim and a pickup store; without either,
				// the click does nothing.
				ClaimVO claim = _event.getClaim();
				if (claim == null) {
					return;
				}

				StoreVO store = _event.getPickupStore();
				if (store == null) {
					return;
				}

				// Start and end come from the claim's pickupDate and closePickupDate, with both
				// calendars set to the joined location's city time zone.
				Calendar beginTime = Calendar.getInstance();
				beginTime.setTimeZone(TimeZone.getTimeZone(_event.getJoinedLocation().city.timezone));
				beginTime.setTime(claim.pickupDate);

				Calendar endTime = Calendar.getInstance();
				endTime.setTimeZone(TimeZone.getTimeZone(_event.getJoinedLocation().city.timezone));
				endTime.setTime(claim.closePickupDate);

				// The second address line is added on its own line only when it is non-empty; "1
				// Main St" with "Unit 2" becomes two lines.
				String location = store.address + (!TextUtils.isEmpty(store.address2) ? "\n" + store.address2 : "");
				Intent intent = new Intent(Intent.ACTION_INSERT).setData(CalendarContract.Events.CONTENT_URI)
						.putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, beginTime.getTimeInMillis())
						.putExtra(CalendarContract.EXTRA_EVENT_END_TIME, endTime.getTimeInMillis())
						.putExtra(CalendarContract.Events.TITLE, LanguageManager.getStringById("event_pickup_calender_title", _event.getProductName(_event.getLocation())))
						.putExtra(CalendarContract.Events.EVENT_LOCATION, location)
						.putExtra(CalendarContract.Events.AVAILABILITY, CalendarContract.Events.AVAILABILITY_BUSY);

				// The insert intent is launched, and the action tracked, only when
				// ResUtils.isIntentSafe accepts it for this context.
				if (ResUtils.isIntentSafe(getContext(), intent)) {
					getContext().startActivity(intent);
					TrackingUtils.trackEvent("Add Pick Up Time To Calendar");
				}
			}

			@Override
			public void onProductInfoClick() {
				if (ignoreClicks()) {
					return;
				}

				// Only states 1, 6 and 7 add a tracking extra to the info link through
				// TrackingUtils.formatUri; any other state leaves trackingExtraId at 0, and the
				// raw infoLink is opened.
				int eventState = AdidasApplication.getEventModel().getEventState(_event);
				int trackingExtraId = 0;

				switch(eventState){

					case 1:
						trackingExtraId = R.string.flurry_extra_aboutrelease_signupclosed;
						break;

					case 6:
						trackingExtraId = R.string.flurry_extra_aboutrelease_unsuccessful;
						break;

					case 7:
						trackingExtraId = R.string.flurry_extra_aboutrelease_eventover;
						break;

					default:
						break;

				}
				String infoLink = _event.infoLink;
				String link = trackingExtraId != 0
						? TrackingUtils.formatUri(_event.infoLink, getContext().getResources().getString(trackingExtraId)).toString()
						: infoLink;
				new ProductInfoDialog(_context, link).show();
				TrackingUtils.trackEvent("Link to .com", "Launch Event Name", _event.name);
			}
		});

		// Decoration with only a bottom offset; updateEventState adds it in states 0 and 5, when
		// the bottom button is shown, and removes it otherwise.
		_contentListDecorator = new LastItemDecorator(0, 0, 0, getContext().getResources().getDimensionPixelOffset(R.dimen.spacer_x4_5));
		_contentList.setHasFixedSize(false);
		_contentList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
		_contentList.setAdapter(_adapter);
		// Every scroll moves the back button by the new offset, so it travels with the content.
		RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
			@Override
			public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
				updateBackButtonPosition();
			}
		};
		_contentList.addOnScrollListener(scrollListener);
		_backButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				TrackingUtils.trackEvent("Back to Home");
				getPage().getPageManager().goBack();
			}
		});

		// Created only once; a later create reuses the existing receiver.
		if (_networkReceiver == null) {
			_networkReceiver = new NetworkConnectionReceiver(_activity, this);
		}

		// If this page has already navigated away, setup is skipped, and onResume redirects
		// instead.
		if (!_isGoingPlaces) {
			setupReceiver();
			updateEventState();
			updateView();

			if (null != _swipeRefreshLayout) {
				_swipeRefreshLayout.setRefreshing(true);
			}

			// Zone state applies only to joined events that have a geofence.
			if (_event.hasJoined() && _event.getGeofence() != null) {
				updateZoneState();
			}

			loadEventDetails();

			TrackingUtils.trackEvent("Release Detail", "Launch Event Name", _event.name);
		}
	}

	/**
	 * Passes the adapter two values from the event model: whether the last known location counts
	 * as at the joined location, and whether the reservation is today.
	 */
	private void updateZoneState() {
		boolean atLocation = _eventModel.isUserAtJoinedLocation(LocationManager.getInstance().getLocation(), _event);
		boolean pickupDay = _eventModel.isReservationToday(_event);
		_adapter.updateZoneState(atLocation, pickupDay);
	}

	/**
	 * Sets the back button's top margin to minus the list's vertical scroll offset; a scroll of
	 * 120 px gives a top margin of -120.
	 */
	private void updateBackButtonPosition() {
		_contentList.computeVerticalScrollOffset();
		ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams)_backButton.getLayoutParams();
		params.topMargin = -_contentList.computeVerticalScrollOffset();
		_backButton.setLayoutParams(params);
	}

	/**
	 * Registers two receivers through addReceiver: one for socket broadcasts that drive the
	 * countdown, and one for request outcomes and login changes. It also builds the server-time
	 * listener, which onResume adds and onPause removes.
	 */
	private void setupReceiver() {
		ActionReceiver actionReceiver = new ActionReceiver(getContext());
		actionReceiver.addAction("SocketActions.sync.highLatency", new ActionReceiver.ActionListener() {
			@Override
			public void onAction(String action, Intent data) { }
		});
		actionReceiver.addAction("sync.ok", new ActionReceiver.ActionListener() {
			@Override
			public void onAction(String action, Intent data) { }
		});
		actionReceiver.addAction("SocketActions.client_identified", new ActionReceiver.ActionListener() {
			@Override
			public void onAction(String action, Intent data) {
				String status = _eventModel.getSocketLocationStatus(_event.getJoinedLocationId());
				// The countdown shows when the joined location's socket status is countdown or
				// open, and hides for any other status.
				boolean showCountdown = status.equals("countdown") || status.equals("open");
				updateCountDownVisibility(showCountdown);
			}
		});
		actionReceiver.addAction("SocketActions.count_down", new ActionReceiver.ActionListener() {
			@Override
			public void onAction(String action, Intent data) {
				// Only a count_down broadcast for the joined location has an effect, and it can
				// only turn the countdown on; the -1 default covers a broadcast that carries no
				// location id.
				int locationId = data.getIntExtra("IntentKeys.location_id", -1);
				if (locationId == _event.getJoinedLocationId()) {
					updateCountDownVisibility(true);
				}
			}
		});
		addReceiver(actionReceiver);
		// Reapplies the current visibility, so a visible countdown is reposted with a delay
		// measured from the new server time.
		_socketServerTimeListener = new SocketModel.SocketServerTimeListener() {
			@Override
			public void onSocketServerTimeChanged(long socketServerTime) {
				updateCountDownVisibility(_countDownIsVisible);
			}
		};

		ActionErrorReceiver errorReceiver = new ActionErrorReceiver(getContext());
		// A successful leave refreshes the state; a failed one only hides the progress dialog.
		errorReceiver.addActionWithError("action_leaveEvent", new ActionReceiver.ActionListener() {
			@Override
			public void onAction(String action, Intent data) {
				ProgressDialog.hideProgress();
				updateEventState();
			}
		}, new ActionErrorReceiver.ErrorListener() {
			@Override
			public void onError(String action, Intent data) {
				ProgressDialog.hideProgress();
			}
		});
		// Shared by the join, update and load failures. A registration-closed error clears page
		// history and reopens the details page once the alert is closed; any other error shows the
		// alert, clears history and goes straight to the overview page.
		ActionErrorReceiver.ErrorListener joinUpdateErrorListener = new ActionErrorReceiver.ErrorListener() {
			@Override
			public void onError(String action, Intent data) {
				ProgressDialog.hideProgress();
				ErrorVO vo = data.getParcelableExtra("key_response_error_vo");
				if (vo != null && vo.code != null && vo.code.equals("error.event.registration.closed")) {
					ErrorAlertDialog.show(data, new ErrorAlertDialog.CloseListener() {
						@Override
						public void onDialogClose() {
							clearPageHistory();
							goPage(R.id.event_details_page);
						}
					});
				} else {
					ErrorAlertDialog.show(data);

					clearHistory();
					goPage(R.id.event_overview_page);
				}
			}
		};
		errorReceiver.addActionWithError("action_joinEvent", new ActionReceiver.ActionListener() {
			@Override
			public void onAction(String action, Intent data) {
				ProgressDialog.hideProgress();
				updateEventState();

				if (_signupCompleteDialog == null) {
					_signupCompleteDialog = SignUpCompleteDialog.newInstance(_event, new DialogInterface.OnDismissListener() {
						@Override
						public void onDismiss(DialogInterface dialog) {
							// A dismissal that comes after the page is destroyed does nothing.
							if (isDestroyed()) {
								return;
							}

							updateView();
						}
					});
				}

				if(!_signupCompleteDialog.isVisible() && ! _signupCompleteDialog.isAdded()) {
					_signupCompleteDialog.show(getActivity().getSupportFragmentManager(), null);
				}
			}
		}, joinUpdateErrorListener);
		errorReceiver.addActionWithError("action_updateEvent", new ActionReceiver.ActionListener() {
			@Override
			public void onAction(String action, Intent data) {
				ProgressDialog.hideProgress();
				// The header is refreshed before the state is reapplied.
				_adapter.updateHeader();
				updateEventState();
			}
		}, joinUpdateErrorListener);
		errorReceiver.addActionWithError("action_loadEventDetails", new ActionReceiver.ActionListener() {
			@Override
			public void onAction(String action, Intent data) {
				ProgressDialog.hideProgress();
				if (_swipeRefreshLayout != null) {
					_swipeRefreshLayout.setRefreshing(false);
				}
				updateEventState();

				// Finishes a sign-up that began before login: fresh details reopen size selection
				// only while the event is still unjoined and in state 0; otherwise the pending
				// flag is dropped.
				if (_isSigningUp) {
					if (_event.hasJoined()) {
						_isSigningUp = false;
					} else if (_eventModel.getEventState(_event) != 0) {
						_isSigningUp = false;
					} else {
						showSizeSelectDialog();
					}
				}
			}
		}, joinUpdateErrorListener);
		// A login change reloads the details, and that reload reaches the pending sign-up branch
		// above.
		errorReceiver.addAction(Broadcasts.LOGIN_STATE_CHANGE, new ActionReceiver.ActionListener() {
			@Override
			public void onAction(String action, Intent data) {
				loadEventDetails();
			}
		});
		addReceiver(errorReceiver);
	}

	@Override
	public void onNetworkConnectionChanged(boolean connected) {
		if (connected) {
			loadEventDetails();
		}
	}

	/**
	 * Either response clears _isShowingDialog and is tracked with the event name; only the right
	 * button goes on to leave the event.
	 */
	private void showLeaveAlert() {
		_isShowingDialog = true;
		new AlertDialog.Builder().setTitle(LanguageManager.getStringById("detail_leave_title"))
				.setMessage(LanguageManager.getStringById("detail_leave_message", _event.getProductName(_event.getLocation())))
				.setMiddleButtonText(LanguageManager.getStringById("button_cancel"))
				.setRightButtonText(LanguageManager.getStringById("button_ok"))
				.setAlertResponseListener(new AlertDialog.AlertResponseListener() {
					@Override
					public void onResponse(AlertDialog.AlertResponse response) {
						_isShowingDialog = false;
						Map<String, String> params = new HashMap<>();
						params.put("Launch Event Name", _event.name);
						if (response.equals(AlertDialog.AlertResponse.RIGHT)) {
							leaveEvent();
							params.put("Leave Event", "Ok");
						} else {
							params.put("Leave Event", "Cancel");
						}

						TrackingUtils.trackEvent("Leave Release Event", params);
					}
				}).build().show(getActivity().getSupportFragmentManager(), TAG);
	}

	/**
	 * Leaves the model's selected event id, and only when it is non-negative; the result arrives
	 * as the action_leaveEvent broadcast, which hides the progress dialog.
	 */
	private void leaveEvent() {
		int eventId = AdidasApplication.getEventModel().getSelectedEventId();
		if (eventId >= 0) {
			ProgressDialog.showProgress(getContext());
			EventService.leaveEvent(getContext(), eventId);
		}
	}

	/**
	 * Stores the flag, takes or releases the wake lock to match, drops any pending timer and tells
	 * the adapter. When the countdown is visible, it posts a one-shot timer for the time left
	 * minus CLAIMING_SOON_OFFSET; when that fires, it sets _countdownReady and reruns
	 * updateEventState. A delay of zero or less makes the Handler run it as soon as it can.
	 */
	private void updateCountDownVisibility(boolean visible) {
		_countDownIsVisible = visible;

		if (_countDownIsVisible) {
			requireWakeLock();
		} else {
			releaseWakeLock();
		}

		// Cancelling first keeps at most one countdown timer pending, even though this runs on
		// every server-time change.
		cancelCountdown();
		_adapter.updateCountDownVisibility(_countDownIsVisible);

		if (_countDownIsVisible) {
			getMillisecondsLeftToCountdown();

			_countdownHandler = new Handler();
			_countdownRunnable = new Runnable() {
				@Override
				public void run() {
					_countdownReady = true;
					updateEventState();
					_countdownHandler = null;
					_countdownRunnable = null;
				}
			};
			_countdownHandler.postDelayed(_countdownRunnable, getMillisecondsLeftToCountdown());
			updateView();
		}
	}

	/**
	 * Uses the socket server time as the current time, not the device clock; 60000 ms left until
	 * reservation gives 45000.
	 */
	private long getMillisecondsLeftToCountdown(){
		long now = AdidasApplication.getSocketModel().getSocketServerTime();
		return AdidasApplication.getEventModel().getTimeLeftTillReservation(_event.getJoinedLocationId(), now) - CLAIMING_SOON_OFFSET;
	}

	/**
	 * Hides the button container and removes the bottom decoration, then passes the state to the
	 * adapter. Only once details are loaded does it choose the button, countdown or navigation,
	 * refresh the zone state and tell the socket model whether a connection is still needed. The
	 * back button is repositioned last because the list content may have changed.
	 */
	private void updateEventState() {

		int state = _eventModel.getEventState(_event);

		_event.hasDetails();

		if (_contentList != null) {
			_buttonContainer.setVisibility(View.GONE);
			_contentList.removeItemDecoration(_contentListDecorator);
		}

		_adapter.updateState(state);

		if (_event.hasDetails()) {

			switch (state) {
				// State 0 shows the sign-up button with bottom spacing and turns the countdown
				// off.
				case 0:
					_contentList.addItemDecoration(_contentListDecorator);
					updateCountDownVisibility(false);
					showSignupButton();
					break;

				// State 3 shows the countdown while more than CLAIMING_SOON_OFFSET is left before
				// reservation; at 15000 ms or less, it moves to the claim-soon view instead.
				case 3: {
					long millisecondsUntilCountdown = getMillisecondsLeftToCountdown();
					if (millisecondsUntilCountdown > 0) {
						requireWakeLock();
						updateCountDownVisibility(true);
					} else {
						goViewAfterDelay(R.id.event_claim_soon_pageview);
					}
					break;
				}

				// State 4 always moves to the claim-soon view.
				case 4:
					goViewAfterDelay(R.id.event_claim_soon_pageview);
					break;

				// State 5 shows the voucher button with bottom spacing.
				case 5:
					_contentList.addItemDecoration(_contentListDecorator);
					showVoucherButton();
					break;

				// Any other state keeps the button container hidden and the decoration off.
				default:
					_contentList.removeItemDecoration(_contentListDecorator);
					break;
			}

			updateZoneState();

			// The socket model is told, from needSocketConnection, whether a socket connection is
			// still needed.
			AdidasApplication.getSocketModel().setSocketRequired(AdidasApplication.getEventModel().needSocketConnection());
		}

		updateBackButtonPosition();
	}

	/**
	 * Navigates 50 ms later after clearing page history; if the page is destroyed in the meantime,
	 * nothing happens.
	 */
	private void goViewAfterDelay(final int pageId) {
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				if (isDestroyed()) {
					return;
				}
				clearPageHistory();
				goView(pageId);
			}
		}, 50);
	}

	@Override
	public void goView(int viewId) {
		_isGoingPlaces = true;
		super.goView(viewId);
	}

	@Override
	public void goView(int viewId, Bundle data) {
		_isGoingPlaces = true;
		super.goView(viewId, data);
	}

	@Override
	public void loadEventDetails() {
		if (ignoreClicks()) {
			if (_swipeRefreshLayout != null) {
				_swipeRefreshLayout.setRefreshing(false);
			}
			return;
		}
		super.loadEventDetails();
	}

	/**
	 * When the pickup is not ready, the button is disabled and grey and shows the retail date.
	 * When it is ready but still syncing, the button is disabled, shows a minutes estimate and
	 * gets a retry timer. Once synced, it turns blue, is enabled, opens the pickup dialog and
	 * cancels any retry.
	 */
	private void showVoucherButton() {
		boolean isReady = AdidasApplication.getEventModel().isPickupReady(_event);
		int color = ResUtils.getColor(getContext().getResources(), R.color.texture_disabled);
		if (isReady) {
			int secondsUntilSync = AdidasApplication.getEventModel().secondsUntilPickupSynced(_event);
			if (secondsUntilSync > 0) {
				_detailButton.setEnabled(false);
				// 30 seconds rounds up to 1 minute and is then raised to 2; 200 seconds rounds up
				// to 4.
				int minutes = (int)Math.max(Math.ceil(secondsUntilSync / 60.0), 2); // min 2 minutes
				_detailButton.setText(LanguageManager.getStringById("event_pickup_available_within", minutes));

				// Scheduled only when no retry exists; the retry reruns this method after the
				// reported number of seconds.
				if (_syncHandler == null) {
					_syncHandler = new Handler();
					_syncRunnable = new Runnable() {
						@Override
						public void run() {
							showVoucherButton();
						}
					};
					_syncHandler.postDelayed(_syncRunnable, secondsUntilSync * 1000);
				}
			} else {
				color = ResUtils.getColor(getContext().getResources(), R.color.blue);
				_detailButton.setEnabled(true);
				_detailButton.setText(LanguageManager.getStringById("button_voucher"));
				_detailButton.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						if (ignoreClicks()) {
							return;
						}

						showPickupDialog();
					}
				});

				if (_syncHandler != null) {
					_syncHandler.removeCallbacks(_syncRunnable);
					_syncHandler = null;
					_syncRunnable = null;
				}
			}
		} else {
			_detailButton.setEnabled(false);
			_detailButton.setText(LanguageManager.getStringById("event_confirmed_voucher", AdidasApplication.getAppModel().getDateFormatterById("format_date_day_short_written").format(_event.retailIntroDate)));
		}

		// The chosen colour is set as both background and base colour, then the patterned image is
		// re-rendered.
		_detailButtonBackground.setBackgroundColor(color);
		_detailButtonBackground.setBaseColor(color);
		_detailButtonBackground.render();
		_buttonContainer.setVisibility(View.VISIBLE);
	}

	/**
	 * Replaces the button's click listener with the sign-up flow and makes the container visible.
	 */
	private void showSignupButton() {
		_detailButton.setText(LanguageManager.getStringById("button_sign_up"));

		_detailButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (ignoreClicks()) {
					return;
				}

				// Without location permission or enabled location services, the click goes to the
				// overview page untracked instead of starting a sign-up.
				if (!AdidasApplication.getAppModel().hasLocationPermission() || !LocationManager.getInstance().isEnabled()) {
					goPage(R.id.event_overview_page);
				} else {
					if (AdidasApplication.getUserModel().isLoggedIn()) {
						showSizeSelectDialog();
					} else {
						showAccountDialogForSignup();
					}

					TrackingUtils.trackEvent("Sign up for the Event", "Launch Event Name", _event.name);
				}
			}
		});
		_buttonContainer.setVisibility(View.VISIBLE);
	}

	/**
	 * Marks a pending sign-up and opens the account flow; if the user is still logged out when it
	 * closes, the pending flag is dropped, and otherwise it stays for the action_loadEventDetails
	 * handler.
	 */
	private void showAccountDialogForSignup() {
		_isShowingDialog = true;
		_isSigningUp = true;
		AccountPageDialog dialog = new AccountPageDialog(getActivity(), AdidasApplication.getApplication());
		dialog.setPageContainerResultListener(new PageContainer.PageContainerResultListener() {
			@Override
			public void onResult(Bundle data) {
				_isShowingDialog = false;
				if (isDestroyed()) {
					return;
				}

				if (!AdidasApplication.getUserModel().isLoggedIn()) {
					_isSigningUp = false;
				}
			}
		});
		dialog.showForSignup();
	}

	/**
	 * A result with size_select_ok set sends the join or update request. If the page is already
	 * destroyed and a result bundle arrives, a registration-closed error is shown and nothing is
	 * sent.
	 */
	private void showSizeSelectDialog() {
		_isShowingDialog = true;
		SizeSelectDialog dialog = new SizeSelectDialog(getActivity(), AdidasApplication.getApplication());
		dialog.setPageContainerResultListener(new PageContainer.PageContainerResultListener() {
			@Override
			public void onResult(Bundle data) {
				_isShowingDialog = false;
				if (isDestroyed() && data != null) {
					ErrorAlertDialog.show(LanguageManager.getStringById("error_event_registration_closed"));
					return;
				}

				_isSigningUp = false;
				if (data != null && data.getBoolean("BundleKeys.size_select_ok")) {
					handleSizeSelected();
				}
			}
		});
		dialog.showPage();
	}

	/**
	 * When the pickup dialog closes, the state is reapplied unless the page has been destroyed.
	 */
	private void showPickupDialog() {
		_isShowingDialog = true;
		TrackingUtils.trackEvent("Access Voucher", "Launch Event Name", _event.name);

		_pickupPageDialog = new PickupPageDialog(getActivity(), AdidasApplication.getApplication());
		_pickupPageDialog.setPageContainerResultListener(new PageContainer.PageContainerResultListener() {
			@Override
			public void onResult(Bundle data) {
				_isShowingDialog = false;
				if (isDestroyed()) {
					return;
				}
				updateEventState();
			}
		});
		_pickupPageDialog.showPage();
	}

	/**
	 * Shows progress, then joins the event if it is not yet joined, or otherwise updates the
	 * existing sign-up, in both cases with the user's preferred size, metric, locale and country.
	 * The results arrive as the action_joinEvent and action_updateEvent broadcasts.
	 */
	private void handleSizeSelected() {
		ProgressDialog.showProgress(getContext());
		int preferredSize = AdidasApplication.getUserModel().getPreferredSize();
		MetricVO preferredMetric = AdidasApplication.getUserModel().getPreferredMetric();
		String preferredMetricId;

		// With no preferred metric, the event's first metric is used, so the event must list at
		// least one.
		if (preferredMetric == null) {
			preferredMetricId = _event.metrics.get(0).id;
		} else {
			preferredMetricId = preferredMetric.id;
		}

		String locale = AdidasApplication.getAppModel().getLocaleString();
		String country = AdidasApplication.getUserModel().getUserCountryCode();

		if (!_event.hasJoined()) {
			EventService.joinEvent(_context, _event.id, _event.getLocation().id, preferredSize, preferredMetricId, locale, country);
		} else {
			EventService.updateEvent(_context, _event.id, _event.getLocation().id, preferredSize, preferredMetricId, locale, country);
		}
	}

	@Override
	public void onResume() {
		super.onResume();

		isDestroyed();

		if (_isGoingPlaces) {
			goPage(R.id.event_details_page, R.id.event_claim_soon_pageview);
			return;
		}

		String status = _eventModel.getSocketLocationStatus(_event.getJoinedLocationId());
		boolean showCountdown = status.equals("countdown") || status.equals("open");
		updateCountDownVisibility(showCountdown);
		AdidasApplication.getSocketModel().addSocketServerTimeListener(_socketServerTimeListener);
		updateEventState();
		// Registered here and unregistered in onPause, so reloads on reconnect happen only while
		// the page is resumed.
		_networkReceiver.register();
		addLocationListener();
		// Starts location updates at low priority; checkLocation receives them.
		LocationManager.getInstance().startWithLowPriority();
	}

	@Override
	public void onPause() {
		super.onPause();
		_networkReceiver.unregister();
		AdidasApplication.getSocketModel().removeSocketServerTimeListener(_socketServerTimeListener);
	}

	@Override
	public void checkLocation(Location location) {
		super.checkLocation(location);
		if (_event.hasJoined() && _event.getGeofence() != null) {
			updateZoneState();

			if (_countdownReady) {
				updateEventState();
			}
		}
	}

	/**
	 * Removes the pending countdown runnable and clears both references; it does nothing when no
	 * timer is pending.
	 */
	private void cancelCountdown() {
		if (_countdownHandler != null) {
			_countdownHandler.removeCallbacks(_countdownRunnable);
			_countdownHandler = null;
			_countdownRunnable = null;
		}
	}

	/**
	 * True while a dialog from this page is showing, details are loading or a navigation has
	 * begun.
	 */
	private boolean ignoreClicks() {
		isLoadingEventDetails();
		return _isShowingDialog || isLoadingEventDetails() || _isGoingPlaces;
	}

	@Override
	public void onDestroy() {
		cancelCountdown();
		if (_pickupPageDialog != null) {
			_pickupPageDialog.hide();
			_pickupPageDialog = null;
		}
		_socketServerTimeListener = null;
		_adapter.onDestroy();
		_detailButton.setOnClickListener(null);
		_backButton.setOnClickListener(null);

		if (_syncHandler != null) {
			_syncHandler.removeCallbacks(_syncRunnable);
			_syncHandler = null;
			_syncRunnable = null;
		}

		_contentList.clearOnScrollListeners();
		_contentList.setAdapter(null);

		_networkReceiver.destroy();

		super.onDestroy();
	}

}
