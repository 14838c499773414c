/*
 * Declares the HTTP endpoints the app calls as a Retrofit service interface, which RestApiFactory
 * turns into a working implementation whose base URL is built from stored values. Each method
 * returns an unexecuted Call that the caller runs with execute or enqueue. A plain Call may run
 * only once, and ReusableCall works around this by cloning. Authenticated methods take the token
 * and SCV values as per-call header parameters, so the caller supplies them on every request. JSON
 * replies mostly arrive in a BaseResponse or Response envelope, while the @Url methods fetch
 * absolute addresses and return raw text, bytes or a Gson-parsed object.
 */
package com.lorvidex.confirmed.data.retrofit;

import com.lorvidex.confirmed.data.domain.AddressesRulesData;
import com.lorvidex.confirmed.data.domain.AppInit;
import com.lorvidex.confirmed.data.domain.AppInstall;
import com.lorvidex.confirmed.data.domain.AuthenticateUser;
import com.lorvidex.confirmed.data.domain.AuthenticateUserResponse;
import com.lorvidex.confirmed.data.domain.BaseResponse;
import com.lorvidex.confirmed.data.domain.Claim;
import com.lorvidex.confirmed.data.domain.ContentInfo;
import com.lorvidex.confirmed.data.domain.Country;
import com.lorvidex.confirmed.data.domain.JoinedEvent;
import com.lorvidex.confirmed.data.domain.JoinedEventRequest;
import com.lorvidex.confirmed.data.domain.PhoneNumber;
import com.lorvidex.confirmed.data.domain.PhoneNumberRequest;
import com.lorvidex.confirmed.data.domain.RegisterPushTokenRequest;
import com.lorvidex.confirmed.data.domain.ReleaseEvent;
import com.lorvidex.confirmed.data.domain.ReleaseEventsResponse;
import com.lorvidex.confirmed.data.domain.Response;
import com.lorvidex.confirmed.data.models.ZoneSocketServers;
import com.lorvidex.confirmed.data.domain.UserInboxMessage;
import com.lorvidex.confirmed.data.domain.Verify;
import com.lorvidex.confirmed.data.domain.VerifyCode;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * {@code RestApi} encapsulates all RESTful operations required by app to perform all server-side
 * operations. Here, all operations are defined with their respective HTTP method and endpoint
 * details.
 */
public interface RestApi {

    /**
     * The path has no leading slash, so Retrofit resolves it against the base URL's path (root
     * plus apiBasePath) rather than the host root; the same holds for every relative path here.
     */
    @GET("v3/app/init")
    Call<BaseResponse<AppInit>> getAppInit();

    //================================ Account related methods ==================================//

    @POST("v3/users")
    Call<Response<AuthenticateUserResponse>> register(@Body AuthenticateUser user);

    /**
     * Takes the same body type as register, but uses the v3.1 path and a BaseResponse envelope
     * instead of Response, so callers unwrap the two replies differently.
     */
    @POST("v3.1/users/login")
    Call<BaseResponse<AuthenticateUserResponse>> login(@Body AuthenticateUser user);

    /**
     * Sends both auth headers; Retrofit omits a header whose argument is null instead of sending
     * it empty.
     */
    @GET("v3.1/me")
    Call<BaseResponse<AuthenticateUserResponse>> getUser(
        @Header("X-Authorization") String authToken, @Header("X-Authorization-SCV") String authSCV);

    /**
     * The reply data is typed as Object, so Gson parses whatever comes back without a fixed shape.
     */
    @PUT("v3/me/device")
    Call<BaseResponse<Object>> registerPushToken(
        @Header("X-Authorization") String authToken, @Header("X-Authorization-SCV") String authSCV,
        @Body RegisterPushTokenRequest body);

    @POST("v3/me/logout")
    Call<Response<Object>> logout(
        @Header("X-Authorization") String authToken, @Header("X-Authorization-SCV") String authSCV);

    //================================= Inbox related methods ===================================//

    @GET("v3/me/inbox")
    Call<Response<UserInboxMessage[]>> getInbox(
        @Header("X-Authorization") String authToken, @Header("X-Authorization-SCV") String authSCV,
        @Query("limit") int limit);

    //================================ Events related methods ===================================//

    @GET("v3.1/{locale}/release-events")
    Call<ReleaseEventsResponse> getEvents(
        @Path("locale") String locale, @Query("country") String country, @Query("limit") Integer limit,
        @Query("after") Integer eventid, @Query("type") String type,
        @Query("client_type") String clientType);

