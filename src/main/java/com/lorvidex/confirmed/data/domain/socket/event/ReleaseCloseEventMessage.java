/*
 * A socket event message whose payload type is CloseLocation.
 */
package com.lorvidex.confirmed.data.domain.socket.event;

public class ReleaseCloseEventMessage extends BaseSocketEvent<CloseLocation> {}
