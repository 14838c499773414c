/*
 * A response-metadata wrapper around a ClientIdentifyResponse.
 */
package com.lorvidex.confirmed.data.domain.socket.response;

import com.lorvidex.confirmed.data.domain.SocketMessageResponseMetadata;

public class ClientIdentifyMessage extends SocketMessageResponseMetadata<ClientIdentifyResponse> {}
