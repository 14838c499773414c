/*
 * Async operation that keeps a user repository and a user passed at construction and completes
 * with no value.
 */
package com.lorvidex.connectcore.actions;

import com.lorvidex.connectcore.user.User;
import com.lorvidex.connectcore.user.UserRepository;
import com.lorvidex.energy.boost.engine.AsyncOperation;

public class SetMainAccount extends AsyncOperation<Void> {
    private UserRepository mUserRepo;
    private User mUser;

    public SetMainAccount(UserRepository userRepository, User user) {
        mUserRepo = userRepository;
        mUser = user;
    }

    @Override
    public Void runAndWait() throws Exception {
        return null;
    }
}
