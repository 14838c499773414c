/*
 * Posts push capture data as JSON to the "capture" path, relative to the Retrofit base URL, with
 * the app's id and key sent as the appId and appKey headers.
 */
package com.lorvidex.connectcore.push;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;

/**
 * Retrofit service of the CRM push data capture endpoint.
 */
public interface DataCaptureApi {

    /**
     * The answer comes back untyped as ResponseBody, so the caller has to read and close it.
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("capture")
    Call<ResponseBody> capturePushData(@Body CapturePushDataRequest request,
                                       @Header("appId") String appId,
                                       @Header("appKey") String appKey);
}
