/*
 * Draws the calendar row of the event timeline. Once a presenter is set, a tap on the row goes to
 * that presenter.
 */
package com.lorvidex.confirmed.ui.event_details;

import android.content.Context;

import com.lorvidex.confirmed.data.models.ClaimModel;
import com.lorvidex.confirmed.data.models.EventModel;
import com.gpshopper.adidas.R;

/**
 * Last timeline row: adds the pickup of the confirmed reservation to the calendar. It is offered
 * while the event's claim is not missed.
 */
class TimelineCalendarItem extends TimelineItem {

	private EventDetailsPresenter3 presenter;

	TimelineCalendarItem(EventModel event, Context context, boolean top, boolean bottom) {
		super(event, context, top, bottom);
		// Taps before setPresenter is called, or while the row is not active, do nothing.
		setOnClickListener(v -> {
			if (presenter != null && isActionable()) {
				presenter.addToCalendar();
			}
		});
	}

	void setPresenter(EventDetailsPresenter3 presenter) {
		this.presenter = presenter;
	}

	@Override protected UiState getUIState() {
		// Without a joined event there is no claim, so the row stays inactive. A claim in any
		// state other than MISSED makes it active.
		ClaimModel claim = event.hasJoinedEvent() ? event.getJoinedEvent().getClaim() : null;
		return claim != null && claim.getState() != ClaimModel.ClaimState.MISSED ? UiState.ACTIVE : UiState.INACTIVE;
	}

	@Override protected String getTitle() {
		return strings.getString(R.string.timeline_add_to_calendar);
	}

	@Override protected String getDescription() {
		return "";
	}

	@Override protected boolean isActionable() {
		return getUIState() == UiState.ACTIVE;
	}
}
