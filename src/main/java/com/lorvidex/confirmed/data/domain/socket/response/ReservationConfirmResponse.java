/*
 * A confirm reply wrapper whose inner response carries ReservationConfirmData, which holds a
 * reservation.
 */
package com.lorvidex.confirmed.data.domain.socket.response;

import com.lorvidex.confirmed.data.domain.SocketMessageResponseMetadata;
import com.lorvidex.confirmed.data.domain.socket.ReservationConfirmData;

public class ReservationConfirmResponse extends SocketMessageResponseMetadata<BaseSocketResponse<ReservationConfirmData>> {}
