package com.lorvidex.connectcore;

import android.accounts.Account;

import com.lorvidex.connectcore.actions.ConnectException;
import com.lorvidex.connectcore.actions.CreateUserRequest;
import com.lorvidex.connectcore.actions.CreateUserResponse;
import com.lorvidex.connectcore.actions.FindUserRequest;
import com.lorvidex.connectcore.actions.FindUserResponse;
import com.lorvidex.connectcore.actions.GetAuthDataRequest;
import com.lorvidex.connectcore.actions.GetAuthDataResponse;
import com.lorvidex.connectcore.actions.GetMasterDataRequest;
import com.lorvidex.connectcore.actions.GetMasterDataResponse;
import com.lorvidex.connectcore.actions.GetUserResponse;
import com.lorvidex.connectcore.actions.ResetPasswordRequest;
import com.lorvidex.connectcore.actions.ResetPasswordResponse;
import com.lorvidex.connectcore.actions.SubscribeRequest;
import com.lorvidex.connectcore.actions.SubscribeResponse;
import com.lorvidex.connectcore.actions.UpdateUserRequest;
import com.lorvidex.connectcore.actions.UpdateUserResponse;
import com.lorvidex.connectcore.auth.AuthToken;
import com.lorvidex.connectcore.scv.request.CreateAccountSocialRequest;

import java.io.IOException;

/**
 * Interface which provides methods to access connect web service.
 *
 */
public interface UserService {

    /**
     * Set an active account.
     *
     * @param account the account to set
     */
    void setActiveAccount(final Account account);

    /**
     * Updates the user data.
     *
     * @param request
     * @param token User access token
     * @return POJO representing response data
     * @throws ConnectException, IOException
     */
     UpdateUserResponse updateUser(final UpdateUserRequest request, AuthToken token) throws ConnectException, IOException;

    /**
     * Retrieves the user data.
     *
     * @param accessToken User access token
     * @return POJO representing response data
     * @throws ConnectException, IOException
     */
    GetUserResponse getUser(AuthToken accessToken) throws ConnectException, IOException;

    /**
     * Retrieves the master data.
     *
     * @param request MasterData request
     * @return POJO representing response data
     * @throws ConnectException, IOException
     */
    GetMasterDataResponse getMasterData(final GetMasterDataRequest request)
            throws ConnectException, IOException;

    /**
     * Creates a user.
     *
     * @param request User model
     * @return POJO representing response data
     * @throws ConnectException, IOException
     */
    CreateUserResponse createUser(final CreateUserRequest request)
            throws ConnectException, IOException;

    /**
     * Creates a user from a social-account request, authorized by authToken. The response may
     * carry access and refresh tokens, an expiry time and a token type. CreateSocialAccount
     * reports them as a login only when the call succeeded and the request named an access token
     * manager.
     */
    CreateUserResponse creatUserWithSocial(final CreateAccountSocialRequest request,
                                           AuthToken authToken) throws IOException, ConnectException;

    /**
     * Subscribes the user.
     *
     * @param request
     * @return POJO representing response data
     * @throws ConnectException, IOException
     */
    SubscribeResponse subscribeUser(final SubscribeRequest request)
            throws ConnectException, IOException;

    /**
     * Resets the user password.
     *
     * @param request
     * @return POJO representing response data
     * @throws ConnectException, IOException
     */
    ResetPasswordResponse resetPassword(final ResetPasswordRequest request) throws IOException,
            ConnectException;

    /**
     * Retrieves whether a password exists for the email in the request.
     *
     * @param request {@link GetAuthDataRequest}
     * @param accessToken
     * @return POJO representing response data
     * @throws ConnectException, IOException
     * @see GetAuthDataRequest
     */
    GetAuthDataResponse getAuthData(GetAuthDataRequest request, AuthToken accessToken)
            throws ConnectException, IOException;

    /**
     * Finds a user.
     *
     * @param request
     * @return POJO representing response data
     * @throws ConnectException, IOException
     */
    FindUserResponse findUser(final FindUserRequest request)
            throws ConnectException, IOException;
}
