package com.lorvidex.confirmed.ui.event_details;

import android.view.View;

/**
 * Forwards each click to the held fragment's presenter: openEventMap().
 */
final class FirstClickForwarder implements View.OnClickListener {

	private final EventDetailsFragment fragment;

	private FirstClickForwarder(EventDetailsFragment fragment) {

		this.fragment = fragment;
	}

	/**
	 * Creates and returns a new FirstClickForwarder listener.
	 */
	public static View.OnClickListener create(EventDetailsFragment fragment) {

		return new FirstClickForwarder(fragment);
	}

	@Override
	public void onClick(View view) {

		fragment.getPresenter().openEventMap();
	}
}
