package com.lorvidex.confirmed.data.sockets.connection;

import android.os.Handler;
import android.os.SystemClock;
import android.text.TextUtils;

import com.lorvidex.confirmed.data.sockets.SocketService;
import com.lorvidex.confirmed.data.sockets.messages.SocketMessage;
import com.lorvidex.confirmed.data.sockets.messages.events.InitEventMessage;
import com.lorvidex.confirmed.data.sockets.messages.vo.SocketTimingConfigVO;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Keeps ping and pong with the server through a SocketService: answers every ping, records the
 * last ten latencies, and reports latency state and the lowest-latency server time.
 */
public class SocketSyncHelper implements SocketConnector.SocketEventHandler {

    // constants
    private static final int RUNNING_TIMESTAMP_COUNT = 10;
    private static final long INITIAL_SOCKET_PING_TIMEOUT = 2000L;
    private static final long INITIAL_SOCKET_PING_MAX_TIMEOUT = 5000L;
    private static final String TAG = SocketSyncHelper.class.getSimpleName();

    // members
    private long _currentPingTimeout;
    private long _currentMaxTimeout;
    private boolean _hasServerTime;
    private int _currentRunningServerTimestampIndex;

    // objects
    private SocketService _service;
    private SocketTimingConfigVO _socketTimingConfigVO;
    /**
     * The no-argument Handler binds to the constructing thread's Looper, so this class must be
     * created on a Looper thread; both timeout runnables run there.
     */
    private Handler _pingTimeoutHandler = new Handler();
    private ServerTimeStamp _mostRecentServerTimestamp = new ServerTimeStamp();
    private ServerTimeStamp _lowestLatencyServerTimestamp = new ServerTimeStamp();
    private ServerTimeStamp _highestLatencyServerTimestamp = new ServerTimeStamp();
    private List<ServerTimeStamp> _runningServerTimestamps = new ArrayList<>();
    private SocketSyncEventHandler _socketSyncEventHandler;

    private Runnable _pingReceiveTimeoutRunnable = new Runnable() {
        @Override
        public void run() {
            onPingReceiveTimeout();
        }
    };
    private Runnable _pingReceiveMaxTimeoutRunnable = new Runnable() {
        @Override
        public void run() {
            onPingReceiveMaxTimeout();
        }
    };

    /**
     * ------------------------------------------------------------------------
     * CONSTRUCTORS
     * ------------------------------------------------------------------------
     */
    public SocketSyncHelper(SocketService service) {
        // init members
        _currentPingTimeout = INITIAL_SOCKET_PING_TIMEOUT;
        _currentMaxTimeout = INITIAL_SOCKET_PING_MAX_TIMEOUT;
        _service = service;
        _service.addSocketEventHandler(this);
        // add initial items into array
        for (int i = 0; i < RUNNING_TIMESTAMP_COUNT; i++) _runningServerTimestamps.add(new ServerTimeStamp());
    }


    /**
     * ------------------------------------------------------------------------
     * EVENTS
     * ------------------------------------------------------------------------
     */

    /**
     * Called when max timeout occurred
     */
    private void onPingReceiveMaxTimeout() {
        if (_socketSyncEventHandler != null) _socketSyncEventHandler.onLatencyMax();
    }

    /**
     * called when timeout occurs during waiting for ping
     */
    private void onPingReceiveTimeout() {
        // Runs after _currentPingTimeout with no message at all. It reports high latency as 0,
        // then arms the max timeout, so onLatencyMax follows only after a second silent wait, e.g.
        // 2000 + 5000 = 7000 ms with defaults.
        if (_socketSyncEventHandler != null) _socketSyncEventHandler.onLatencyHigh(0L);
        // handle additional timeout
        _pingTimeoutHandler.postDelayed(_pingReceiveMaxTimeoutRunnable, _socketTimingConfigVO == null ? INITIAL_SOCKET_PING_MAX_TIMEOUT : _socketTimingConfigVO.maxIdle);
    }

