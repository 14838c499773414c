/*
 * Callback contract for the event details screen's button and row click actions.
 */
package com.lorvidex.confirmed.pages.event_details;

public interface EventDetailsListener {
	void onSelectSizeClick();
	void onLeaveEventClick();
	void onAddToCalendar();
	void onProductInfoClick();
	void onPickupLocationClick();
	void onZoneClick();
	void onHideRateAppClick();
}
