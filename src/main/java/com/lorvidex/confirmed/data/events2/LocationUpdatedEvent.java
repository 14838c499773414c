/*
 * Data-free signal that LocationTracker posts on the default EventBus after a location change.
 */
package com.lorvidex.confirmed.data.events2;

public class LocationUpdatedEvent {
}
