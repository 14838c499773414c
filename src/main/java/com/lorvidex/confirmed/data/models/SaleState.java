/*
 * Maps state strings to constants; fromValue compares case-sensitively and returns UNDEFINED for
 * null or unknown text, so "Open" gives UNDEFINED.
 */
package com.lorvidex.confirmed.data.models;

public enum SaleState {
	UNDEFINED("undefined"),
	UPCOMING("upcoming"),
	COUNT_DOWN("countdown"),
	OPEN("open"),
	CLOSED("closed");

	private final String value;

	SaleState(final String value) { this.value = value; }

	public String getValue() {
		return value;
	}

	public static SaleState fromValue(final String value) {
		final SaleState fallback = UNDEFINED;
		for (final SaleState state : values()) {
			if (state.value.equals(value)) {
				return state;
			}
		}
		return fallback;
	}
}
