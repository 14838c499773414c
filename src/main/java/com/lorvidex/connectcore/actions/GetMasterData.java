/*
 * Fetches reference data by passing the stored GetMasterDataRequest to UserService.getMasterData
 * and returning its result unchanged, with no status check or listener.
 */
package com.lorvidex.connectcore.actions;

import com.lorvidex.connectcore.user.UserService;

import java.io.IOException;

public class GetMasterData extends ConnectAction<GetMasterDataResponse> {

  private GetMasterDataRequest mRequest;

  public GetMasterData(UserService service, GetMasterDataRequest request) {
    super(service);
    this.mRequest = request;
  }

  @Override
  public GetMasterDataResponse apiCall() throws ConnectException, IOException {
    return mService.getMasterData(mRequest);
  }
}
