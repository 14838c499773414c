/*
 * Drives the location step at the end of onboarding. A tap asks for the location permission once,
 * and after that opens the app settings. With the permission already granted, a tap either
 * finishes at once or opens the location settings. Results come back through handleActivityResult
 * under request codes 102 and 101 and either finish or refresh the button label. finishOnboarding
 * writes false under the same preference key that EnablePushNotificationsPresenter reads, so that
 * presenter skips this step afterwards.
 */
package com.lorvidex.confirmed.ui.onboarding;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;

import com.lorvidex.confirmed.ActivityNavigator;
import com.lorvidex.confirmed.LocalStrings;
import com.lorvidex.confirmed.data.location.LocationTracker;
import com.lorvidex.confirmed.utils.prefs.KeyValueStore;
import com.lorvidex.confirmed.views.BasePresenter;
import com.gpshopper.adidas.R;

class EnableLocationPresenter extends BasePresenter<EnableLocationView> {

	private final LocationTracker    locationTracker;
	private final EnableLocationFragment fragment;
	private final KeyValueStore      preferences;
	/**
	 * Set to false after the first permission request, so each later tap without the permission
	 * goes to the app settings.
	 */
	private boolean firstRequest = true;
	private final LocalStrings strings;

	EnableLocationPresenter(EnableLocationFragment fragment, KeyValueStore preferences,
							LocationTracker locationTracker, LocalStrings strings) {
		this.fragment = fragment;
		this.preferences = preferences;
		this.locationTracker = locationTracker;
		this.strings = strings;
	}

	/**
	 * Called by the view to redraw its state; currently this only updates the button label.
	 */
	public void refresh() {
		updateButtonLabel();
	}

	// every permission/location state currently shows the same label
	private void updateButtonLabel() {
		if (!locationTracker.hasLocationPermission() && !locationTracker.isLocationEnabled()) {
			getView().setButtonLabel(strings.getString(R.string.button_enable_location));
		} else if (locationTracker.isLocationEnabled() && !locationTracker.hasLocationPermission()) {
			getView().setButtonLabel(strings.getString(R.string.button_enable_location));
		} else {
			getView().setButtonLabel(strings.getString(R.string.button_enable_location));
		}
	}

	/**
	 * Example: the first tap without the permission shows the system prompt; a second tap without
	 * it opens the app settings. Both use code 102.
	 */
	void requestLocationPermission() {
		if (!locationTracker.hasLocationPermission()) {
			if (firstRequest) {
				ActivityNavigator.requestPermission(fragment, Manifest.permission.ACCESS_FINE_LOCATION, 102);
				firstRequest = false;
			} else {
				ActivityNavigator.openAppSettings(fragment, 102);
			}
		} else {
			// With the permission granted, the step finishes only if location is also enabled;
			// otherwise the location settings open under code 101.
			if (locationTracker.isLocationEnabled()) {
				finishOnboarding();
			} else {
				ActivityNavigator.openLocationSettings(fragment, 101);
			}
		}
	}

	/**
	 * The flag is written before navigating, so a return to onboarding sees the step as already
	 * done.
	 */
	void finishOnboarding() {
		setLocationOnboardingShown(false);
		FragmentActivity activity = fragment.getActivity();
		ActivityNavigator.openMain(activity);
		activity.finish();
	}

	private void setLocationOnboardingShown(boolean shown) {
		preferences.putBoolean("showLoactionOnboarding", shown);
	}

	/**
	 * Unknown request codes fall through the switch and change nothing.
	 */
	public void handleActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {
			case 102: {
				// Any other result still finishes onboarding.
				if (resultCode == Activity.RESULT_OK) {
					// Permission granted but location off: finishing is left to
					// checkLocationAndFinish, which finishes only if both checks now pass.
					if (!locationTracker.isLocationEnabled()) {
						checkLocationAndFinish();
					} else {
						finishOnboarding();
					}
				} else {
					finishOnboarding();
				}
				break;
			}
			case 101: {
				// Returning from location settings finishes only if the permission and location
				// are both on; otherwise the label is refreshed and the screen stays.
				checkLocationAndFinish();
				break;
			}
		}
	}

	/**
	 * The label is refreshed first, so the screen is current even when finishing does not happen.
	 */
	private void checkLocationAndFinish() {
		updateButtonLabel();
		if (locationTracker.hasLocationPermission() && locationTracker.isLocationEnabled()) {
			finishOnboarding();
		}
	}

}
