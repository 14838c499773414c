/*
 * Updates a user's account. It fetches that user's token from the token repository and sends it
 * with the update request to the user service, returning the service's response.
 */
package com.lorvidex.connectcore.actions;

import com.lorvidex.connectcore.token.Token;
import com.lorvidex.connectcore.token.TokenRepository;
import com.lorvidex.connectcore.user.User;
import com.lorvidex.connectcore.user.UserService;

import java.io.IOException;

public class UpdateUser extends ConnectAction<UpdateUserResponse> {

    private User mUser;
    private TokenRepository mTokenRepository;
    private UpdateUserRequest mRequest;

    public UpdateUser(UserService service, User user,TokenRepository repository, UpdateUserRequest request){
        super(service);
        mUser = user;
        mTokenRepository = repository;
        mRequest = request;
    }

    @Override
    public UpdateUserResponse apiCall() throws ConnectException, IOException {
        // The token is read on each apiCall, not at construction, so a token refreshed in between
        // is the one sent.
        Token token = mTokenRepository.getTokenForUser(mUser);
        return mService.updateUser(mRequest,token);
    }
}
