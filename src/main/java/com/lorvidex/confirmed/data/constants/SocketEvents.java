/*
 * Holds the string names for socket events. They cover the countdown and event opening and
 * closing, sync latency, client identification and claims, reservation results, pickup steps, and
 * the connection lifecycle. The class declares only public static final String constants, with no
 * state or methods, so callers read the names directly.
 */
package com.lorvidex.confirmed.data.constants;

public class SocketEvents {
    public final static String INITIALIZED = "SocketActions.init";
    public final static String COUNT_DOWN = "SocketActions.count_down";
    public final static String EVENT_OPENED = "SocketActions.event_opened";
    public final static String EVENT_CLOSED = "SocketActions.event_closed";
    /**
     * SYNC_OK is the only value here without the SocketActions. prefix, so any matching on that
     * prefix would not include it.
     */
    public final static String SYNC_OK = "sync.ok";
    public final static String SYNC_HIGH_LATENCY = "SocketActions.sync.highLatency";
    public final static String SYNC_MAX_LATENCY = "SocketActions.sync.maxLatency";

    public final static String CLIENT_IDENTIFIED = "SocketActions.client_identified";
    public final static String CLAIM_STATUS = "SocketActions.claim_status";
    public final static String CLAIM_RESPONSE = "SocketActions.claim_response";

    public final static String RESERVATION_RESULT = "SocketActions.reservation_result";
    public final static String RESERVATION_CONFIRM_RESULT = "SocketActions.reservation_confirm_result";

    public final static String PICKUP_START = "SocketActions.pickup_start";
    public final static String PICKUP_CONFIRMED = "SocketActions.pickup_confirmed";
    public final static String PICKUP_SUCCESS = "SocketActions.pickup_success";

    /**
     * Connection values share a SocketActions.connection. prefix, separate from the event open and
     * close names above.
     */
    public final static String CONNECTION_OPENED = "SocketActions.connection.opened";
    public final static String CONNECTION_FAILED = "SocketActions.connection.failed";
    public final static String CONNECTION_OPENING = "SocketActions.connection.opening";
    public final static String CONNECTION_CLOSED = "SocketActions.connection.closed";
}
