/*
 * Lists three validation outcomes: VALID, INVALID and a separate INVALID_COUNTDOWN.
 */
package com.lorvidex.confirmed.ui.event_details;

enum ValidationState {
	VALID,
	INVALID,
	INVALID_COUNTDOWN
}
