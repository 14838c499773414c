package com.lorvidex.confirmed.data.sockets.connection;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;
import java.security.SecureRandom;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

/**
 * Adapts the websocket client's callbacks (OkHttp's WebSocket, delivered on the main thread) into
 * SocketEventHandler calls; every callback is dropped while no handler is set.
 */
public class AutoBahnSocketConnector implements SocketConnector {

    /** Why a connection closed. */
    public enum CloseReason {
        NORMAL, CANNOT_CONNECT, CONNECTION_LOST
    }

    /** A connect that may not start (already connected, bad scheme). */
    private static class WebSocketException extends IOException {
        WebSocketException(String message) {
            super(message);
        }
    }

    // statics
    private final static String TAG = AutoBahnSocketConnector.class.getSimpleName();

    // objects
    private SocketEventHandler _socketEventHandler;
    private TrustManager _trustManager;

    // members
    private boolean _debug = false;
    private final Handler _mainHandler = new Handler(Looper.getMainLooper());
    private WebSocket _connection;
    private boolean _open;

    /**
     * ------------------------------------------------------------------------
     * CONSTRUCTORS
     * ------------------------------------------------------------------------
     */
    public AutoBahnSocketConnector() {
        // Starts without a trust manager, and connect does not set one, so setTrustManager must
        // run before connect for it to apply to this instance.
        _connection = null;
    }

    /**
     * ------------------------------------------------------------------------
     * CONNECTION EVENTS
     * ------------------------------------------------------------------------
     */

    /**
     * Called when a connection has been sucessfully initiated
     */
    public void onOpen() {
        if (_socketEventHandler != null) {
            _socketEventHandler.onOpen();
        }
    }

    /**
     * Called when NON-binary message has been received
     */
    public void onTextMessage(String message) {
        if (_socketEventHandler != null) {
            _socketEventHandler.onTextMessage(message);
        }
    }

    /**
     * Called when Connection closed
     */
    public void onClose(CloseReason closeReason, String message) {
        if (_socketEventHandler != null) {
            // A CANNOT_CONNECT close is reported as onFail; every other close reason is reported
            // as onClose.
            if (closeReason.equals(CloseReason.CANNOT_CONNECT)) {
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
            // refuse to connect while the socket is still open
            if (isConnected()) {
                throw new WebSocketException("already connected");
            }
            if (!"ws".equals(socketUri.getScheme()) && !"wss".equals(socketUri.getScheme())) {
                throw new WebSocketException("unsupported scheme for WebSockets URI");
            }
            if (_connection != null) {
                _connection.cancel();
            }
            // OkHttp takes the ws / wss URL as it is and upgrades the connection itself.
            _connection = buildClient().newWebSocket(new Request.Builder().url(uri).build(), new Listener());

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
            _connection.close(1000, null);
            _open = false;
        }
    }

    @Override
    public void forceDisconnect(boolean sendClose) {
        // notify the handler about the close before disconnecting
        if (sendClose) {
            // The handler hears onClose, reported as a NORMAL close, before any teardown starts.
            onClose(CloseReason.NORMAL, "");
        }

        // then forcely disconnect
        if (_connection != null) {
            _connection.cancel();
        }
        _open = false;

        // The old socket is dropped; the next connect builds a client with the current trust
        // manager, so connect can run again afterwards.
        _connection = null;
    }

    @Override
    public void sendMessage(String message) {
        // Without a message thread the text is dropped silently; otherwise it is queued on that
        // thread's handler, not sent inline.
        if (_connection != null) {
            _connection.send(message);
        }
    }

    @Override
    public boolean isConnected() {
        return _connection != null && _open;
    }

    @Override
    public void setSocketEventHandler(SocketEventHandler socketEventHandler) {
        _socketEventHandler = socketEventHandler;
    }

    @Override
    public void setTrustManager(TrustManager trustManager) {
        _trustManager = trustManager;
        // Applies to the connections made from now on.
    }

    private OkHttpClient buildClient() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        if (_trustManager instanceof X509TrustManager) {
            try {
                SSLContext context = SSLContext.getInstance("TLS");
                context.init(null, new TrustManager[]{_trustManager}, new SecureRandom());
                builder.sslSocketFactory(context.getSocketFactory(), (X509TrustManager) _trustManager);
            } catch (Exception e) {
                // the platform's default TLS setup stays
            }
        }
        return builder.build();
    }

    /** Passes the socket's events on, on the main thread, while this socket is the current one. */
    private class Listener extends WebSocketListener {
        @Override
        public void onOpen(final WebSocket webSocket, Response response) {
            _mainHandler.post(() -> {
                if (webSocket == _connection) {
                    _open = true;
                    AutoBahnSocketConnector.this.onOpen();
                }
            });
        }

        @Override
        public void onMessage(final WebSocket webSocket, final String text) {
            _mainHandler.post(() -> {
                if (webSocket == _connection) {
                    onTextMessage(text);
                }
            });
        }

        @Override
        public void onClosing(WebSocket webSocket, int code, String reason) {
            webSocket.close(1000, null);
        }

        @Override
        public void onClosed(final WebSocket webSocket, int code, final String reason) {
            _mainHandler.post(() -> {
                if (webSocket == _connection) {
                    _open = false;
                    onClose(CloseReason.NORMAL, reason);
                }
            });
        }

        @Override
        public void onFailure(final WebSocket webSocket, final Throwable t, Response response) {
            _mainHandler.post(() -> {
                if (webSocket == _connection) {
                    boolean wasOpen = _open;
                    _open = false;
                    onClose(wasOpen ? CloseReason.CONNECTION_LOST : CloseReason.CANNOT_CONNECT, String.valueOf(t.getMessage()));
                }
            });
        }
    }
}
