/*
 * Declares the Retrofit endpoints of the cloud user API: create, find, read and update a user.
 * Each returns a Call that the caller executes, and the paths resolve against the base URL set in
 * CloudClientFactory.
 */
package com.lorvidex.connectcore.cloud;

import com.lorvidex.connectcore.actions.UpdateUserResponse;
import com.lorvidex.connectcore.cloud.request.CreateAccountCloudRequest;
import com.lorvidex.connectcore.cloud.request.UpdateUserCloudRequest;
import com.lorvidex.connectcore.cloud.response.CreateAccountCloudResponse;
import com.lorvidex.connectcore.cloud.response.FindUserCloudResponse;
import com.lorvidex.connectcore.cloud.response.GetUserCloudResponse;
import com.lorvidex.connectcore.token.Token;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface CloudAPI {

    @Headers({
            "Content-Type: application/json",
            "Accept: application/json"
    })
    @POST("/user")
    Call<CreateAccountCloudResponse> createUser(@Body CreateAccountCloudRequest params);

    /**
     * Retrofit leaves out a query parameter whose value is null, so a lookup by email alone sends
     * only emailAddress.
     */
    @GET("/user")
    @Headers({
            "Content-Type: application/json",
            "Accept: application/json"
    })
    Call<FindUserCloudResponse> findUser(@Query("emailAddress") String email, @Query("phoneNumber") String phoneNumber);

    /**
     * The Token becomes this call's Authorization header, so BasicAuthHeaderInterceptor sees a
     * header already present and adds no Basic credentials.
     */
    @GET("/user/me")
    @Headers({
            "Content-Type: application/json",
            "Accept: application/json"
    })
    Call<GetUserCloudResponse> getUser(@Query("scope") String scope, @Header("Authorization") Token token);

    @POST("/user/me")
    Call<UpdateUserResponse> updateUser(@Body UpdateUserCloudRequest updateUserRequest, @Header("Authorization") Token token);
}
