/*
 * Channel through which an event is sold, stored as EventModel's channel.
 */
package com.lorvidex.confirmed.data.models;

public enum SalesChannel {
	RETAIL,
	ECOM,
	UNKNOWN
}