    /**
     * Path parameters bind by name, so eventId coming before locale in the signature is harmless.
     * locationId is a primitive and is always sent, e.g. 0 yields location_id=0, whereas getEvents
     * uses Integer so that null drops the query.
     */
    @GET("v3.1/{locale}/release-events/{eventId}")
    Call<Response<ReleaseEvent>> getEventDetails(
        @Path("eventId") int eventId, @Path("locale") String locale, @Query("country") String country,
        @Query("location_id") int locationId);

    /**
     * Requires both the locale path segment and a JSON JoinedEventRequest body; the event id goes
     * in the path.
     */
    @POST("v3.1/{locale}/release-events/{eventId}/join")
    Call<Response<JoinedEvent>> joinEvent(
        @Header("X-Authorization") String authToken, @Header("X-Authorization-SCV") String authSCV,
        @Path("locale") String locale, @Path("eventId") int eventId,
        @Body JoinedEventRequest request);

    /**
     * Unlike joinEvent, this path has no locale segment and sits under v3, not v3.1.
     */
    @POST("v3/release-events/{eventId}/leave")
    Call<Response<Object>> leaveEvent(
        @Header("X-Authorization") String authToken, @Header("X-Authorization-SCV") String authSCV,
        @Path("eventId") int eventId);

    //================================== Files related methods ==================================//

    @GET
    @Headers("Accept: application/xml")
    Call<String> getContentFile(@Url String url);

    @GET
    @Headers("Accept: application/octet-stream")
    Call<ResponseBody> getCountryCopyFile(@Url String url);

    /**
     * Follows the same raw-bytes pattern as getCountryCopyFile, and the caller closes the
     * ResponseBody after reading.
     */
    @GET
    @Headers("Accept: application/octet-stream")
    Call<ResponseBody> getCaptchaImage(@Url String url);

    //=================================== Content methods =======================================//

    @GET("v3/{locale}/content")
    Call<BaseResponse<ContentInfo>> getContentInfo(@Path(value = "locale") String locale);

    //=================================== Claims methods ========================================//

    @GET("v3/{locale}/claims/{uuid}")
    Call<Response<Claim>> getClaim(
        @Header("X-Authorization") String authorization, @Path("uuid") String uuid,
        @Path("locale") String locale, @Query("country") String country);

    /**
     * Sends both auth headers, whereas getClaim sends only X-Authorization, and it has no request
     * body.
     */
    @POST("v3/{locale}/claims/{uuid}/pickup")
    Call<Response<Claim>> startPickup(
        @Header("X-Authorization") String authToken, @Header("X-Authorization-SCV") String authSCV,
        @Path("locale") String locale, @Path("uuid") String uuid);

    //======================================= Country API =======================================//

    @GET("v3.1/{locale}/countries")
    Call<BaseResponse<Country[]>> getCountries(@Path(value = "locale") String locale);

    /**
     * Retrofit URL-encodes path values, so reserved characters in the code are escaped rather than
     * altering the path.
     */
    @GET("v3.1/{locale}/countries/{country}")
    Call<BaseResponse<Country>> getCountry(
        @Path(value = "locale") String locale, @Path(value = "country") String code);

    /**
     * Needs no locale and no auth headers.
     */
    @GET("v3/addresses/rules/{country}")
    Call<BaseResponse<AddressesRulesData>> getAddressesRules(@Path(value = "country") String country);

    /**
     * The scalars converter is registered first but handles only strings and primitives, so
     * ZoneSocketServers is parsed by the Gson converter.
     */
    @GET
    Call<ZoneSocketServers> socketServers(@Url String url);

    @POST("v3/users/validate/phonenumber")
    Call<Response<PhoneNumber>> validatePhoneNumber(
        @Header("X-Authorization") String authToken, @Header("X-Authorization-SCV") String authSCV,
        @Body PhoneNumberRequest request);

    /**
     * Reuses the PhoneNumberRequest body type from validatePhoneNumber but targets a user id in
     * the path.
     */
    @POST("v3/users/{userId}/verify/code")
    Call<Response<Verify>> verify(
        @Header("X-Authorization") String authToken, @Header("X-Authorization-SCV") String authSCV,
        @Path("userId") int userId, @Body PhoneNumberRequest request);

    /**
     * Takes a VerifyCode body and, unlike verify, returns an AuthenticateUserResponse.
     */
    @POST("v3/users/{userId}/verify")
    Call<Response<AuthenticateUserResponse>> verifyCheck(
        @Header("X-Authorization") String authToken, @Header("X-Authorization-SCV") String authSCV,
        @Path("userId") int userId, @Body VerifyCode verifyCode);

    /**
     * A POST with neither body nor auth headers, with the result wrapped in a BaseResponse.
     */
    @POST("v3/app/install")
    Call<BaseResponse<AppInstall>> getInstallToken();
}
