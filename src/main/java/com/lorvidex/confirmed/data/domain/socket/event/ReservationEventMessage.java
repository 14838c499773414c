/*
 * A socket event message that carries a ReservationClaimData payload.
 */
package com.lorvidex.confirmed.data.domain.socket.event;

import com.lorvidex.confirmed.data.domain.socket.response.ReservationClaimData;

public class ReservationEventMessage extends BaseSocketEvent<ReservationClaimData> {}
