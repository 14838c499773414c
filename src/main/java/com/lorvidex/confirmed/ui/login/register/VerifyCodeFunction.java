package com.lorvidex.confirmed.ui.login.register;

import com.lorvidex.confirmed.data.models.EmailAccount;
import com.lorvidex.confirmed.data.service.AccountService;

import io.reactivex.functions.Function;

/**
 * The code is fixed at creation. Each input must be an EmailAccount, and apply calls both
 * verifySmsCode and saveUser before chaining them.
 */
final class VerifyCodeFunction implements Function {

    private final AccountService service;

    private final String code;

    private VerifyCodeFunction(AccountService service, String code) {
        this.service = service;
        this.code = code;
    }

    public static Function create(AccountService service, String code) {
        return new VerifyCodeFunction(service, code);
    }

    @Override
    public Object apply(Object input) throws Exception {
        return service.verifySmsCode(code).andThen(service.saveUser((EmailAccount) input, true));
    }
}
