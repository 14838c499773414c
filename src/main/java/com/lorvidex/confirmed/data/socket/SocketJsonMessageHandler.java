/*
 * Parses each raw socket message into SocketMessageMetadata with the injected Gson. The metadata
 * and the raw text are then offered to listeners in registration order until one claims the
 * message. Close notifications reach every listener.
 */
package com.lorvidex.confirmed.data.socket;

import com.lorvidex.confirmed.AdidasApplication;
import com.lorvidex.confirmed.Logger;
import com.lorvidex.confirmed.data.domain.SocketMessageMetadata;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class SocketJsonMessageHandler extends SocketMessageHandlerBase {
    private final List<SocketMessageHandler> listeners = new ArrayList<>();
    /**
     * Package-private so member injection can assign it from the constructor. handleMessage
     * depends on it being set.
     */
    Gson gson;

    public void addListener(SocketMessageHandler handler) {
        listeners.add(handler);
    }

    @Override
    public boolean handleMessage(Navigator connection, String message) {
        // Any failure, whether from JSON parsing or from a listener, is logged and reported as
        // unhandled. It is not passed back to the socket layer.
        try {
            Logger.logDebug("onMessage: " + message);
            SocketMessageMetadata messageMetadata = gson.fromJson(message, SocketMessageMetadata.class);
            for (SocketMessageHandler handler : listeners) {
                boolean handled = handler.handleMessage(gson, messageMetadata, message);
                if (handled) return true;
            }
        } catch (Throwable throwable) {
            Logger.logError("SocketJsonMessageHandler", throwable);
        }

        return false;
    }

    @Override
    public void onClosed() {
        for (SocketMessageHandler listener : listeners) {
            listener.onClosed();
        }
    }

    SocketJsonMessageHandler() {
        AdidasApplication.getInstance().getAppComponent().inject(this);
    }


}
