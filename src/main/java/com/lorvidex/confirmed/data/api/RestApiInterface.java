/*
 * Declares the REST endpoints as a Retrofit interface; RestApiHelper turns it into a client, and
 * each relative path resolves against its base URL. Calls made on behalf of a user pass tokens in
 * the X-Authorization and X-Authorization-SCV headers. Every response except the two raw downloads
 * at the end is wrapped in ResultVO around its payload type. Nothing is sent until the returned
 * Call is executed or enqueued, and each Call can run only once.
 */
package com.lorvidex.confirmed.data.api;

import com.lorvidex.confirmed.data.vo.CountryVO;
import com.lorvidex.confirmed.data.vo.ResultVO;
import com.lorvidex.confirmed.data.vo.app.AppInitVO;
import com.lorvidex.confirmed.data.vo.app.AppInstallVO;
import com.lorvidex.confirmed.data.vo.app.ContentInfoVO;
import com.lorvidex.confirmed.data.vo.event.ClaimVO;
import com.lorvidex.confirmed.data.vo.event.EventVO;
import com.lorvidex.confirmed.data.vo.event.JoinedEventRequestVO;
import com.lorvidex.confirmed.data.vo.user.AuthenticateUserResponseVO;
import com.lorvidex.confirmed.data.vo.user.AuthenticateUserVO;
import com.lorvidex.confirmed.data.vo.user.PhoneNumberResponseVO;
import com.lorvidex.confirmed.data.vo.user.PhoneNumberVO;
import com.lorvidex.confirmed.data.vo.user.PhoneNumberVerifyVO;
import com.lorvidex.confirmed.data.vo.user.PushTokenVO;
import com.lorvidex.confirmed.data.vo.user.UserInboxMessageVO;
import com.lorvidex.confirmed.data.vo.user.VerifyResponseVO;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface RestApiInterface {

    /**
     * If a token argument is null, Retrofit leaves that header out instead of sending an empty
     * value.
     */
    @POST("v3/users/validate/phonenumber")
    Call<ResultVO<PhoneNumberResponseVO>> validatePhoneNumber(@Header("X-Authorization") String accessToken,
                                                              @Header("X-Authorization-SCV") String userToken,
                                                              @Body PhoneNumberVO phoneNumber);

    /**
     * {userId} is filled from an int, so the path always has a numeric segment, for example
     * v3/users/7/verify.
     */
    @POST("v3/users/{userId}/verify")
    Call<ResultVO<AuthenticateUserResponseVO>> verifyCheck(@Header("X-Authorization") String installToken,
                                                           @Header("X-Authorization-SCV") String accessToken,
                                                           @Path("userId") int userId,
                                                           @Body PhoneNumberVerifyVO code);

    /**
     * Uses the same user path as verifyCheck with /code appended, but takes a PhoneNumberVO and
     * returns a VerifyResponseVO.
     */
    @POST("v3/users/{userId}/verify/code")
    Call<ResultVO<VerifyResponseVO>> verify(@Header("X-Authorization") String installToken,
                                            @Header("X-Authorization-SCV") String accessToken,
                                            @Path("userId") int userId,
                                            @Body PhoneNumberVO mobilNumber);

    /**
     * The payload is a plain String array inside ResultVO, parsed by Gson.
     */
    @POST("v3/me/device")
    Call<ResultVO<String[]>> registerPushToken(@Header("X-Authorization") String accessToken,
                                               @Header("X-Authorization-SCV") String userToken,
                                               @Body PushTokenVO pushToken);

    /**
     * login and register send the same AuthenticateUserVO body with no token headers; only the
     * path differs.
     */
    @POST("v3/users/login")
    Call<ResultVO<AuthenticateUserResponseVO>> login(@Body AuthenticateUserVO authenticateUserVO);

    @POST("v3/users")
    Call<ResultVO<AuthenticateUserResponseVO>> register(@Body AuthenticateUserVO authenticateUserVO);

    /**
     * Retrofit fills placeholders by name, not position, so eventId can come first here while
     * {locale} comes first in the URL. countryId becomes ?country=, and the int location_id is
     * always sent, even when it is 0.
     */
    @GET("v3/{locale}/release-events/{eventId}")
    Call<ResultVO<EventVO>> getEventDetails(@Path("eventId") int eventId,
                                            @Path("locale") String locale,
                                            @Query("country") String countryId,
                                            @Query("location_id") int locationId);

    @GET("v3/countries")
    Call<ResultVO<CountryVO[]>> getCountries();

    @GET("v3/app/init")
    Call<ResultVO<AppInitVO>> getInit();

    /**
     * POST with no body and no token headers.
     */
    @POST("v3/app/install")
    Call<ResultVO<AppInstallVO>> getInstallToken();

    @GET("v3/me")
    Call<ResultVO<AuthenticateUserResponseVO>> getLoggedIn(@Header("X-Authorization") String accessToken,
                                                           @Header("X-Authorization-SCV") String userToken);

    /**
     * limit is a primitive int, so it is always sent, even as 0.
     */
    @GET("v3/me/inbox")
    Call<ResultVO<UserInboxMessageVO[]>> getInbox(@Header("X-Authorization") String accessToken,
                                                  @Header("X-Authorization-SCV") String userToken,
                                                  @Query("limit") int limit);

    @POST("v3/me/logout")
    Call<ResultVO<Object>> logout(@Header("X-Authorization") String accessToken,
                                  @Header("X-Authorization-SCV") String userToken);

    /**
     * Null Integer or String arguments leave their query parameter out. For example,
     * getEvents("en", "DE", 20, null) requests v3/en/release-events?country=DE&limit=20.
     */
    @GET("v3/{locale}/release-events")
    Call<ResultVO<EventVO[]>> getEvents(@Path("locale") String locale,
                                        @Query("country") String countryId,
                                        @Query("limit") Integer limit,
                                        @Query("after") Integer after);

    /**
     * Sends no body; only the eventId in the path and the two token headers identify what to
     * leave.
     */
    @POST("v3/release-events/{eventId}/leave")
    Call<ResultVO<Object>> leaveEvent(@Header("X-Authorization") String accessToken,
                                      @Header("X-Authorization-SCV") String userToken,
                                      @Path("eventId") int eventId);

    @POST("v3/release-events/{eventId}/join")
    Call<ResultVO<Object>> joinEvent(@Header("X-Authorization") String accessToken,
                                     @Header("X-Authorization-SCV") String userToken,
                                     @Path("eventId") int eventId,
                                     @Body JoinedEventRequestVO joinedEventRequestVO);

    /**
     * Uses the same method, path, headers and body type as joinEvent, so the server cannot tell
     * the two calls apart.
     */
    @POST("v3/release-events/{eventId}/join")
    Call<ResultVO<Object>> updateEvent(@Header("X-Authorization") String accessToken,
                                       @Header("X-Authorization-SCV") String userToken,
                                       @Path("eventId") int eventId,
                                       @Body JoinedEventRequestVO joinedEventRequestVO);

    /**
     * Sends only X-Authorization, unlike the earlier user calls that also send
     * X-Authorization-SCV.
     */
    @GET("v3/{locale}/me/release-events")
    Call<ResultVO<EventVO[]>> getUserEvents(@Header("X-Authorization") String accessToken,
                                            @Path("locale") String locale,
                                            @Query("limit") Integer limit,
                                            @Query("after") Integer after);

    /**
     * Retrofit URL-encodes path values, so characters such as / in the claim id are escaped rather
     * than adding segments.
     */
    @GET("v3/{locale}/claims/{uuid}")
    Call<ResultVO<ClaimVO>> getClaim(@Header("X-Authorization") String accessToken,
                                     @Path("uuid") String claimId,
                                     @Path("locale") String locale,
                                     @Query("country") String country);

    @GET("v3/{locale}/content")
    Call<ResultVO<ContentInfoVO>> getContentInfo(@Path("locale") String locale);

    @Headers("Accept: application/octet-stream")
    @GET
    Call<String> getContentFile(@Url String url);

    @Headers("Accept: application/octet-stream")
    @GET
    Call<ResponseBody> loadTextureImage(@Url String url);

    /**
     * Path arguments here are declared with locale first, matching the URL order, unlike getClaim
     * above.
     */
    @POST("v3/{locale}/claims/{uuid}/pickup")
    Call<ResultVO<ClaimVO>> startPickup(@Header("X-Authorization") String accessToken,
                                        @Header("X-Authorization-SCV") String userToken,
                                        @Path("locale") String locale,
                                        @Path("uuid") String claimId);
}
