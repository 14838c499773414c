/*
 * Describes a password reset request, plus a factory that fills it from stored configuration.
 * buildFromEmail reads the connect_prefs preferences through ConnectConfiguration and resolves the
 * source id. It then formats the reset base URL with the device locale, fixes the expiry to
 * EXPIRY_TIME, and adds a communication language when one is configured. The accessors use fluent
 * names without get or set, and the setters return this.
 */
package com.lorvidex.connectcore.scv.request;

import android.content.Context;
import android.text.TextUtils;

import com.lorvidex.common.config.PreferencesConfigSource;
import com.lorvidex.connectcore.configuration.ConnectConfiguration;
import com.google.gson.annotations.SerializedName;

import java.util.Locale;

public class HandleResetPasswordRequest extends BaseRequest {

    protected static final String REQUEST_VERSION = "13.0";

    /**
     * Last fallback for the source id, used when neither the caller nor the configuration supplies
     * one.
     */
    private static final String DEFAULT_SOURCE = "1960";

    private static final String EXPIRY_TIME = "120";

    @SerializedName("email")
    private String email;

    @SerializedName("communicationLanguage")
    private String communicationLanguage;

    @SerializedName("expiryTime")
    private String expiryTime;

    @SerializedName("baseUrl")
    private String baseUrl;

    public HandleResetPasswordRequest(String sourceId, String email, String expiryTime, String baseUrl) {
        super(sourceId);

        this.email = email;
        this.expiryTime = expiryTime;
        this.baseUrl = baseUrl;
    }

    public HandleResetPasswordRequest email(String email) {
        this.email = email;
        return this;
    }

    public String email() {
        return this.email;
    }

    public HandleResetPasswordRequest communicationLanguage(String language) {
        this.communicationLanguage = language;
        return this;
    }

    public String communicationLanguage() {
        return this.communicationLanguage;
    }

    public HandleResetPasswordRequest expiryTime(String time) {
        this.expiryTime = time;
        return this;
    }

    public String expiryTime() {
        return this.expiryTime;
    }

    public HandleResetPasswordRequest baseUrl(String url) {
        this.baseUrl = url;
        return this;
    }

    public String baseUrl() {
        return this.baseUrl;
    }

    @Override
    protected String getWebServiceVersion() {
        return REQUEST_VERSION;
    }

    public static HandleResetPasswordRequest buildFromEmail(Context context, String email) {
        // Passes a null source id, so the id comes from the configuration or from DEFAULT_SOURCE.
        return HandleResetPasswordRequest.buildFromEmail(context, email, null);
    }

    public static HandleResetPasswordRequest buildFromEmail(Context context, String email, String sourceId) {
        ConnectConfiguration configuration = new ConnectConfiguration(new PreferencesConfigSource(context, "connect_prefs"));

        // TextUtils.isEmpty treats null and "" alike, so an empty id from either place falls
        // through to the next choice.
        if (TextUtils.isEmpty(sourceId)) {
            sourceId = configuration.getSourceId();

            if (TextUtils.isEmpty(sourceId)) {
                sourceId = DEFAULT_SOURCE;
            }
        }

        String url = configuration.getResetPasswordBaseUrl();
        // The configured value is used as a format template. For example, with a template ending
        // in /%s and a US English default locale, toString gives en_US, which fills the
        // placeholder. A template without a placeholder comes back unchanged, a specifier such as
        // %d throws IllegalFormatConversionException, and an empty or null template is passed on
        // as it is.
        if (!TextUtils.isEmpty(url)) {
            String deviceLocale = Locale.getDefault().toString();
            url = String.format(configuration.getResetPasswordBaseUrl(), deviceLocale);
        }

        HandleResetPasswordRequest request = new HandleResetPasswordRequest(sourceId, email, EXPIRY_TIME, url);

        String communicationLanguage = configuration.getResetPasswordCommunicationLanguage();
        // Left null when nothing is configured, so callers can still set it afterwards.
        if (!TextUtils.isEmpty(communicationLanguage)) {
            request.communicationLanguage(communicationLanguage);
        }

        return request;
    }
}
