/*
 * Loads the profile through UserService.getUser. Only for a successful HTTP response is the result
 * handed to the optional UserDataListener before being returned. Failed responses come back
 * without a callback.
 */
package com.lorvidex.connectcore.actions;

import com.lorvidex.connectcore.user.UserService;

import java.io.IOException;

public class GetUser extends ConnectAction<GetUserResponse> {

  private UserDataListener mUserDataListener;
  private GetUserRequest mRequest;

  public GetUser(UserService service, GetUserRequest getUserRequest, UserDataListener userDataListener) {
    super(service);
    mUserDataListener = userDataListener;
    mRequest = getUserRequest;
  }

  @Override
  public GetUserResponse apiCall() throws ConnectException, IOException {
    GetUserResponse getUserResponse = mService.getUser(mRequest);
    if (getUserResponse.getResponse().isSuccessful()) {
      if (mUserDataListener != null) {
        mUserDataListener.onUserDataLoaded(getUserResponse);
      }
    }
    return getUserResponse;
  }

  /**
   * Invoked synchronously inside apiCall, before the result reaches the caller.
   */
  public interface UserDataListener {

    void onUserDataLoaded(GetUserResponse getUserResponse);
  }
}
