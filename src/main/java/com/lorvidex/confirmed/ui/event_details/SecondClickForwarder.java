package com.lorvidex.confirmed.ui.event_details;

import android.view.View;

/**
 * Forwards each click to the held fragment's presenter: openLocationPicker().
 */
final class SecondClickForwarder implements View.OnClickListener {

	private final EventDetailsFragment fragment;

	private SecondClickForwarder(EventDetailsFragment fragment) {

		this.fragment = fragment;
	}

	/**
	 * Creates and returns a new SecondClickForwarder listener.
	 */
	public static View.OnClickListener create(EventDetailsFragment fragment) {

		return new SecondClickForwarder(fragment);
	}

	@Override
	public void onClick(View view) {

		fragment.getPresenter().openLocationPicker();
	}
}
