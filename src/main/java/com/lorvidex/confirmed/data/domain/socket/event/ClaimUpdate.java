/*
 * Payload of a claim-update event: the claim's uuid, a status string and a token, all read-only.
 */
package com.lorvidex.confirmed.data.domain.socket.event;

public class ClaimUpdate {

    private String uuid;
    private String status;
    private String token;

    public String getUuid() {
        return uuid;
    }

    public String getStatus() {
        return status;
    }

    public String getToken() {
        return token;
    }
}
