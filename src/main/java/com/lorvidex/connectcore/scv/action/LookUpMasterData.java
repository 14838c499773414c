package com.lorvidex.connectcore.scv.action;

import com.lorvidex.connectcore.scv.ScvApi;
import com.lorvidex.connectcore.scv.request.LookUpMasterDataRequest;
import com.lorvidex.connectcore.scv.response.LookUpMasterDataResponse;

import java.io.IOException;

import retrofit2.Response;

@Deprecated
/**
 * Look Up information on a single user.
 *
 */
public class LookUpMasterData extends SCVAction<LookUpMasterDataResponse> {

    private LookUpMasterDataRequest mRequest;

    /**
     *  LookUpMasterData constructor
     * @param api required interface to build API calls
     * @param request required POJO class for API call
     */
    public LookUpMasterData(ScvApi api, LookUpMasterDataRequest request) {
        super(api);

        mRequest = request;
    }

    /**
     * Generate and call the request using the supplied data
     *
     * @return LookUpMasterDataResponse the response object which will be returned by the success  callback.
     * @throws IOException
     * @see {@link ScvApi#lookUpMasterData(LookUpMasterDataRequest)}  for API description.
     */
    @Override
    public Response<LookUpMasterDataResponse> apiCall() throws IOException {
        // Makes one synchronous call. Non-2xx responses are returned rather than thrown, and only
        // transport failures raise IOException.
        return mApi.lookUpMasterData(mRequest).execute();
    }
}