    /**
     * ------------------------------------------------------------------------
     * EVENT HANDLING
     * ------------------------------------------------------------------------
     */
    @Override
    public void onOpening() {
    }

    @Override
    public void onOpen() {
        // reset update times, but don't delete existing entries
        _hasServerTime = false;
        _mostRecentServerTimestamp.interval = 0;
        // MAX_VALUE makes the first full ping after open always become the lowest-latency
        // timestamp; zeroed ring entries pull the average down until ten pings have arrived.
        _lowestLatencyServerTimestamp.latency = Long.MAX_VALUE;
        _highestLatencyServerTimestamp.latency = 0;
        for (ServerTimeStamp timestamp : _runningServerTimestamps) timestamp.latency = 0;

        // after connection is open, wait for first server ping
        updatePingTimeout();
        // interval was just zeroed, so the first wait after open is always the 2000 ms default.
        startPingTimeout();
    }

    @Override
    public void onClose() {
        stopSync();
    }

    @Override
    public void onFail() {
        stopSync();
    }

    @Override
    public void onTextMessage(String message) {
        // ping is handled different than normal events! so check before it is dispatched into interested objects
        if (message.startsWith("p_")) {
            // The ping is parsed before the timer restarts below, so a new interval from this ping
            // already governs the next wait. Any message, ping or not, restarts the timeout.
            handlePing(message);
        }

        // reset ping timeout (everytime we receive any message)
        startPingTimeout();
    }

    /**
     * handle ping
     */
    private void handlePing(String pingData) {
        // read data from ping

        String[] array = pingData.split("_");

        /*
            Ping format:
            p_(client_id)_(server_time)_(server_local_time)_(round_trip_time)
            optionally followed by _(max_idle_time_sec)
         */

        if (array.length < 5 || array.length > 6) return;

        // separate vars
        long maxIdleTimeMs = 0;
        String clientId;
        long serverTime;
        long localServerTime;
        long latency;
        // split drops trailing empty fields, and a client id containing '_' shifts every later
        // field; any count other than 5 or 6 was ignored above with no pong sent.
        if (array.length == 5) {
            // normal case has 5 pieces of data
            clientId = array[1];
            // A non-numeric field throws NumberFormatException out of onTextMessage, before the
            // pong is sent and before the timeout restarts.
            serverTime = Long.parseLong(array[2]);
            localServerTime = Long.parseLong(array[3]);
            latency = Long.parseLong(array[4]);

        } else {
            // if we are greater than 5, we need to retrieve the max idle time too
            clientId = array[1];
            serverTime = Long.parseLong(array[2]);
            localServerTime = Long.parseLong(array[3]);
            latency = Long.parseLong(array[4]);
            // The sixth field is scaled to milliseconds, e.g. 30 becomes
            // 30000.
            maxIdleTimeMs = Long.parseLong(array[5]) * 1000L;
        }

        // The pong goes out before the zero check below, so even the first ping is answered.
        sendPong(clientId);

        // ignore first ping, that is not a full pong
        if (localServerTime == 0) return;


        // always take current (for updating overall timeout)
        ServerTimeStamp serverTimeStamp = _runningServerTimestamps.get(_currentRunningServerTimestampIndex);
        // The slot at the current index is overwritten in place. The index advances only at the
        // end, so a ping with zero local time touches no statistics.
        serverTimeStamp.latency = latency;
        serverTimeStamp.serverTimeMs = serverTime;
        serverTimeStamp.localTimeMs = localServerTime;
        serverTimeStamp.receivedTimeMs = SystemClock.elapsedRealtime();
        // receivedTimeMs uses the monotonic elapsedRealtime clock and receivedTimeClockMs the wall
        // clock, both taken at arrival.
        serverTimeStamp.receivedTimeClockMs = System.currentTimeMillis();
        serverTimeStamp.interval = maxIdleTimeMs;

        // copy into most recent
        serverTimeStamp.copyInto(_mostRecentServerTimestamp);


        // update timeout periods
        updatePingTimeout();

        // determine most on ping (lowest latency) and update lowest latency timestamp
        if (serverTimeStamp.latency < _lowestLatencyServerTimestamp.latency) {
            // need to set most accurate server timestamp
            serverTimeStamp.copyInto(_lowestLatencyServerTimestamp);
            // Server time counts as known only once a ping has set the lowest-latency timestamp;
            // listeners receive that shared instance, not a copy.
            if (!_hasServerTime) _hasServerTime = true;
            // inform listeners
            if(_socketSyncEventHandler != null) {
                _socketSyncEventHandler.onServerTimeSet(_lowestLatencyServerTimestamp);
            }
        }

        // determine must latent ping (higest latency) and update highest latency timestamp
        if (serverTimeStamp.latency > _highestLatencyServerTimestamp.latency) {
            // need to set most inaccurate server timestamp
            serverTimeStamp.copyInto(_highestLatencyServerTimestamp);
        }

        // inform listeners about latency state
        long maxLatencyMs = _socketTimingConfigVO == null ? INITIAL_SOCKET_PING_TIMEOUT : _socketTimingConfigVO.maxLatency;
        if(_socketSyncEventHandler != null) {
            // A latency equal to the limit counts as high. The limit is maxLatency, or 2000 ms
            // before an init message arrives.
            if(serverTimeStamp.latency < maxLatencyMs) {
                _socketSyncEventHandler.onLatencyOk(serverTimeStamp.latency);
            } else {
                _socketSyncEventHandler.onLatencyHigh(serverTimeStamp.latency);
            }
        }

        // increase current timestamp index and loop back to 0
        _currentRunningServerTimestampIndex = (_currentRunningServerTimestampIndex + 1) % RUNNING_TIMESTAMP_COUNT;

    }

