package com.lorvidex.confirmed.data.service;

import com.lorvidex.connectcore.Connect;

/**
 * {@code SessionStore} holds the session values and gives access to the {@code Connect} client.
 */
public interface SessionStore {

    /**
     * Set the validator id.
     */
    void setValidatorId(String validatorId);

    /**
     * @return the auth token.
     */
    String getAuthToken();

    /**
     * Set the country code.
     */
    void setCountryCode(String countryCode);

    /**
     * Set the legal entity.
     */
    void setLegalEntity(String legalEntity);

    /**
     * @return {@code Connect} which can be used to perform connect network requests.
     */
    Connect getConnect();
}
