/*
 * States of an event, declared from signup through claim and confirmation to closed.
 */
package com.lorvidex.confirmed.data.models;

public enum EventStatus {
	SIGNUP_OPEN,
	SIGNUP_CLOSED,
	SIGNUP_JOINED,
	CLAIM_COUNTDOWN,
	CLAIM_IN_PROGRESS,
	CLAIMED,
	CLAIMED_ALTERNATIVE_SIZE,
	CONFIRM_IN_PROGRESS,
	CONFIRMED,
	CLOSED
}
