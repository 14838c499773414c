package com.lorvidex.confirmed.data.bus;

/**
 * Posted on the EventBus after the stored joined events changed.
 */
public class JoinedEventsChanged {
}
