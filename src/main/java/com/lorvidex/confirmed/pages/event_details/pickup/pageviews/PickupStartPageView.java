/*
 * A pickup step page view that switches to the light colour mode after the base setup has run.
 * Each time the bottom sheet changes state, it logs the "Pick up Info QR Code 1" tracking event
 * with the selected event's name.
 */
package com.lorvidex.confirmed.pages.event_details.pickup.pageviews;

import android.os.Bundle;
import android.view.View;

import com.lorvidex.confirmed.AdidasApplication;
import com.lorvidex.confirmed.data.constants.ColorMode;
import com.lorvidex.confirmed.ui.paging.Page;
import com.lorvidex.confirmed.utils.TrackingUtils;

import o.HostActivity;

public class PickupStartPageView extends PickupBasePageView {

	private static final String TAG = PickupStartPageView.class.getSimpleName();

	//================================================================================
	// Overridden Methods
	//================================================================================

	@Override
	public void create(HostActivity activity, Page page, View view, Bundle savedInstanceState) {
		super.create(activity, page, view, savedInstanceState);

		// Applied after the base create, so it is the mode the view ends up with.
		setColorMode(ColorMode.LIGHT);
	}

	@Override
	protected void onBottomSheetStateChange() {
		// The selected event is read afresh on each state change rather than cached.
		TrackingUtils.trackEvent("Pick up Info QR Code 1", "Launch Event Name",
				AdidasApplication.getEventModel().getSelectedEvent().name);
	}
}
