/*
 * Logs out by deleting whichever user the repository reports as active. The call yields no value,
 * and any exception the repository throws propagates to the caller.
 */
package com.lorvidex.connectcore.actions;

import com.lorvidex.connectcore.user.UserRepository;
import com.lorvidex.energy.boost.engine.AsyncOperation;

public class LogoutAction extends AsyncOperation<Void> {

    private UserRepository mUserRepository;

    public LogoutAction(UserRepository userRepository) {
        mUserRepository = userRepository;
    }

    @Override
    public Void runAndWait() throws Exception {
        mUserRepository.delete(mUserRepository.getActiveUser());
        return null;
    }
}
