package com.lorvidex.confirmed.ui.event_details;

import android.view.View;

/**
 * Forwards each click to the held fragment's presenter: retryJoin().
 */
final class SixthClickForwarder implements View.OnClickListener {

	private final EventDetailsFragment fragment;

	private SixthClickForwarder(EventDetailsFragment fragment) {

		this.fragment = fragment;
	}

	/**
	 * Creates and returns a new SixthClickForwarder listener.
	 */
	public static View.OnClickListener create(EventDetailsFragment fragment) {

		return new SixthClickForwarder(fragment);
	}

	@Override
	public void onClick(View view) {

		fragment.getPresenter().retryJoin();
	}
}
