/*
 * Fetches an account's profile through a blocking API call. When the call succeeds and a user-data
 * listener is set, it pushes a UserData converted from the response body to that listener. The raw
 * response is returned in every case so that SCVAction.runAndWait can unwrap it.
 */
package com.lorvidex.connect.action;

import com.lorvidex.connect.UserDataChandegListener;
import com.lorvidex.connect.api.ScvApi;
import com.lorvidex.connect.request.LookUpAccountRequest;
import com.lorvidex.connectcore.scv.response.LookUpAccountResponse;

import java.io.IOException;

import retrofit2.Response;

public class LookUpAccount extends SCVAction<LookUpAccountResponse> {


    public LookUpAccountRequest mRequest;
    private UserDataChandegListener mUserDataChangedListener;

    public LookUpAccount(ScvApi api, LookUpAccountRequest request) {
        super(api);
        this.mRequest = request;
    }

    @Override
    public Response<LookUpAccountResponse> apiCall() throws IOException {
        Response<LookUpAccountResponse> call = mApi.lookUpAccount(mRequest).execute();
        if (call.isSuccessful() && mUserDataChangedListener != null) {
            // Uses the static converter, which also copies loyalty and euci, and only converts
            // height and weight when they are present.
            mUserDataChangedListener.onUserDataChanged(UserDataBuilder.from(call.body()));
        }
        return call;
    }

    public void withUserDataChangedListener(UserDataChandegListener mUserDataChangedListener) {
        this.mUserDataChangedListener = mUserDataChangedListener;
    }
}
