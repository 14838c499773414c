/*
 * A claim reply wrapper whose inner response carries a plain string as its data.
 */
package com.lorvidex.confirmed.data.domain.socket.response;

import com.lorvidex.confirmed.data.domain.SocketMessageResponseMetadata;

public class ReservationClaimResponse extends SocketMessageResponseMetadata<BaseSocketResponse<String>> {}
