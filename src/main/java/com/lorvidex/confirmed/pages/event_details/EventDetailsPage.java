package com.lorvidex.confirmed.pages.event_details;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.lorvidex.confirmed.AdidasApplication;
import com.lorvidex.confirmed.R;
import com.lorvidex.confirmed.data.api.services.GatewayService;
import com.lorvidex.confirmed.data.vo.event.EventList;
import com.lorvidex.confirmed.pages.event_details.claim.EventClaimFailPageView;
import com.lorvidex.confirmed.pages.event_details.claim.EventClaimSizePageView;
import com.lorvidex.confirmed.pages.event_details.claim.EventClaimSoonPageView;
import com.lorvidex.confirmed.pages.event_details.claim.EventClaimSuccessPageView;
import com.lorvidex.confirmed.pages.event_details.claim.EventClaimSummaryPageView;
import com.lorvidex.confirmed.pages.event_details.details.EventDetailsPageView;
import com.lorvidex.confirmed.pages.event_details.pageviews.EventAboutPageView;
import com.lorvidex.confirmed.pages.event_details.pageviews.EventLoadFailPageView;
import com.lorvidex.confirmed.pages.event_details.pageviews.EventPickupLocationPageView;
import com.lorvidex.confirmed.pages.event_details.size_select.SizeSelectPageView;
import com.lorvidex.confirmed.pages.event_details.zone.EventZonePageView;
import com.lorvidex.confirmed.ui.dialogs.AlertDialog;
import com.lorvidex.confirmed.ui.dialogs.ErrorAlertDialog;
import com.lorvidex.confirmed.ui.paging.AbstractPageView;
import com.lorvidex.confirmed.ui.paging.Page;
import com.lorvidex.confirmed.ui.paging.PageView;
import com.lorvidex.confirmed.utils.EventNavUtils;
import com.lorvidex.confirmed.utils.ResUtils;
import com.lorvidex.confirmed.utils.managers.LanguageManager;
import com.lorvidex.confirmed.utils.managers.LocationManager;

import o.ActionErrorReceiver;
import o.ActionReceiver;
import o.HostActivity;
import lib.NetworkConnectionReceiver;
import o.NetworkMonitor;

/**
 * Hosts the event detail page views, picks which one to show from the event's state, and reacts to
 * socket, logout and network broadcasts.
 */
public class EventDetailsPage extends Page implements NetworkConnectionReceiver.NetworkConnectionListener {

	private static final String TAG = EventDetailsPage.class.getSimpleName();

	private AlertDialog _networkAlert;

	private EventList _eventModel;

	private final Handler _locationCheckHandler = new Handler(Looper.getMainLooper());

	private NetworkConnectionReceiver _networkReceiver;
	private ActionReceiver _socketReceiver;
	private ActionErrorReceiver _broadcastReceiver;

	/**
	 * Set in leave() and cleared in stop(), so resume() cannot re-register receivers in between.
	 */
	private boolean _isLeaving;

	/**
	 * Lifecycle
	 */
	@Override
	public void start(HostActivity activity) {
		super.start(activity);

		_eventModel = AdidasApplication.getEventModel();

		// The socket receiver is built once and kept across start calls, while the broadcast
		// receiver below is rebuilt on every start.
		if (_socketReceiver == null) {
			_socketReceiver = new ActionReceiver(getApplicationContext());
			_socketReceiver.addAction("SocketActions.event_opened", new ActionReceiver.ActionListener() {
				@Override
				public void onAction(String action, Intent intent) {
					// -1 when the intent carries no location id.
					final int locationId = intent.getIntExtra("IntentKeys.location_id", -1);

					long st = AdidasApplication.getSocketModel().getSocketServerTime();
					long timeToGo = _eventModel.getScheduledTimeLeft(locationId, st);

					// send location check after the event animation is completed
					int framerate = EventDetailsPage.this._activity.getResources().getInteger(R.integer.animation_framerate);
					int framecount = EventDetailsPage.this._activity.getResources().getInteger(R.integer.tapnow_animation_framecount);
					// Integer maths in ms, truncated, e.g. 50 frames at 25 fps gives 50 * 1000 /
					// 25 = 2000.
					long animTimeInMilli = framecount * 1000 / framerate;

					// The check fires animTimeInMilli before the scheduled time, e.g. 5000 ms left
					// and a 2000 ms animation waits 3000 ms. When time left is at or below the
					// animation length, or negative, it runs at once.
					if (timeToGo > animTimeInMilli) {
						_locationCheckHandler.postDelayed(new Runnable() {
							public void run() {
								checkUserLocation(locationId);
							}
						}, (timeToGo - animTimeInMilli));

					} else {
						checkUserLocation(locationId);

					}
				}
			});

			_socketReceiver.addAction("SocketActions.client_identified", new ActionReceiver.ActionListener() {
				@Override
				public void onAction(String action, Intent intent) {
					int errorReason = intent.getIntExtra("IntentKeys.error_reason", -1);

					// -1 means no error reason was sent.
					if (errorReason != -1) {
						// unverified client, boot user back to the event list
						ErrorAlertDialog.showSocketError(errorReason, new ErrorAlertDialog.CloseListener() {
							@Override
							public void onDialogClose() {
								clearHistory();
								goPage(R.id.event_overview_page);
							}
						});
					}

					// Runs whether or not the error dialog was shown.
					checkEventState();
				}
			});
		}

		if (_networkReceiver == null) {
			_networkReceiver = new NetworkConnectionReceiver(_activity, this);
		}

		// events that are triggered by outside factors
		_broadcastReceiver = new ActionErrorReceiver(getApplicationContext());

		_broadcastReceiver.addAction(GatewayService.BROADCAST_LOGOUT_USER, new ActionReceiver.ActionListener() {
			@Override
			public void onAction(String action, Intent intent) {
				clearHistory();
				goPage(R.id.event_overview_page);
			}
		});

	}

