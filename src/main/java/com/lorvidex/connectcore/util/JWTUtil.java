/*
 * Reads dot-separated JWT strings: it checks for exactly three segments, Base64url-decodes the
 * header or body segment, and parses it as a JSON object. It can also compare an expiry claim in
 * the body with the current time in seconds. getHeaders and getBody both go through openToken with
 * index 0 or 1, and isTokenExpired builds on getBody.
 */
package com.lorvidex.connectcore.util;

import android.util.Base64;

import com.lorvidex.common.util.Strings;

import org.json.JSONException;
import org.json.JSONObject;

public class JWTUtil {
    public static boolean isJWTTokenFormat(String token) {
        // split drops trailing empty strings, so "a.b." gives two parts and fails, while "a..c"
        // gives three and passes.
        return !Strings.isEmpty(token) && token.split("\\.").length == 3;
    }

    public static JSONObject getHeaders(String token) throws JWTException {
        return openToken(token, 0);
    }

    public static JSONObject getBody(String token) throws JWTException {
        return openToken(token, 1);
    }

    private static JSONObject openToken(String token, int part) throws JWTException {
        if (!isJWTTokenFormat(token)) {
            throw new JWTException("Not a JWT Token");
        }
        String encodedHeaders = token.split("\\.")[part];
        // Bytes are turned into text with the platform default charset, and a segment that is not
        // valid Base64 makes Base64.decode throw IllegalArgumentException, which is not caught
        // here.
        String decodedHeadersString = new String(Base64.decode(encodedHeaders, Base64.URL_SAFE));
        JSONObject decodedHeaders = null;
        try {
            decodedHeaders = new JSONObject(decodedHeadersString);
        } catch (JSONException e) {
            // Invalid JSON is only printed, so the method returns null rather than throwing.
            e.printStackTrace();
        }
        return decodedHeaders;
    }

    public static boolean isTokenExpired(String token, String expirationKey) throws JWTException {
        if (!isJWTTokenFormat(token)) {
            throw new JWTException("Not a JWT Token");
        }
        JSONObject bodyJson = JWTUtil.getBody(token);
        if (bodyJson != null && bodyJson.has(expirationKey)) {
            try {
                // Compared in whole seconds: with a claim of 1700000000 and 1700000000500 ms now,
                // 1700000000500/1000 = 1700000000, which is not less, so the token counts as not
                // expired.
                return bodyJson.getLong(expirationKey) < System.currentTimeMillis() / 1000;
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // Reached when the body is null, lacks the key, or getLong fails, so a missing claim is
        // reported as an exception rather than as false.
        throw new JWTException("Token does not contain " + expirationKey + "on it's body.");
    }
}
