package com.lorvidex.confirmed.ui.event_details;

import android.view.View;

/**
 * Opens the app settings from the held fragment on each click, with the request code whose
 * result EventDetailsPresenter handles.
 */
final class EighthClickForwarder implements View.OnClickListener {

	private final EventDetailsFragment fragment;

	private EighthClickForwarder(EventDetailsFragment fragment) {

		this.fragment = fragment;
	}

	/**
	 * Creates and returns a new EighthClickForwarder listener.
	 */
	public static View.OnClickListener create(EventDetailsFragment fragment) {

		return new EighthClickForwarder(fragment);
	}

	@Override
	public void onClick(View view) {

		com.lorvidex.confirmed.ActivityNavigator.openAppSettings(fragment, EventDetailsPresenter.REQUEST_APP_SETTINGS);
	}
}
