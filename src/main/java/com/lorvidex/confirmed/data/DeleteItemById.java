package com.lorvidex.confirmed.data;

import com.lorvidex.confirmed.data.models.AccountModel;

import io.reactivex.functions.Function;

/**
 * Fixes the id at creation; every AccountModel handled is paired with that id for the verifyCheck request (AccountRepository.verifySmsCode).
 */
final class DeleteItemById implements Function {
    private final DataManager manager;
    private final String id;

    private DeleteItemById(DataManager manager, String id) {
        this.manager = manager;
        this.id = id;
    }

    public static Function create(DataManager manager, String id) {
        return new DeleteItemById(manager, id);
    }

    @Override
    public Object apply(Object obj) throws Exception {
        // A null id is forwarded as it is.
        final AccountModel user = (AccountModel) obj;
        return this.manager.requestExecutor.load(this.manager.restApi.verifyCheck(user.getUserToken(),
                this.manager.authManager.getConnect().getSession().getAccessToken(), user.getAccount().getId(),
                new com.lorvidex.confirmed.data.domain.VerifyCode(this.id, user.getAdidasAccount().getPhoneVerificationId(),
                        this.manager.preferences.getString("appInstallToken"))), null, false, false);
    }

}
