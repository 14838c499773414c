package com.lorvidex.confirmed.ui.event_details;

import android.view.View;

/**
 * Opens the web page of the tag given at creation on each click, and reports the visit through
 * the held fragment.
 */
final class StringClickForwarder implements View.OnClickListener {

	private final EventDetailsFragment fragment;

	private final String tag;

	private StringClickForwarder(EventDetailsFragment fragment, String tag) {

		this.fragment = fragment;
		this.tag = tag;
	}

	/**
	 * Creates and returns a new StringClickForwarder listener.
	 */
	public static View.OnClickListener create(EventDetailsFragment fragment, String tag) {

		return new StringClickForwarder(fragment, tag);
	}

	@Override
	public void onClick(View view) {

		com.lorvidex.confirmed.ActivityNavigator.openWebView(fragment.getActivity(), tag, "");
		fragment.trackVisitWebsite();
	}
}