	@Override
	public void leave() {
		_isLeaving = true;

		// Receivers are unregistered before the base class leaves, so no broadcast reaches a page
		// that is going away.
		_socketReceiver.unregister();
		_broadcastReceiver.unregister();
		_networkReceiver.unregister();

		super.leave();
	}

	@Override
	public void enter(int pageViewId, Bundle extras) {
		// Registered before the base class enters, so broadcasts raised during entry are received.
		_socketReceiver.register();
		_broadcastReceiver.register();
		_networkReceiver.register();

		super.enter(pageViewId, extras);
	}

	@Override
	public void resume() {
		// Skipped between leave() and stop(), so a leaving page cannot re-register receivers or
		// navigate.
		if (_isLeaving) {
			//we should not resume if we are leaving
			return;
		}

		// check for location permissions and the user's location services setting
		if (AdidasApplication.getAppModel().hasLocationPermission() && LocationManager.getInstance().isEnabled()) {
			_socketReceiver.register();
			_broadcastReceiver.register();
			_networkReceiver.register();

			super.resume();
			// check the current state to reconcile whether it is still relevant
			checkEventState();

		} else { // user does not have permission granted or disabled location services
			// Without both the permission and location services on, the page always falls back to
			// the overview instead of resuming.
			goPage(R.id.event_overview_page);
		}
	}

	@Override
	public void pause() {
		_socketReceiver.unregister();
		_broadcastReceiver.unregister();
		_networkReceiver.unregister();

		super.pause();
	}

	@Override
	public void stop() {
		_isLeaving = false;

		super.stop();
	}

	@Override
	public void destroy() {
		_locationCheckHandler.removeCallbacksAndMessages(null);
		_eventModel = null;

		_socketReceiver.destroy();

		_broadcastReceiver.destroy();

		_networkReceiver.destroy();

		super.destroy();
	}

	/**
	 * Check user location against the updated event ready list.
	 *
	 * @param locationId The unique identifier for a location.
	 */
	private void checkUserLocation(final int locationId) {
		// check if location services are enabled, if not, we can gracefully skip this, the user is forced to turn that on
		if (LocationManager.getInstance().isEnabled()) {
			// get the launch event based off the location that sent the event_ready socket broadcast
			if (_eventModel.isUserAtJoinedLocation(AdidasApplication.getEventModel().getEventByLocationId(locationId))) {
				// we can finally check to see if the user is in the right place at the right time
				checkEventState();
			}
		}
	}

	/**
	 * Page Events
	 */

