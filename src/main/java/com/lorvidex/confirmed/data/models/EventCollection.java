/*
 * Pairs an EventFilter with a list of EventModel; both getters create and keep a new empty value
 * on first read when unset, so callers never get null.
 */
package com.lorvidex.confirmed.data.models;

import android.support.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

public class EventCollection {

	private EventFilter filter;
	private List<EventModel> events;

	public void setFilter(final EventFilter filter) { this.filter = filter; }

	public void setEvents(final List<EventModel> events) { this.events = events; }

	@NonNull
	public List<EventModel> getEvents() {
		if (events == null) {
			events = new ArrayList<>();
		}
		return events;
	}

	@NonNull
	public EventFilter getFilter() {
		if (filter == null) {
			filter = new EventFilter();
		}
		return filter;
	}
}
