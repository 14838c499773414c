/*
 * A socket event message that carries a SocketEvent location and event pair.
 */
package com.lorvidex.confirmed.data.domain.socket.event;

import com.lorvidex.confirmed.data.domain.socket.SocketEvent;

public class ReleaseCountdownEventMessage extends BaseSocketEvent<SocketEvent> {}
