/*
 * Declares user operations: creating, finding and fetching users, reading master data,
 * subscribing, resetting passwords and updating a user. Each operation takes one request type from
 * the actions package and returns its matching response type. Each may throw ConnectException or
 * IOException, so callers must handle both. An AuthHeaderInterceptor can be set on an
 * implementation.
 */
package com.lorvidex.connectcore.user;

import com.lorvidex.connectcore.actions.ConnectException;
import com.lorvidex.connectcore.actions.CreateUserRequest;
import com.lorvidex.connectcore.actions.CreateUserResponse;
import com.lorvidex.connectcore.actions.FindUserRequest;
import com.lorvidex.connectcore.actions.FindUserResponse;
import com.lorvidex.connectcore.actions.GetMasterDataRequest;
import com.lorvidex.connectcore.actions.GetMasterDataResponse;
import com.lorvidex.connectcore.actions.GetUserRequest;
import com.lorvidex.connectcore.actions.GetUserResponse;
import com.lorvidex.connectcore.actions.ResetPasswordRequest;
import com.lorvidex.connectcore.actions.ResetPasswordResponse;
import com.lorvidex.connectcore.actions.SubscribeRequest;
import com.lorvidex.connectcore.actions.SubscribeResponse;
import com.lorvidex.connectcore.actions.UpdateUserRequest;
import com.lorvidex.connectcore.actions.UpdateUserResponse;
import com.lorvidex.connectcore.scv.AuthHeaderInterceptor;
import com.lorvidex.connectcore.token.Token;

import java.io.IOException;

public interface UserService {

    /**
     * Gives the implementation the interceptor instance it will hold for the calls that follow.
     */
    void setAuthHeaderInterceptor(AuthHeaderInterceptor authHeaderInterceptor);

    CreateUserResponse createUser(final CreateUserRequest request) throws ConnectException, IOException;

    GetMasterDataResponse getMasterData(final GetMasterDataRequest request) throws ConnectException, IOException;

    FindUserResponse findUser(final FindUserRequest request) throws ConnectException, IOException;

    GetUserResponse getUser(final GetUserRequest request) throws ConnectException, IOException;

    SubscribeResponse subscribeUser(final SubscribeRequest request) throws ConnectException, IOException;

    ResetPasswordResponse resetPassword(ResetPasswordRequest request) throws IOException, ConnectException;

    /**
     * The only operation that receives a Token directly alongside its request.
     */
    UpdateUserResponse updateUser(final UpdateUserRequest request, final Token token) throws ConnectException, IOException;
}
