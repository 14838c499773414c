package com.lorvidex.confirmed.data;

import com.lorvidex.confirmed.data.models.AccountModel;

import io.reactivex.functions.Function;

/**
 * Fixes the SMS code at creation; every AccountModel handled is paired with that code for the verifyCheck request (AccountRepository.verifySmsCode).
 */
final class DeleteItemById implements Function {
    private final DataManager manager;
    private final String code;

    private DeleteItemById(DataManager manager, String code) {
        this.manager = manager;
        this.code = code;
    }

    public static Function create(DataManager manager, String code) {
        return new DeleteItemById(manager, code);
    }

    @Override
    public Object apply(Object obj) throws Exception {
        // A null code is forwarded as it is.
        final AccountModel user = (AccountModel) obj;
        return this.manager.requestExecutor.load(this.manager.restApi.verifyCheck(user.getUserToken(),
                this.manager.authManager.getConnect().getSession().getAccessToken(), user.getAccount().getId(),
                new com.lorvidex.confirmed.data.domain.VerifyCode(this.code, user.getAdidasAccount().getPhoneVerificationId(),
                        this.manager.preferences.getString("appInstallToken"))), null, false, false);
    }

}
