/*
 * Reports clicks on one image page to the adapter's clickListener, using the position fixed when
 * the listener was made.
 */
package com.lorvidex.confirmed.ui.event_details;

import android.view.View;

final class ImageClickForwarder implements View.OnClickListener {

	private final EventImagesAdapter adapter;

	private final int position;

	private ImageClickForwarder(EventImagesAdapter adapter, int position) {

		this.adapter = adapter;
		this.position = position;
	}

	/**
	 * Creates and returns a new ImageClickForwarder listener.
	 */
	public static View.OnClickListener create(EventImagesAdapter adapter, int position) {

		return new ImageClickForwarder(adapter, position);
	}

	@Override
	public void onClick(View view) {

		// The adapter only creates this listener when clickListener is non-null.
		adapter.clickListener.onImageClicked(position);
	}
}
