/*
 * Updates an account through a blocking API call. When the call succeeds and a listener was set
 * through withUserUpdateListener, the listener gets a UserData built from the request fields, not
 * from the response.
 */
package com.lorvidex.connect.action;

import com.lorvidex.connect.UserDataChandegListener;
import com.lorvidex.connect.api.ScvApi;
import com.lorvidex.connect.request.UpdateAccountRequest;
import com.lorvidex.connectcore.scv.response.UpdateAccountResponse;

import java.io.IOException;

import retrofit2.Response;

public class UpdateAccount extends SCVAction<UpdateAccountResponse> {


    private UpdateAccountRequest mRequestData;
    private UserDataChandegListener mUserDataChangedListener;

    public UpdateAccount(ScvApi api, UpdateAccountRequest requestData) {
        super(api);
        this.mRequestData = requestData;
    }

    @Override
    public Response<UpdateAccountResponse> apiCall() throws IOException {
        Response<UpdateAccountResponse> response = mApi.updateAccount(mRequestData).execute();
        if (response.isSuccessful() && mUserDataChangedListener != null) {
            // Unlike the lookup path, height and weight are copied straight from the request, and
            // neither loyalty nor euci is set.
            mUserDataChangedListener.onUserDataChanged(new UserDataBuilder().from(mRequestData));
        }
        return response;
    }

    /**
     * Call this before the action runs, because the field is only read inside apiCall.
     */
    public void withUserUpdateListener(UserDataChandegListener mUserDataChanged) {
        this.mUserDataChangedListener = mUserDataChanged;
    }


}
