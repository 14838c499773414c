/*
 * Builds the URL a WebView loads to start a single sign-on login with a password. Environment,
 * site country, base URL and access token manager id are read from the "connect_prefs"
 * configuration. The host's domain suffix follows the site country, and the query is filled by
 * String.format.
 */
package com.lorvidex.connectcore.mobile2web;

import android.content.Context;
import android.util.Log;

import com.lorvidex.common.config.PreferencesConfigSource;
import com.lorvidex.common.environment.Environment;
import com.lorvidex.connectcore.configuration.ConnectConfiguration;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;

public class M2WLoginHelper {
    private static final String TAG = M2WLoginHelper.class.getSimpleName();

    private static final String ENCODING = "UTF-8";
    private static final String M2W_VALIDATOR_ID = "mobile2web";
    /**
     * Format template: "%%" yields a literal "%", so "%%3A" stays an encoded colon after
     * formatting. %1$s to %4$s take the target resource, username, password and validator id, in
     * that order.
     */
    private static final String URL_PAYLOAD = "/idp/startSSO.ping?" +
            "PartnerSpId=sp%%3Ademandware&" +
            "TargetResource=%1$s&" +
            "IdpAdapterId=adidasIdP10&" +
            "username=%2$s&" +
            "password=%3$s&" +
            "validator_id=%4$s";

    /**
     * Lookup from site country code to domain suffix; filled once in the static block and only
     * read afterwards.
     */
    private static final HashMap<String, String> countryAndDomainMapping = new HashMap<>();

    static {
        countryAndDomainMapping.put("US", ".com");
        countryAndDomainMapping.put("RU", ".ru");
        countryAndDomainMapping.put("ES", ".es");
        countryAndDomainMapping.put("GB", ".co.uk");
        countryAndDomainMapping.put("DE", ".com");
    }

    /**
     * Get the webview login URL
     *
     * @param context  Context
     * @param password login password
     * @return urlpayload for the webView to load
     */
    public static String getLoginUrl(Context context, String password) {
        ConnectConfiguration connectConfiguration = new ConnectConfiguration(new PreferencesConfigSource(context, "connect_prefs"));
        final Environment environment = connectConfiguration.getEnvironment(Environment.PRODUCTION);
        final String countryCode = connectConfiguration.getCountryOfSiteOrEmptyString();
        String accessTokenManagerId = connectConfiguration.getAccessTokenManagerId("ref");

        // A stored or fallback value of "ref" is replaced by "default" before it fills the
        // username slot.
        if (accessTokenManagerId != null && accessTokenManagerId.equals("ref")) {
            accessTokenManagerId = "default";
        }

        final String baseUrl = getBaseUrl(environment, countryCode);
        String url = null;

        try {
            // The base URL and password are URL-encoded, but the access token manager id is
            // inserted as is. Every Java platform must support UTF-8, so the catch branch, which
            // logs and returns null, is not expected to run.
            url = String.format(baseUrl, URLEncoder.encode(connectConfiguration.getBaseUrl(), ENCODING), accessTokenManagerId, URLEncoder.encode(password, ENCODING), M2W_VALIDATOR_ID);
        } catch (UnsupportedEncodingException e) {
            Log.e(TAG, e.getMessage());
        }

        return url;
    }

    /**
     * Example: STAGING with country "GB" gives the staging host, then ".co.uk", then the payload
     * template.
     */
    private static String getBaseUrl(Environment environment, String country) {
        final String baseUrl;

        String domain = getDomainAccordingToCountry(country);

        // All environments use the staging host.
        switch (environment) {
            case DEV:
            case STAGING:
            default:
            case DEVTEST:
            case PRODUCTION:
                baseUrl = "https://stg.cp.example" + domain + URL_PAYLOAD;
                break;
        }

        return baseUrl;
    }

    private static final String getDomainAccordingToCountry(String country) {
        // A null or unlisted country, including the empty string returned for an unset site
        // country, yields ".com".
        final String domain = countryAndDomainMapping.get(country);
        return domain != null ? domain : ".com";
    }

}
