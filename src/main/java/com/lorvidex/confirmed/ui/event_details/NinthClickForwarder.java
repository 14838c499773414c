package com.lorvidex.confirmed.ui.event_details;

import android.view.View;

/**
 * Forwards each click to the held fragment's presenter: updateLocation(true).
 */
final class NinthClickForwarder implements View.OnClickListener {

	private final EventDetailsFragment fragment;

	private NinthClickForwarder(EventDetailsFragment fragment) {

		this.fragment = fragment;
	}

	/**
	 * Creates and returns a new NinthClickForwarder listener.
	 */
	public static View.OnClickListener create(EventDetailsFragment fragment) {

		return new NinthClickForwarder(fragment);
	}

	@Override
	public void onClick(View view) {

		fragment.getPresenter().updateLocation(true);
	}
}
