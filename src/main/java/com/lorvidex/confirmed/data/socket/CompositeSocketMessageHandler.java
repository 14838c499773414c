/*
 * Offers each raw socket message to the registered handlers in the order they were added and stops
 * at the first one that claims it. Close notifications go to every handler.
 */
package com.lorvidex.confirmed.data.socket;

import java.util.ArrayList;
import java.util.List;

class CompositeSocketMessageHandler extends SocketMessageHandlerBase {
    private final List<SocketMessageHandlerBase> handlers = new ArrayList<>();

    public void addHandler(SocketMessageHandlerBase handler) {
        handlers.add(handler);
    }

    @Override
    public boolean handleMessage(Navigator connection, String message) {
        // The first match wins, so later handlers never see a message an earlier one handled. With
        // no handlers, the result is false.
        for (SocketMessageHandlerBase handler : handlers) {
            boolean handled = handler.handleMessage(connection, message);
            if (handled) return true;
        }

        return false;
    }

    @Override
    public void onClosed() {
        for (SocketMessageHandlerBase listener : handlers) {
            listener.onClosed();
        }
    }
}
