package com.lorvidex.confirmed.ui.event_details;

import android.view.View;

/**
 * Forwards each click to the held fragment's presenter: updateLocation(true).
 */
final class SeventhClickForwarder implements View.OnClickListener {

	private final EventDetailsFragment fragment;

	private SeventhClickForwarder(EventDetailsFragment fragment) {

		this.fragment = fragment;
	}

	/**
	 * Creates and returns a new SeventhClickForwarder listener.
	 */
	public static View.OnClickListener create(EventDetailsFragment fragment) {

		return new SeventhClickForwarder(fragment);
	}

	@Override
	public void onClick(View view) {

		fragment.getPresenter().updateLocation(true);
	}
}
