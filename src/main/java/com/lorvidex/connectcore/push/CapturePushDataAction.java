/*
 * Sends one push-data capture call synchronously through the given API with the request, app id
 * and key, returning true on success and throwing IOException otherwise.
 */
package com.lorvidex.connectcore.push;

import com.lorvidex.energy.boost.engine.AsyncOperation;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Response;

public class CapturePushDataAction extends AsyncOperation<Boolean> {

    private CapturePushDataRequest mRequest;

    private DataCaptureApi         mApi;

    private String                 mAppId;

    private String                 mAppKey;

    public CapturePushDataAction(DataCaptureApi api, CapturePushDataRequest request, String appId, String appKey) {
        this.mApi = api;
        this.mRequest = request;
        this.mAppId = appId;
        this.mAppKey = appKey;
    }

    @Override
    public Boolean runAndWait() throws IOException {
        Call<?> call = this.mApi.capturePushData(mRequest, mAppId, mAppKey);
        Response<?> response = call.execute();
        // Only status 200 counts as success; any other code, including other 2xx codes, throws
        // with the response in the message.
        if (response.code() != 200)
            throw new IOException("Error response: " + response);
        return true;
    }
}
