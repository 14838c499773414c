/*
 * Raw-text handler contract: return true to consume a message; overriding onClosed is optional.
 */
package com.lorvidex.confirmed.data.socket;

abstract class SocketMessageHandlerBase {
    public void onClosed() { }

    public abstract boolean handleMessage(Navigator connection, String message);
}
