/*
 * A socket event message whose payload type is ClaimUpdate.
 */
package com.lorvidex.confirmed.data.domain.socket.event;

public class ClaimUpdateEventMessage extends BaseSocketEvent<ClaimUpdate> {}
