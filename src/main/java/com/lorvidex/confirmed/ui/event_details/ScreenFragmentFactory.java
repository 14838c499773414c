/*
 * Turns a Screen choice into a new fragment whose arguments carry the event data. The countdown
 * screen gets FullscreenCountdownArgs built from the event id, location id, event type and joined
 * event. Every other screen gets an EventDetailsFragment with the args passed unchanged.
 */
package com.lorvidex.confirmed.ui.event_details;

import android.os.Bundle;

import com.lorvidex.confirmed.ui.BaseFragment;
import com.lorvidex.confirmed.ui.event_details.countdown.FullscreenCountdownArgs;
import com.lorvidex.confirmed.ui.event_details.countdown.FullscreenCountdownFragment;

class ScreenFragmentFactory {

	public BaseFragment createFragment(Screen nextScreen, EventDetailsActivityArgs args) {

		BaseFragment fragment;
		switch (nextScreen) {
			case FULLSCREEN_COUNTDOWN:
				fragment = new FullscreenCountdownFragment();
				Bundle newInstanceArguments = new Bundle();
				FullscreenCountdownArgs fragmentArgs = new FullscreenCountdownArgs(args.getEventId(), args.getLocationId(), args.getEventType(), args.getJoinedEvent());
				newInstanceArguments.putParcelable("FullscreenCountdown.args", fragmentArgs);
				fragment.setArguments(newInstanceArguments);
				break;
			case EVENT_DETAILS:
			// Any Screen value not listed falls back to event details.
			default:
				fragment = new EventDetailsFragment();
				Bundle newArguments = new Bundle();
				newArguments.putParcelable("EventDetails.args", args);
				fragment.setArguments(newArguments);
				break;
		}
		return fragment;

	}

}
