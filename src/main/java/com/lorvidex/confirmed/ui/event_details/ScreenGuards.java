/*
 * Holds the Guard callback that decides whether a screen may be shown for the given event
 * arguments.
 */
package com.lorvidex.confirmed.ui.event_details;

class ScreenGuards {

	interface Guard {

		boolean allows(Screen screen, EventDetailsActivityArgs args);

	}

}
