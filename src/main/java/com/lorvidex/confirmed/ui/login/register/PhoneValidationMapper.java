/*
 * Function used in requestValidation's flatMap. It holds the (ISD code, phone) pair and the
 * account service, and for each unwrapped account calls registerPhone. That call writes the pair
 * onto the account and returns the service's reply.
 */
package com.lorvidex.confirmed.ui.login.register;

import android.util.Pair;

import com.lorvidex.confirmed.data.models.EmailAccount;
import com.lorvidex.confirmed.data.service.AccountService;

final class PhoneValidationMapper implements io.reactivex.functions.Function {

    private final Pair pair;

    private final AccountService service;

    private PhoneValidationMapper(final Pair pair, final AccountService client) {
        this.pair = pair;
        this.service = client;
    }

    public static io.reactivex.functions.Function create(final Pair pair, final AccountService client) {
        return new PhoneValidationMapper(pair, client);
    }

    @Override
    public Object apply(Object arg) throws Exception {
        // Input that is not an EmailAccount throws ClassCastException.
        return AccountRequestNewCodePresenter.registerPhone(pair, service, (EmailAccount) arg);
    }

}
