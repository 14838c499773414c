package o;

/**
 * Names of the error broadcast the older API services send: ACTION_ERROR carries the failed
 * request's action under EXTRA_ACTION and the HTTP status under EXTRA_CODE.
 */
public final class Broadcast {

    public static final String ACTION_ERROR = "Broadcast.action_error";
    public static final String EXTRA_ACTION = "Broadcast.extra_action";
    public static final String EXTRA_CODE = "Broadcast.extra_code";
    /** Sent besides the error broadcast when a request failed while the device was offline. */
    public static final String NO_NETWORK = "Broadcast.no_network";

    private Broadcast() {
    }
}