    /**
     * send pong back, including the client id if it is not empty
     */
    private void sendPong(String clientId) {
        // we've received the ping, return the clientId with an elapsed time (to calculate round trip)
        String timers = TextUtils.isEmpty(clientId) ? "p_" + SystemClock.elapsedRealtime() : "p_" + clientId + "_" + SystemClock.elapsedRealtime();
        // send ping with elapsed time
        _service.sendMessage(timers);
    }

    /**
     * Start timing from the previous position again
     */
    private void startPingTimeout() {
        // stop timeout
        _pingTimeoutHandler.removeCallbacks(_pingReceiveTimeoutRunnable);
        // Both runnables are cancelled, so a pending max timeout cannot fire once any message has
        // arrived.
        _pingTimeoutHandler.removeCallbacks(_pingReceiveMaxTimeoutRunnable);
        // start new (minTimeout=_currentTimeout)
        _pingTimeoutHandler.postDelayed(_pingReceiveTimeoutRunnable, _currentPingTimeout);
    }

    /**
     * ------------------------------------------------------------------------
     * SocketConnector.SocketEventHandler IMPLEMENTATION
     * ------------------------------------------------------------------------
     */
    @Override
    public void onSocketMessage(SocketMessage message) {
        if (message instanceof InitEventMessage) onInitMessage((InitEventMessage) message);
    }


    /**
     * ------------------------------------------------------------------------
     * INIT MESSAGE HANDLING
     * ------------------------------------------------------------------------
     */

    /**
     * Handle initialization message, which provides us with socket heartbeat configuration values
     */
    private void onInitMessage(InitEventMessage initEventMessage) {
        // Changes _currentPingTimeout only; the timer already running keeps its old delay until
        // the next message restarts it.
        _socketTimingConfigVO = initEventMessage.initVO.socketTimingConfigVO;
        // update timings
        updatePingTimeout();
    }

