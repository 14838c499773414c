/*
 * Declares the SCV HTTP endpoints as a Retrofit interface, which ScvApiFactory.api() turns into a
 * working client. Each method maps one JSON POST: Gson serialises the request object as the body,
 * and the method returns an unexecuted Call that the caller runs with execute() or enqueue().
 * Paths that begin with a slash resolve from the host root, while the others are appended to the
 * base URL's path. The result therefore depends on how the factory's base URL is set. SCVAction
 * subclasses execute these calls synchronously on the calling thread.
 */
package com.lorvidex.connectcore.scv;

import com.lorvidex.connectcore.scv.request.CreateAccountRequest;
import com.lorvidex.connectcore.scv.request.CreateAccountSocialRequest;
import com.lorvidex.connectcore.scv.request.CreateLightAccountRequest;
import com.lorvidex.connectcore.scv.request.CreateSubscriptionRequest;
import com.lorvidex.connectcore.scv.request.EmailLookUpRequest;
import com.lorvidex.connectcore.scv.request.GenericLookUpRequest;
import com.lorvidex.connectcore.scv.request.HandleResetPasswordRequest;
import com.lorvidex.connectcore.scv.request.LookUpAccountRequest;
import com.lorvidex.connectcore.scv.request.LookUpMasterDataRequest;
import com.lorvidex.connectcore.scv.request.ResetPasswordRequest;
import com.lorvidex.connectcore.scv.request.UpdateAccountRequest;
import com.lorvidex.connectcore.scv.response.CreateAccountSCVResponse;
import com.lorvidex.connectcore.scv.response.CreateLightAccountResponse;
import com.lorvidex.connectcore.scv.response.CreateSocialAccountResponse;
import com.lorvidex.connectcore.scv.response.CreateSubscriptionResponse;
import com.lorvidex.connectcore.scv.response.EmailLookUpResponse;
import com.lorvidex.connectcore.scv.response.GenericLookUpResponse;
import com.lorvidex.connectcore.scv.response.HandleResetPasswordResponse;
import com.lorvidex.connectcore.scv.response.LookUpAccountResponse;
import com.lorvidex.connectcore.scv.response.LookUpMasterDataResponse;
import com.lorvidex.connectcore.scv.response.ResetPasswordResponse;
import com.lorvidex.connectcore.scv.response.UpdateAccountResponse;
import com.lorvidex.connectcore.token.Token;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface ScvApi {

    /**
     * Every method here fixes both JSON headers. A Call can be executed only once, so each retry
     * needs a fresh call to the interface method.
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST(value = "/scvRESTServices/account/createAccount")
    Call<CreateAccountSCVResponse> createAccount(@Body CreateAccountRequest request);

    /**
     * No string converter is registered, so the Token goes into the Authorization header through
     * its toString(). A null token leaves the header out entirely.
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST(value = "social/createAccountWithSocial")
    Call<CreateSocialAccountResponse> createAccountWithSocial(@Body CreateAccountSocialRequest request, @Header("Authorization") Token tokenAccessToken);

    /**
     * Shares the account/createSubscription path with createSubscription below. Only the request
     * and response types that Gson writes and reads differ.
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST(value = "account/createSubscription")
    Call<CreateLightAccountResponse> createLightAccount(@Body CreateLightAccountRequest createAccountSCVRequest);

    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST(value = "account/createSubscription")
    Call<CreateSubscriptionResponse> createSubscription(@Body CreateSubscriptionRequest request);

    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST(value = "account/emailLookUp")
    Call<EmailLookUpResponse> emailLookUp(@Body EmailLookUpRequest request);

    /**
     * The leading slash makes this path absolute from the host root instead of relative to the
     * base URL, as with createAccount.
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST(value = "/scvRESTServices/account/genericLookUp")
    Call<GenericLookUpResponse> genericLookup(@Body GenericLookUpRequest request);

    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST(value = "account/handleResetPassword")
    Call<HandleResetPasswordResponse> handleResetPassword(@Body HandleResetPasswordRequest request);

    /**
     * Skip-Fields names countryOfSite and clientId. These are the same two values that
     * ScvApiFactory hands to SCVInterceptor, which is the first interceptor on every client it
     * builds.
     */
    @Headers({"Content-Type: application/json", "Accept: application/json", "Skip-Fields: countryOfSite, clientId"})
    @POST(value = "account/lookUpAccount")
    Call<LookUpAccountResponse> lookUpAccount(@Body LookUpAccountRequest request, @Header("Authorization") Token tokenAccessToken);

    /**
     * Only countryOfSite is listed in Skip-Fields here, and no Authorization token is taken.
     */
    @Headers({"Content-Type: application/json", "Accept: application/json", "Skip-Fields: countryOfSite"})
    @POST(value = "masterdata/lookUpMasterData")
    Call<LookUpMasterDataResponse> lookUpMasterData(@Body LookUpMasterDataRequest request);

    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST(value = "account/resetPassword")
    Call<ResetPasswordResponse> resetPassword(@Body ResetPasswordRequest request);

    /**
     * Lists only clientId in Skip-Fields and, like lookUpAccount, carries the caller's Token as
     * the Authorization header.
     */
    @Headers({"Content-Type: application/json", "Accept: application/json", "Skip-Fields: clientId"})
    @POST(value = "account/updateAccount")
    Call<UpdateAccountResponse> updateAccount(@Body UpdateAccountRequest request, @Header("Authorization") Token tokenAccessToken);

}
