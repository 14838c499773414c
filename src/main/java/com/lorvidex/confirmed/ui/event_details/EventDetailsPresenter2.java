/*
 * Chooses between the full-screen countdown and the event details screen from the event arguments
 * kept in the activity's intent. It records the choice in currentScreen only when the guard
 * accepts it. EventBus location and geofence events and location-provider broadcasts all lead to
 * updateScreen. Geofence events first rewrite the stored arguments. The lifecycle calls pair up:
 * onCreate/onDestroy register and unregister the presenter on the bus, and onResume/onPause do the
 * same for the receiver.
 */
package com.lorvidex.confirmed.ui.event_details;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Parcelable;

import com.lorvidex.confirmed.AdidasApplication;
import com.lorvidex.confirmed.data.events2.GeofenceEvent;
import com.lorvidex.confirmed.data.events2.LocationUpdatedEvent;
import com.lorvidex.confirmed.data.location.LocationTracker;
import com.lorvidex.confirmed.data.models.AppModel;
import com.lorvidex.confirmed.data.models.EventModel;
import com.lorvidex.confirmed.data.models.EventStatus;
import com.lorvidex.confirmed.data.models.JoinedEventDataModel;
import com.lorvidex.confirmed.utils.Reporter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class EventDetailsPresenter2 {

	private final Activity activity;

	private final ScreenGuards.Guard screenGuard;

	/**
	 * This holds the last screen the guard accepted. It is null until the first accepted update
	 * and survives recreation through the saved-state bundle.
	 */
	private Screen currentScreen;

	AppModel session;

	LocationTracker locationTracker;

	private final LocationProvidersReceiver receiver = new LocationProvidersReceiver();

	/**
	 * While this flag is true, updateScreen does nothing, including when the timer or a bus event
	 * fires. Such an update is not retried.
	 */
	private boolean paused;

	private CountDownTimer countdownTimer;

	EventDetailsPresenter2(Activity activity, ScreenGuards.Guard screenGuard) {

		this.activity = activity;
		this.screenGuard = screenGuard;

		// Fills session and locationTracker, which readArgs and the provider receiver rely on.
		AdidasApplication.getInstance().getAppComponent().inject(this);

	}

	public void onCreate(Bundle savedInstanceState) {

		EventBus.getDefault().register(this);

		if (savedInstanceState != null) {
			// The key must match the one in onSaveState, so that a restored screen is not treated
			// as a change.
			currentScreen = (Screen) savedInstanceState.getSerializable("EventDetailsActivityPresenter.currentScreen");
		}

	}

	public void onSaveState(Bundle out) {

		out.putSerializable("EventDetailsActivityPresenter.currentScreen", currentScreen);

	}

	public void onDestroy() {

		EventBus.getDefault().unregister(this);
		cancelCountdown();

	}

	public void onResume() {

		paused = false;
		activity.registerReceiver(receiver, new IntentFilter(LocationManager.PROVIDERS_CHANGED_ACTION));

	}

	public void refresh() {

		updateScreen();

	}

	public void onPause() {

		paused = true;
		activity.unregisterReceiver(receiver);

	}

	public void updateScreen() {

		if (!paused) {
			Screen screen = resolveScreen();
			// Only a changed screen is offered to the guard. If the arguments are missing or the
			// guard refuses, currentScreen stays as it was, and a later update tries again.
			if (currentScreen != screen) {
				EventDetailsActivityArgs args = readArgs();
				if (args != null && screenGuard.allows(screen, args)) {
					currentScreen = screen;
				}
			}
		}

	}

	private Screen resolveScreen() {

		// The old timer is dropped first, so each call leaves at most the one timer it may start
		// below.
		cancelCountdown();

		EventDetailsActivityArgs args = readArgs();
		if (args != null) {
			EventStatus eventType = args.getEventType();
			Boolean isJoined = args.getIsJoined();
			// This applies to a joined event in CLAIM_COUNTDOWN, and to CLAIM_IN_PROGRESS,
			// CONFIRM_IN_PROGRESS and CLAIMED whatever isJoined holds. A null isJoined counts as
			// not joined.
			if ((isJoined != null && isJoined && eventType == EventStatus.CLAIM_COUNTDOWN) || eventType == EventStatus.CLAIM_IN_PROGRESS
					|| eventType == EventStatus.CONFIRM_IN_PROGRESS || eventType == EventStatus.CLAIMED) {
				JoinedEventDataModel joinedEventDataModel = args.getJoinedEvent();
				if (joinedEventDataModel != null) {
					// Example: with 20000 ms remaining, this gives 5000, so a 5-second timer
					// starts and details stay shown. At 15000 ms or less, the countdown screen is
					// chosen at once.
					long pauseMillis = joinedEventDataModel.getRemainingMillis() - 15000;
					if (pauseMillis <= 0) {
						return Screen.FULLSCREEN_COUNTDOWN;
					} else {
						startCountdown(pauseMillis);
					}
				}
			}
		}
		return Screen.EVENT_DETAILS;

	}

	/**
	 * Replaces the whole argument bundle in the intent, so later readArgs calls see only this
	 * event's arguments.
	 */
	private void storeEvent(EventModel event) {

		Intent intent = activity.getIntent();
		Bundle newArgument = new Bundle();
		EventDetailsActivityArgs args = new EventDetailsActivityArgs(event);
		newArgument.putParcelable("EventDetailsActivity.eventDetailsExtra", args);
		intent.putExtra("EventDetailsActivity.fragmentArguments", newArgument);

	}

	/**
	 * <p>
	 * This method reads arguments passed to activity. It can return null if intent contains no extras or
	 * bundle with key "EventDetailsActivity.fragmentArguments" is missing or it contains no parcelable object.
	 * </p>
	 *
	 */
	private EventDetailsActivityArgs readArgs() {

		Bundle arguments = activity.getIntent().getBundleExtra("EventDetailsActivity.fragmentArguments");
		Parcelable parcelable = null;
		if (arguments != null) {
			parcelable = arguments.getParcelable("EventDetailsActivity.eventDetailsExtra");
		}
		if (parcelable == null) {
			Reporter.reportException(new Exception("EventDetails arguments are null -> parcelable, bundle " + arguments + ". "
					+ "LocaleString: " + session.getLocaleCode()
					+ ", deviceLocale: " + session.getSystemLocaleCode()));
		}
		// A parcelable of another type under this key would make this cast throw
		// ClassCastException. Null is returned after the report.
		return (EventDetailsActivityArgs) parcelable;

	}

	private void cancelCountdown() {

		if (countdownTimer != null) {
			countdownTimer.cancel();
			countdownTimer = null;
		}

	}

	private void startCountdown(long millis) {

		// With Long.MAX_VALUE as the interval, ticks never repeat, so the timer only calls
		// updateScreen after millis.
		countdownTimer = new CountDownTimer(millis, Long.MAX_VALUE) {
			@Override public void onTick(long millisUntilFinished) {}

			@Override public void onFinish() {
				updateScreen();
			}
		};

		countdownTimer.start();

	}

	@Subscribe public void onMessageEvent(LocationUpdatedEvent event) {

		updateScreen();

	}

	@Subscribe public void onMessageEvent(GeofenceEvent event) {

		onEventUpdated(event.getGeofenceModel());

	}

	public void onEventUpdated(EventModel eventDataModel) {

		storeEvent(eventDataModel);
		updateScreen();

	}

	private class LocationProvidersReceiver extends BroadcastReceiver {

		@Override public void onReceive(Context context, Intent intent) {

			// Only a change that leaves location disabled refreshes the screen.
			if (!locationTracker.isLocationEnabled()) {
				updateScreen();
			}

		}

	}

}
