package com.lorvidex.confirmed.data.sockets.connection;

import android.os.Message;

import de.tavendo.autobahn.WebSocketException;

import java.lang.ref.WeakReference;
import java.net.URI;
import java.net.URISyntaxException;

import javax.net.ssl.TrustManager;

import o.rg;
import o.rj;
import o.rk;
import o.rk$4;
import o.rk$5;
import o.rl;
import o.rm;
import o.rs;

/**
 * Adapts the callbacks it receives as rl into SocketEventHandler calls; every callback is dropped
 * while no handler is set.
 */
public class AutoBahnSocketConnector extends rl implements SocketConnector {

    // statics
    private final static String TAG = AutoBahnSocketConnector.class.getSimpleName();

    // objects
    private SocketEventHandler _socketEventHandler;
    private TrustManager _trustManager;

    // members
    private boolean _debug = false;
    private rk _connection;

    /**
     * ------------------------------------------------------------------------
     * CONSTRUCTORS
     * ------------------------------------------------------------------------
     */
    public AutoBahnSocketConnector() {
        // Starts without a trust manager, and connect does not set one, so setTrustManager must
        // run before connect for it to apply to this instance.
        _connection = new rk(null);
    }

    /**
     * ------------------------------------------------------------------------
     * CONNECTION EVENTS
     * ------------------------------------------------------------------------
     */

    /**
     * Called when a connection has been sucessfully initiated
     */
    @Override
    public void onOpen() {
        if (_socketEventHandler != null) {
            _socketEventHandler.onOpen();
        }
    }

    /**
     * Called when NON-binary message has been received
     */
    @Override
    public void onTextMessage(String message) {
        if (_socketEventHandler != null) {
            _socketEventHandler.onTextMessage(message);
        }
    }

    /**
     * Called when Connection closed
     */
    @Override
    public void onClose(rg.c.c_2 closeReason, String message) {
        if (_socketEventHandler != null) {
            // A CANNOT_CONNECT close is reported as onFail; every other close reason is reported
            // as onClose.
            if (closeReason.equals(rg.c.c_2.CANNOT_CONNECT)) {
                _socketEventHandler.onFail();
            } else {
                _socketEventHandler.onClose();
            }
        }
    }

    /**
     * ------------------------------------------------------------------------
     * PUBLICS
     * ------------------------------------------------------------------------
     */
    public void setDebug(boolean debug) {
        _debug = debug;
    }

    public boolean getDebug() {
        return _debug;
    }

    /**
     * ------------------------------------------------------------------------
     * SocketConnector IMPLEMENTATION
     * ------------------------------------------------------------------------
     */

    /**
     * Communication
     */
    @Override
    public void connect(String uri) {
        // Failures here are swallowed. An invalid URI, a second connect while open, or a scheme
        // other than ws or wss leaves the connection unstarted and raises no handler callback.
        try {
            URI socketUri = new URI(uri);
            rj options = new rj();
            // refuse to connect while the socket is still open
            if (_connection.d != null && _connection.d.isConnected() && !_connection.d.isClosed()) {
                throw new WebSocketException("already connected");
            }
            _connection.e = socketUri;
            if (!_connection.e.getScheme().equals("ws") && !_connection.e.getScheme().equals("wss")) {
                throw new WebSocketException("unsupported scheme for WebSockets URI");
            }
            _connection.h = null;
            // Only a weak reference to this connector is stored, so the connection does not keep
            // it reachable.
            _connection.g = new WeakReference<>(this);
            _connection.i = new rj(options);
            _connection.c();

        } catch (URISyntaxException e) {
            // invalid uri, the connection is not started

        } catch (WebSocketException e) {
            // already connected or unsupported scheme, the connection is not started
        }
    }

    @Override
    public void disconnect() {
        // Does nothing unless isConnected is true. The close request is queued as a Message on the
        // message thread's handler, not performed here, and f is cleared even when that thread has
        // already ended.
        if (isConnected()) {
            if (_connection.c_3 != null && _connection.c_3.isAlive()) {
                rs messageThread = _connection.c_3;
                rm.e closeRequest = new rm.e();
                Message handlerMessage = messageThread.g.obtainMessage();
                handlerMessage.obj = closeRequest;
                messageThread.g.sendMessage(handlerMessage);
            }
            _connection.f = false;
        }
    }

    @Override
    public void forceDisconnect(boolean sendClose) {
        // notify the handler about the close before disconnecting
        if (sendClose) {
            // The handler hears onClose, reported as a NORMAL close, before any teardown starts.
            onClose(rg.c.c_2.NORMAL, "");
        }

        // then forcely disconnect
        if (_connection != null) {
            if (_connection.a != null) {
                _connection.a.e_2 = true;
                _connection.a = null;
            }

            if (_connection.c_3 != null) {
                rs messageThread = _connection.c_3;
                rm.g quitRequest = new rm.g();
                Message handlerMessage = messageThread.g.obtainMessage();
                handlerMessage.obj = quitRequest;
                messageThread.g.sendMessage(handlerMessage);
                _connection.c_3 = null;
            }

            if (_connection.d != null) {
                if (_connection.b != null) {
                    _connection.b.d.post(new rk$4(_connection));
                }
                _connection.d = null;
            }

            if (_connection.b != null) {
                _connection.b.d.post(new rk$5(_connection));
            }
        }

        // The old instance is dropped for a fresh one carrying the current trust manager, so
        // connect can run again afterwards.
        _connection = new rk(_trustManager);
    }

    @Override
    public void sendMessage(String message) {
        // Without a message thread the text is dropped silently; otherwise it is queued on that
        // thread's handler, not sent inline.
        if (_connection.c_3 != null) {
            rs messageThread = _connection.c_3;
            rm.k textRequest = new rm.k(message);
            Message handlerMessage = messageThread.g.obtainMessage();
            handlerMessage.obj = textRequest;
            messageThread.g.sendMessage(handlerMessage);
        }
    }

    @Override
    public boolean isConnected() {
        if (_connection != null
                && _connection.d != null && _connection.d.isConnected() && !_connection.d.isClosed()) {
            return true;
        }

        return false;
    }

    @Override
    public void setSocketEventHandler(SocketEventHandler socketEventHandler) {
        _socketEventHandler = socketEventHandler;
    }

    @Override
    public void setTrustManager(TrustManager trustManager) {
        _trustManager = trustManager;
        // Applies to the current connection, and through _trustManager also to the one
        // forceDisconnect creates.
        _connection.j = trustManager;
    }
}
