package com.lorvidex.confirmed.data.service;

import com.lorvidex.confirmed.data.constants.EmailAccountStatus;
import com.lorvidex.confirmed.data.constants.LoginStatus;
import com.lorvidex.confirmed.data.constants.SignUpStatus;
import com.lorvidex.confirmed.data.models.EmailAccount;
import com.lorvidex.connectcore.actions.GetUserResponse;

/**
 * {@code AccountService} is a high-level interface of business domain operations
 * with registered users, which are represented by the {@code EmailAccount} model.
 * <p>
 * Operations return {@link io.reactivex.a_2}, {@link io.reactivex.o} or {@link io.reactivex.w}
 * streams.
 */
public interface AccountService {

    io.reactivex.a_2 logout2();

    io.reactivex.a_2 saveUser(EmailAccount user, boolean force);

    /**
     * signUp and registerUser both take an EmailAccount and report SignUpStatus.
     */
    io.reactivex.o<SignUpStatus> signUp(EmailAccount user);

    /**
     * Takes explicit credentials, while autoLogin takes none.
     */
    io.reactivex.o<LoginStatus> login2(String email, String password);

    io.reactivex.o<LoginStatus> autoLogin(boolean failFast);

    io.reactivex.w<EmailAccountStatus> checkEmailStatus(String email);

    io.reactivex.a_2 sendPasswordReset(String email);

    io.reactivex.o<SignUpStatus> registerUser(EmailAccount user);

    /**
     * Returns the connect library's GetUserResponse rather than an EmailAccount.
     */
    io.reactivex.w<GetUserResponse> getUser2();

    io.reactivex.w<Boolean> updateConsent(boolean value);

    io.reactivex.a_2 verifyEmail(String token);

}