    /**
     * update ping timout
     */
    private void updatePingTimeout() {
        if (_socketTimingConfigVO != null && _mostRecentServerTimestamp.interval != 0) {
            // e.g. a 30000 ms ping interval plus a maxLatency of 2000 gives 32000 ms; without
            // config or interval the 2000 ms default applies.
            _currentPingTimeout = _mostRecentServerTimestamp.interval + _socketTimingConfigVO.maxLatency;
        } else {
            _currentPingTimeout = INITIAL_SOCKET_PING_TIMEOUT;
        }
    }


    /**
     * ------------------------------------------------------------------------
     * INTERFACE FUNCTIONS
     * ------------------------------------------------------------------------
     */

    public interface SocketSyncEventHandler {
        void onLatencyHigh(long value);
        void onLatencyMax();
        void onLatencyOk(long value);
        void onServerTimeSet(ServerTimeStamp serverTimeStamp);
    }


    /**
     * ------------------------------------------------------------------------
     * PUBLICS
     * ------------------------------------------------------------------------
     */

    public boolean hasServerTime() {
        return _hasServerTime;
    }

    /**
     * The ring is filled with ten entries in the constructor, so this divides by ten, never zero;
     * e.g. three pings of 100 ms after an open average 30.
     */
    public long getAverageLatency() {
        long average = 0;
        for (ServerTimeStamp timestamp : _runningServerTimestamps) average += timestamp.latency;
        // return average / running latencies
        return average / _runningServerTimestamps.size();
    }

    public long getMinLatency() {
        return _lowestLatencyServerTimestamp.latency;
    }

    public long getMaxLatency() {
        return _highestLatencyServerTimestamp.latency;
    }

    public long getCurrentLatency() {
        return _mostRecentServerTimestamp.latency;
    }

    public ServerTimeStamp getServerTimestamp() {
        // Returns the live lowest-latency instance, which later pings overwrite in place.
        return _lowestLatencyServerTimestamp;
    }

    public void stopSync() {
        // set socket timing config to null, that it will be received on reconnect
        _socketTimingConfigVO = null;
        // Clearing both callbacks stops onLatencyHigh and onLatencyMax after a close or failure;
        // until the next init message, timeouts use the 2000 and 5000 ms defaults.
        _pingTimeoutHandler.removeCallbacks(_pingReceiveTimeoutRunnable);
        _pingTimeoutHandler.removeCallbacks(_pingReceiveMaxTimeoutRunnable);
    }

    public void destroy() {
        _service.removeActionHandler(this);
    }


    /**
     * ------------------------------------------------------------------------
     * GETTER / SETTER
     * ------------------------------------------------------------------------
     */
    public void setSocketSyncEventHandler(SocketSyncEventHandler socketSyncEventHandler) {
        _socketSyncEventHandler = socketSyncEventHandler;
    }


    public class ServerTimeStamp {
        public long serverTimeMs;
        public long localTimeMs;
        public long latency;
        public long interval;
        public long receivedTimeMs;
        public long receivedTimeClockMs;

        @Override
        public String toString() {
            return "ServerTimeStamp{" +
                    "latency=" + latency +
                    ", serverTimeMs=" + new Date(serverTimeMs) +
                    ", localTimeMs=" + localTimeMs +
                    ", receivedTimeMs=" + receivedTimeMs +
                    ", receivedTimeClockMs=" + new Date(receivedTimeClockMs) +
                    ", interval=" + interval +
                    '}';
        }

        /**
         * Copies every field, so a target reused across pings always fully matches the source.
         */
        public void copyInto(ServerTimeStamp copy) {
            copy.latency = latency;
            copy.serverTimeMs = serverTimeMs;
            copy.localTimeMs = localTimeMs;
            copy.receivedTimeMs = receivedTimeMs;
            copy.receivedTimeClockMs = receivedTimeClockMs;
            copy.interval = interval;
        }
    }
}
