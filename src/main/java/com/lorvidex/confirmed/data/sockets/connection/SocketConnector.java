/*
 * Declares a text-socket contract: callers connect by URI, send strings and disconnect, while a
 * registered SocketEventHandler receives open, message, close and fail callbacks.
 */
package com.lorvidex.confirmed.data.sockets.connection;

import com.lorvidex.confirmed.data.sockets.messages.SocketMessage;

import javax.net.ssl.TrustManager;

public interface SocketConnector {

    /**
     * AutoBahnSocketConnector starts only ws or wss URIs and silently ignores a malformed URI or a
     * call made while connected.
     */
    void connect(String uri);

    void disconnect();

    /**
     * Force disconnecting (close socket and stop thread without further care)
     */
    void forceDisconnect(boolean sendClose);

    void sendMessage(String message);

    boolean isConnected();

    void setSocketEventHandler(SocketConnector.SocketEventHandler socketEventHandler);

    void setTrustManager(TrustManager trustManager);

    interface SocketEventHandler {

        void onSocketMessage(SocketMessage message);
        void onTextMessage(String message);
        void onOpening();
        void onOpen();
        void onClose();
        /**
         * AutoBahnSocketConnector raises this when an attempt fails before opening; a drop after
         * opening arrives as onClose instead.
         */
        void onFail();

    }

}
