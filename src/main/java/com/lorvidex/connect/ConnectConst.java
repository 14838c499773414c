/*
 * Shared string constants: the Y and N flag values, a preferences name and three field key names.
 */
package com.lorvidex.connect;

public interface ConnectConst {

    String VALUE_Y = "Y";
    String VALUE_N = "N";

    String PREFERENCES_NAME = "connect_prefs";
    String FIELD_AUTH_TOKEN = "oauthToken";
    String FIELD_CLIENT_ID = "clientId";
    String FIELD_COUNTRY_OF_SITE = "countryOfSite";
}
