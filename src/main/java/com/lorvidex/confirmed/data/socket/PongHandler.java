/*
 * Claims a raw message only when it is exactly "pong", and does nothing else with it.
 */
package com.lorvidex.confirmed.data.socket;

class PongHandler extends SocketMessageHandlerBase {
    @Override
    public boolean handleMessage(Navigator navigator, String message) {
        return "pong".equals(message);
    }
}
