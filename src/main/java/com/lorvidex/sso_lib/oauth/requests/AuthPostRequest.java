/*
 * Builds a JSON POST on top of the shared model request and adds the access token, plus an
 * optional token type, as top-level fields of the generated body. The with* methods return this so
 * calls chain. The token setters are package-private, so only this package can attach a token.
 * generateJSON merges these fields into the model's JSON when the body is produced, and clone
 * gives a copy its own TokenModel.
 */
package com.lorvidex.sso_lib.oauth.requests;

import com.lorvidex.sso_lib.models.TokenModel;

import java.util.ArrayList;
import java.util.List;

import common.DefaultErrorParser;

import com.lorvidex.common.exception.SupernovaExceptionParser;
import com.lorvidex.common.http.SupernovaModelRequest;
import com.lorvidex.common.http.dev.Header;
import com.lorvidex.common.model.Model;

import org.json.JSONException;
import org.json.JSONObject;

/** 
 * {@link AuthPostRequest} is a {@link SupernovaModelRequest} version which allows to add fixed parameters (oauthToken, oauthTokenType), apart from the ones specified in the {@link Model}
 */

public final class AuthPostRequest extends SupernovaModelRequest {

    /**
     * Field names used when no explicit name was supplied.
     */
    public static final String OAUTH_TOKEN_DEFAULT_FIELD_NAME		= "oauthToken";
    public static final String OAUTH_TOKEN_TYPE_DEFAULT_FIELD_NAME	= "oauthTokenType";

    /**
     * tokenType and its field name only reach the body when a token is also set.
     */
    private TokenModel token;
    private String tokenJsonFieldName;
    private String tokenType;
    private String tokenTypeJsonFieldName;

    public AuthPostRequest(String url) {
        super(url);
    }

    public AuthPostRequest(String url, String tag) {
        super(url);
    }

    final AuthPostRequest withToken(TokenModel token) {
        return withToken(OAUTH_TOKEN_DEFAULT_FIELD_NAME, token);
    }

    /**
     * A null jsonFieldName is allowed; generateJSON then falls back to
     * OAUTH_TOKEN_DEFAULT_FIELD_NAME.
     */
    final AuthPostRequest withToken(String jsonFieldName, TokenModel token) {
        this.token = token;
        this.tokenJsonFieldName = jsonFieldName;
        return this;
    }

    final AuthPostRequest withTokenType(String jsonFieldName, String tokenType) {
        this.tokenTypeJsonFieldName = jsonFieldName;
        this.tokenType = tokenType;
        return this;
    }

    @Override
    public final AuthPostRequest withModel(Model jsonModel) {
        super.withModel(jsonModel);
        return this;
    }

    @Override
    public final AuthPostRequest withHeaders(List<Header> extraHeaders) {
        super.withHeaders(extraHeaders);
        return this;
    }

    /**
     * SCV error bodies carry a condition code; it becomes the exception's error code.
     */
    @Override
    public ArrayList<SupernovaExceptionParser> getErrorParser() {
        ArrayList<SupernovaExceptionParser> list = new ArrayList<SupernovaExceptionParser>();
        list.add(new DefaultErrorParser());
        return list;
    }

    @Override
    protected final JSONObject generateJSON() throws JSONException {
        // The model's fields are written first, so JSONObject.put overwrites any model field that
        // has the same name as the token fields. Example: withToken(t) plus
        // withTokenType("tokenType", "Bearer") adds "oauthToken": t's access token and
        // "tokenType": "Bearer".
        JSONObject jsonObject = super.generateJSON();
        if (token != null) {
            if (tokenJsonFieldName != null) {
                jsonObject.put(tokenJsonFieldName, token.getAccessToken());
            } else {
                jsonObject.put(OAUTH_TOKEN_DEFAULT_FIELD_NAME, token.getAccessToken());
            }
            // A token type without a token is never written, because this check sits inside the
            // token branch.
            if (tokenType != null) {
                if (tokenTypeJsonFieldName != null) {
                    jsonObject.put(tokenTypeJsonFieldName, tokenType);
                } else {
                    jsonObject.put(OAUTH_TOKEN_TYPE_DEFAULT_FIELD_NAME, tokenType);
                }
            }
        }
        return jsonObject;
    }

    @Override
    public final Object clone() {
        // The copy gets its own TokenModel clone, so changes to one request's token object do not
        // reach the other.
        final AuthPostRequest cloned = (AuthPostRequest)super.clone();
        if (token != null) {
            cloned.token = (TokenModel) token.clone();
            if (tokenType != null) {
                cloned.tokenType = tokenType;
                cloned.tokenTypeJsonFieldName = tokenTypeJsonFieldName;
            }
        }
        return cloned;
    }

}
