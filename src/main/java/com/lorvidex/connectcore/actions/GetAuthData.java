package com.lorvidex.connectcore.actions;

import com.lorvidex.connectcore.UserService;
import com.lorvidex.connectcore.auth.AuthToken;

import java.io.IOException;

/**
 * Get whether password exists for the email provided in request.
 */
public class GetAuthData extends ConnectAction<GetAuthDataResponse> {

    private GetAuthDataRequest mRequest;
    private AuthToken mToken;

    /**
     * Create a new instance of this class.
     *
     * @param service the service to call
     * @param request parameter request for GET call
     * @param accessToken the accessToken
     */
    public GetAuthData(final UserService service, final GetAuthDataRequest request, final AuthToken accessToken) {
        super(service);
        mRequest = request;
        mToken = accessToken;
    }

    @Override
    public GetAuthDataResponse apiCall() throws ConnectException, IOException {
        // The request and token are passed on exactly as given to the constructor. Neither is
        // checked for null here.
        return mService.getAuthData(mRequest,mToken);
    }
}
