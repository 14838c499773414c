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
 * Operations return {@link io.reactivex.Completable}, {@link io.reactivex.Observable} or {@link io.reactivex.Single}
 * streams.
 */
public interface AccountService {

    io.reactivex.Completable logout();

    io.reactivex.Completable saveUser(EmailAccount user, boolean sendConfirmedPhone);

    /**
     * signUp and registerUser both take an EmailAccount and report SignUpStatus.
     */
    io.reactivex.Observable<SignUpStatus> signUp(EmailAccount user);

    /**
     * Takes explicit credentials, while autoLogin takes none.
     */
    io.reactivex.Observable<LoginStatus> login(String email, String password);

    io.reactivex.Observable<LoginStatus> autoLogin(boolean confirmed);

    io.reactivex.Single<EmailAccountStatus> checkEmailStatus(String email);

    io.reactivex.Completable verifySmsCode(String code);

    io.reactivex.Observable<SignUpStatus> registerUser(EmailAccount user);

    /**
     * Returns the connect library's GetUserResponse rather than an EmailAccount.
     */
    io.reactivex.Single<GetUserResponse> getUser();

    io.reactivex.Single<Boolean> checkLoggedIn(boolean refresh);

    io.reactivex.Completable resetPassword(String email);

}
