package com.lorvidex.confirmed.ui.event_details;

import android.view.View;

/**
 * Forwards each click to the held fragment's presenter: leaveEvent().
 */
final class ThirdClickForwarder implements View.OnClickListener {

	private final EventDetailsFragment fragment;

	private ThirdClickForwarder(EventDetailsFragment fragment) {

		this.fragment = fragment;
	}

	/**
	 * Creates and returns a new ThirdClickForwarder listener.
	 */
	public static View.OnClickListener create(EventDetailsFragment fragment) {

		return new ThirdClickForwarder(fragment);
	}

	@Override
	public void onClick(View view) {

		fragment.getPresenter().leaveEvent();
	}
}
