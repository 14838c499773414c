/*
 * Retrofit definition of the form-encoded token endpoints, relative to the base URL set by the
 * factories: password login, refresh-token exchange and token revocation. The overloads differ
 * only by extra form fields, and Retrofit leaves out any @Field whose argument is null.
 */
package com.lorvidex.connectcore.pingfederate;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface OpenAuthApi {

    @FormUrlEncoded
    @POST("token.oauth2")
    Call<Tokens> login(@Field("client_id") String clientId,
                       @Field("username") String username,
                       @Field("password") String password,
                       @Field("grant_type") String grantType,
                       @Field("validator_id") String validatorId,
                       @Field("access_token_manager_id") String accessTokenManagerId,
                       @Field("scope") String scope);

    /**
     * The same request as the login above, plus a pfadapterid field.
     */
    @FormUrlEncoded
    @POST("token.oauth2")
    Call<Tokens> login(@Field("client_id") String clientId,
                       @Field("username") String username,
                       @Field("password") String password,
                       @Field("grant_type") String grantType,
                       @Field("validator_id") String validatorId,
                       @Field("access_token_manager_id") String accessTokenManagerId,
                       @Field("scope") String scope,
                       @Field("pfadapterid") String pfAdapterId);

    @FormUrlEncoded
    @POST("token.oauth2")
    Call<Tokens> refreshToken(@Field("client_id") String clientId,
                              @Field("refresh_token") String refreshToken,
                              @Field("grant_type") String grantType);

    /**
     * Refresh variant that also names the access token manager.
     */
    @FormUrlEncoded
    @POST("token.oauth2")
    Call<Tokens> refreshToken(@Field("client_id") String clientId,
                              @Field("refresh_token") String refreshToken,
                              @Field("access_token_manager_id") String accessTokenManagerId,
                              @Field("grant_type") String grantType);

    /**
     * Returns no body; success can be read only from the HTTP status.
     */
    @FormUrlEncoded
    @POST("revoke_token.oauth2")
    Call<Void> revokeAccessToken(@Field("client_id") String clientId,
                                 @Field("token") String accessToken);
    /**
     * Value to pass as grantType to refreshToken.
     */
    String GRANT_TYPE_REFRESH_TOKEN = "refresh_token";

}
