/*
 * Declares the Retrofit endpoint contract for the backend, with paths resolved against the base
 * URL that ApiHelper configures. Each method returns an unexecuted Call, and most bodies arrive
 * wrapped in ResultVO. Endpoints that act for a signed-in user take the X-Authorization and
 * X-Authorization-SCV tokens as per-call header arguments, so callers must supply both on every
 * request. Locale and event or claim ids go into the path, and country codes go into the query
 * string.
 */
package com.lorvidex.confirmed.data.api;

import com.lorvidex.confirmed.data.vo.CountryVO;
import com.lorvidex.confirmed.data.vo.ResultVO;
import com.lorvidex.confirmed.data.vo.app.AppInitVO;
import com.lorvidex.confirmed.data.vo.app.AppInstallVO;
import com.lorvidex.confirmed.data.vo.app.ContentInfoVO;
import com.lorvidex.confirmed.data.vo.app.FeedbackVO;
import com.lorvidex.confirmed.data.vo.event.ClaimVO;
import com.lorvidex.confirmed.data.vo.event.EventVO;
import com.lorvidex.confirmed.data.vo.event.JoinedEventRequestVO;
import com.lorvidex.confirmed.data.vo.event.LocationVO;
import com.lorvidex.confirmed.data.vo.user.AuthenticateUserResponseVO;
import com.lorvidex.confirmed.data.vo.user.AuthenticateUserVO;
import com.lorvidex.confirmed.data.vo.user.PhoneNumberResponseVO;
import com.lorvidex.confirmed.data.vo.user.PhoneNumberVO;
import com.lorvidex.confirmed.data.vo.user.PhoneNumberVerifyVO;
import com.lorvidex.confirmed.data.vo.user.PushTokenVO;
import com.lorvidex.confirmed.data.vo.user.UserInboxMessageVO;
import com.lorvidex.confirmed.data.vo.user.UserVerificationResultVO;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * Connect to Adidas API
 */
public interface AdidasApiInterface {

    //region Methods

    /**
     * Send feedback to the backend
     */
    @POST("app/feedback")
    Call<ResultVO<String[]>> sendFeedback(@Body FeedbackVO feedbackVO);

    /**
     * Register the mobile app for push notifications in the backend
     */
    @POST("user/registerPushToken")
    Call<ResultVO<String[]>> registerPushToken(@Header("X-Authorization") String token, @Header("X-Authorization-SCV") String scvToken, @Body PushTokenVO pushTokenVO);

    /**
     * Get app init from the backend
     */
    @GET("app/init")
    Call<ResultVO<AppInitVO>> getInit();

    /**
     * Get a content file from the given URL
     */
    @GET()
    @Headers("Accept: application/octet-stream")
    Call<String> getContentFile(@Url String url);

    /**
     * Get content metadata
     */
    @GET("{locale}/content")
    Call<ResultVO<ContentInfoVO>> getContentInfo(@Path("locale") String locale);

    /**
     * Takes no body and no auth headers, so it can run before any user is signed in.
     */
    @POST("app/install")
    Call<ResultVO<AppInstallVO>> getInstallToken();

    /**
     * register and login share the same request body type and response type.
     */
    @POST("user/register")
    Call<ResultVO<AuthenticateUserResponseVO>> register(@Body AuthenticateUserVO authenticateUserVO);

    @POST("user/login")
    Call<ResultVO<AuthenticateUserResponseVO>> login(@Body AuthenticateUserVO authenticateUserVO);

    /**
     * Like the other user-scoped calls, this sends both tokens as headers for this request only.
     */
    @POST("user/logout")
    Call<ResultVO<String[]>> logout(@Header("X-Authorization") String token, @Header("X-Authorization-SCV") String scvToken);

    @POST("user/loggedin")
    Call<ResultVO<AuthenticateUserResponseVO>> getLoggedIn(@Header("X-Authorization") String token, @Header("X-Authorization-SCV") String scvToken);

    /**
     * verify sends a PhoneNumberVO, while verify/check sends a PhoneNumberVerifyVO and returns a
     * UserVerificationResultVO.
     */
    @POST("user/verify")
    Call<ResultVO<String[]>> verify(@Header("X-Authorization") String token, @Header("X-Authorization-SCV") String scvToken, @Body PhoneNumberVO phoneNumberVO);

    @POST("user/verify/check")
    Call<ResultVO<UserVerificationResultVO>> verifyCheck(@Header("X-Authorization") String token, @Header("X-Authorization-SCV") String scvToken, @Body PhoneNumberVerifyVO phoneNumberVerifyVO);

    @POST("user/validate/phonenumber")
    Call<ResultVO<PhoneNumberResponseVO>> validatePhoneNumber(@Header("X-Authorization") String token, @Header("X-Authorization-SCV") String scvToken, @Body PhoneNumberVO phoneNumberVO);

    /**
     * The country list is not locale-scoped and needs no auth.
     */
    @GET("countries")
    Call<ResultVO<CountryVO[]>> getCountries();

    /**
     * Retrofit leaves out a query parameter whose value is null, so a null countryCode sends no
     * country filter.
     */
    @GET("{locale}/events")
    Call<ResultVO<EventVO[]>> getEvents(@Path("locale") String locale, @Query("country") String countryCode);

    /**
     * ApiHelper registers path patterns with its caching interceptor for this endpoint, the events
     * list and app/init.
     */
    @GET("{locale}/events/{eventId}")
    Call<ResultVO<EventVO>> getEvent(@Path("locale") String locale, @Path("eventId") String eventId, @Query("country") String countryCode);

    /**
     * The body parameter keeps the name locationCoordinatesVO, but its type is
     * JoinedEventRequestVO.
     */
    @POST("events/{eventId}/join")
    Call<ResultVO<String[]>> joinEvent(@Header("X-Authorization") String token, @Header("X-Authorization-SCV") String scvToken, @Path("eventId") String eventId, @Body JoinedEventRequestVO locationCoordinatesVO);

    @POST("events/{eventId}/leave")
    Call<ResultVO<String[]>> leaveEvent(@Header("X-Authorization") String token, @Header("X-Authorization-SCV") String scvToken, @Path("eventId") String eventId);

    /**
     * Unlike getClaim, this sends only the X-Authorization header.
     */
    @GET("{locale}/claims/{uuid}/location")
    Call<ResultVO<LocationVO>> getClaimLocation(@Header("X-Authorization") String token, @Path("locale") String locale, @Path("uuid") String uuid, @Query("country") String countryCode);

    @GET("{locale}/claims/{uuid}")
    Call<ResultVO<ClaimVO>> getClaim(@Header("X-Authorization") String token, @Header("X-Authorization-SCV") String scvToken, @Path("locale") String locale, @Path("uuid") String uuid);

    /**
     * limit is a primitive int, so it is always sent, even when it is 0.
     */
    @GET("user/inbox")
    Call<ResultVO<UserInboxMessageVO[]>> inbox(@Header("X-Authorization") String token, @Header("X-Authorization-SCV") String scvToken, @Query("limit") int limit);

    //endregion
}
