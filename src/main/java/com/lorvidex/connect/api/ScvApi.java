/*
 * Declares one POST call for each SCV account operation. Each call sends its request object as the
 * JSON body and returns a Retrofit Call typed to that operation's response. Every method fixes
 * JSON Content-Type and Accept headers. Nothing is sent until the caller executes or enqueues the
 * returned Call.
 */
package com.lorvidex.connect.api;

import com.lorvidex.connect.request.CreateAccountRequest;
import com.lorvidex.connect.request.CreateLightAccountRequest;
import com.lorvidex.connect.request.DeleteAccountRequest;
import com.lorvidex.connect.request.EmailLookUpRequest;
import com.lorvidex.connect.request.HandleResetPasswordRequest;
import com.lorvidex.connect.request.LookUpAccountRequest;
import com.lorvidex.connect.request.ResetPasswordRequest;
import com.lorvidex.connect.request.UpdateAccountRequest;
import com.lorvidex.connect.response.CreateAccountResponse;
import com.lorvidex.connect.response.DeleteAccountResponse;
import com.lorvidex.connectcore.scv.response.CreateLightAccountResponse;
import com.lorvidex.connectcore.scv.response.EmailLookUpResponse;
import com.lorvidex.connectcore.scv.response.HandleResetPasswordResponse;
import com.lorvidex.connectcore.scv.response.LookUpAccountResponse;
import com.lorvidex.connectcore.scv.response.ResetPasswordResponse;
import com.lorvidex.connectcore.scv.response.UpdateAccountResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

/**
 * Retrofit service for the SCV REST endpoints the connect actions call. The base URL is the host
 * root (ScvApiClient), so each path carries the scvRESTServices segment; the OAuth token travels
 * in the request body (oauthToken), not in a header.
 */
public interface ScvApi {

    /**
     * The response type of this call, like that of deleteAccount, comes from the connect.response
     * package; the other six calls use connectcore.scv.response types.
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("scvRESTServices/account/createAccount")
    Call<CreateAccountResponse> createAccount(@Body CreateAccountRequest request);

    /**
     * A light account is created through the createSubscription path; there is no
     * createLightAccount path.
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("scvRESTServices/account/createSubscription")
    Call<CreateLightAccountResponse> createLightAccount(@Body CreateLightAccountRequest request);

    /**
     * Answers with a DeleteAccountResponse.
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("scvRESTServices/account/deleteAccount")
    Call<DeleteAccountResponse> deleteAccount(@Body DeleteAccountRequest request);

    /**
     * Checks an email against the service; the answer is an EmailLookUpResponse.
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("scvRESTServices/account/emailLookUp")
    Call<EmailLookUpResponse> emailLookUp(@Body EmailLookUpRequest request);

    /**
     * A separate endpoint from resetPassword, with its own path, request type and response type.
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("scvRESTServices/account/handleResetPassword")
    Call<HandleResetPasswordResponse> handleResetPassword(@Body HandleResetPasswordRequest request);

    /**
     * Looks up the account described by the request body.
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("scvRESTServices/account/lookUpAccount")
    Call<LookUpAccountResponse> lookUpAccount(@Body LookUpAccountRequest request);

    /**
     * Starts a password reset; its answer type differs from handleResetPassword's.
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("scvRESTServices/account/resetPassword")
    Call<ResetPasswordResponse> resetPassword(@Body ResetPasswordRequest request);

    /**
     * Updates the account; the answer is an UpdateAccountResponse.
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("scvRESTServices/account/updateAccount")
    Call<UpdateAccountResponse> updateAccount(@Body UpdateAccountRequest request);
}
