/*
 * Forwards its SubscribeRequest to the user service's subscribeUser call and returns the response
 * as is, letting ConnectException and IOException propagate.
 */
package com.lorvidex.connectcore.actions;

import com.lorvidex.connectcore.user.UserService;

import java.io.IOException;

public class SubscribeUser extends ConnectAction<SubscribeResponse> {
    private SubscribeRequest mRequest;

    public SubscribeUser(UserService service, SubscribeRequest request) {
        super(service);
        mRequest = request;
    }

    @Override
    public SubscribeResponse apiCall() throws ConnectException, IOException {
        return mService.subscribeUser(mRequest);
    }
}