	@Override
	public PageView getView(int pageViewId, Bundle extras) {
		AbstractPageView pageView = null;

		// 0 means no explicit page view; derive it from the event in the extras.
		if (pageViewId == 0) {
			pageViewId = EventNavUtils.getPageViewIdForEvent(extras);
		}

		switch (pageViewId) {
			case R.id.event_about_pageview: {
				pageView = new EventAboutPageView();
				break;
			}
			case R.id.event_details_pageview: {
				pageView = new EventDetailsPageView();
				break;
			}
			case R.id.event_claim_summary_pageview: {
				pageView = new EventClaimSummaryPageView();
				break;
			}
			case R.id.event_pickup_location_pageview: {
				pageView = new EventPickupLocationPageView();
				break;
			}
			case R.id.event_size_pageview: {
				pageView = new SizeSelectPageView();
				break;
			}
			case R.id.event_zone_pageview: {
				pageView = new EventZonePageView();
				break;
			}
			case R.id.event_load_fail_pageview: {
				pageView = new EventLoadFailPageView();
				break;
			}
			case R.id.event_claim_fail_pageview: {
				pageView = new EventClaimFailPageView();
				break;
			}
			case R.id.event_claim_success_pageview: {
				pageView = new EventClaimSuccessPageView();
				break;
			}
			case R.id.event_claim_confirm_size_pageview: {
				pageView = new EventClaimSizePageView();
				break;
			}
			case R.id.event_claim_soon_pageview: {
				pageView = new EventClaimSoonPageView();
				break;
			}
		}

		if (pageView != null) {
			return pageView;
		}

		// we dont know what to do, so return to first page
		goPage(EventNavUtils.getHomePageVO());
		return null;
	}

	@Override
	public int getPageViewId(Bundle extras) {
		return EventNavUtils.getPageViewIdForEvent(extras);
	}

	/**
	 * Checks the current state of the event to see if the EventDetailsPage is in the correct state or if it should navigate
	 * somewhere else.
	 */
	private void checkEventState() {
		// These page views are reached by user action, so a change in event state must not move
		// the user away from them.
		boolean abort = false;

		if (_currentPageViewId == R.id.event_size_pageview) {
			abort = true;
		} else if (_currentPageViewId == R.id.event_about_pageview) {
			abort = true;
		} else if (_currentPageViewId == R.id.event_zone_pageview) {
			abort = true;
		} else if (_currentPageViewId == R.id.event_pickup_location_pageview) {
			abort = true;
		} else if (_currentPageViewId == R.id.event_claim_fail_pageview) {
			abort = true;
		} else if (_currentPageViewId == R.id.event_claim_success_pageview) {
			abort = true;
		} else if (_currentPageViewId == R.id.event_claim_summary_pageview) {
			abort = true;
		}

		if (abort) {
			// these are abort pages based on actions, so check if the state set on page transition is still relevant and stay put
			return;
		}

		// The page view the event's current state calls for.
		int checkPageViewId = EventNavUtils.getPageViewIdForEvent(getExtras());

		if (_activity != null) {
			String n = ResUtils.getResName(_activity, checkPageViewId);
			String o = ResUtils.getResName(_activity, _currentPageViewId);
		}

		// skip page change if we are already set to this page
		if (checkPageViewId != _currentPageViewId) {
			// History is cleared first so Back does not return to a view for an outdated state.
			clearPageHistory();

			goView(checkPageViewId, getExtras());
		}

	}

	/**
	 * Network Access Detection
	 */
	@Override
	public void onNetworkConnectionChanged(boolean isConnected) {
		checkNetwork();
	}

	/**
	 * Shows a retry alert while offline and dismisses it once connected. Does nothing when no
	 * activity is attached or the app is not in the foreground.
	 */
	private void checkNetwork() {
		if (_activity == null) {
			return;
		}

		// init network monitor listeners
		NetworkMonitor.getInstance().init(_activity);

		// check only if we are in foreground
		if (_activity == null || !AdidasApplication.getAppModel().isAppActive()) {
			// cancel the network check if the app is closed
			return;
		}

		NetworkMonitor networkMonitor = NetworkMonitor.getInstance();
		networkMonitor.isConnected();
		boolean connected = networkMonitor.isConnected();

		if (!connected && _networkAlert == null) {
			// show network connection error and wait for response
			_networkAlert = new AlertDialog.Builder()
					.setTitle(LanguageManager.getStringById("error_connection_title"))
					.setMessage(LanguageManager.getStringById("error_internet_access"))
					.setRightButtonText(LanguageManager.getStringByIdWithFallback(_activity, "button_retry"))
					.setAlertResponseListener(new AlertDialog.AlertResponseListener() {
						@Override
						public void onResponse(AlertDialog.AlertResponse alertResponse) {

							// Clearing _networkAlert lets the recheck build a new alert, so every
							// retry made while still offline shows a fresh one.
							new Handler().postDelayed(new Runnable() {
								@Override
								public void run() {
									_networkAlert = null;

									checkNetwork();
								}
							}, 100);
						}
					})
					.build();

			_networkAlert.show(_activity.getSupportFragmentManager(), TAG);

		} else if (connected && _networkAlert != null) {
			// if the alert is showing and we are connected, dismiss the alert
			_networkAlert.dismiss();
			_networkAlert = null;
		}
	}
}
