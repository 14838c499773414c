package com.lorvidex.confirmed.data.models;

/**
 * Paging state of an event list page: the offset the next page starts after and the count the
 * server reports.
 */
public class EventFilter {
	private int offset;
	private int count;

	public EventFilter() {
	}

	public EventFilter(final int offset, final int count) {
		this.offset = offset;
		this.count = count;
	}

	public int getOffset() {
		return offset;
	}

	public int getCount() {
		return count;
	}

	/**
	 * True while the server reports more events than the page that was loaded.
	 */
	public boolean hasMore(final int loaded) {
		return count > loaded;
	}
}
