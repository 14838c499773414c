package com.lorvidex.sso_lib.utils;

import android.net.Uri;

import com.lorvidex.sso_lib.exceptions.UriErrorException;

/**
 * Parses the {@link Uri} retrieved from the OAuth server
 */
public class OAuthUriParser {
    /**
     * Retrieves the code or throws an exception
     *
     * @param uri the Uri returned by the OAuth server
     * @return the code present as a query parameter, or an empty string if the uri is null
     * @throws UriErrorException if the uri contains an error query parameter or no code
     */
    public String parse(Uri uri) throws UriErrorException {
        if (uri == null) return "";

        // The error check comes first, so a URI carrying both error and code throws.
        if (uri.getQueryParameter("error") != null) {
            String errorDescription = uri.getQueryParameter("error_description");
            // A missing description is concatenated as "null".
            throw new UriErrorException("Error: " + errorDescription);
        }

        String code = uri.getQueryParameter("code");
        if (code == null) {
            throw new UriErrorException("Error: No code parameter present");
        }

        return code;
    }
}
