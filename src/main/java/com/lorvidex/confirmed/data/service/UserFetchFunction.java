/*
 * Forwards each emitted AccountModel, together with the captured EmailAccount, to fetchUser and
 * emits its return value. Because of the cast, only AccountModel emissions are accepted.
 */
package com.lorvidex.confirmed.data.service;

import com.lorvidex.confirmed.data.models.AccountModel;
import com.lorvidex.confirmed.data.models.EmailAccount;

import io.reactivex.functions.Function;

final class UserFetchFunction implements Function {

    private final AccountServiceImpl service;

    /**
     * The same user is passed on every emission.
     */
    private final EmailAccount user;

    private UserFetchFunction(AccountServiceImpl service, EmailAccount user) {
        this.service = service;
        this.user = user;
    }

    public static Function create(AccountServiceImpl service, EmailAccount user) {
        return new UserFetchFunction(service, user);
    }

    @Override
    public Object apply(Object model) throws Exception {
        return service.fetchUser(user, (AccountModel) model);
    }
}
