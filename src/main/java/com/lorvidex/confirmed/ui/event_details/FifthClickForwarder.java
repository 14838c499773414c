package com.lorvidex.confirmed.ui.event_details;

import android.view.View;

/**
 * Forwards each click to the held fragment's presenter: openVoucher().
 */
final class FifthClickForwarder implements View.OnClickListener {

	private final EventDetailsFragment fragment;

	private FifthClickForwarder(EventDetailsFragment fragment) {

		this.fragment = fragment;
	}

	/**
	 * Creates and returns a new FifthClickForwarder listener.
	 */
	public static View.OnClickListener create(EventDetailsFragment fragment) {

		return new FifthClickForwarder(fragment);
	}

	@Override
	public void onClick(View view) {

		fragment.getPresenter().openVoucher();
	}
}
