/*
 * A socket response whose data type is ClientIdentifyData.
 */
package com.lorvidex.confirmed.data.domain.socket.response;

public class ClientIdentifyResponse extends BaseSocketResponse<ClientIdentifyData> {}
