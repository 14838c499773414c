package com.lorvidex.confirmed.ui.event_details;

import android.view.View;

/**
 * Forwards each click to the held fragment's presenter: joinEvent().
 */
final class FourthClickForwarder implements View.OnClickListener {

	private final EventDetailsFragment fragment;

	private FourthClickForwarder(EventDetailsFragment fragment) {

		this.fragment = fragment;
	}

	/**
	 * Creates and returns a new FourthClickForwarder listener.
	 */
	public static View.OnClickListener create(EventDetailsFragment fragment) {

		return new FourthClickForwarder(fragment);
	}

	@Override
	public void onClick(View view) {

		fragment.getPresenter().joinEvent();
	}
}
