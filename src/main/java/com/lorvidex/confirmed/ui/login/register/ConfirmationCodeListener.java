package com.lorvidex.confirmed.ui.login.register;

import com.lorvidex.confirmed.ui.common.ConfirmationCodeView;

/**
 * Passes each entered code to presenter.verifyCode, which runs the code verification with that code.
 */
final class ConfirmationCodeListener implements ConfirmationCodeView.Listener {

    private final AccountConfirmPresenter presenter;

    private ConfirmationCodeListener(AccountConfirmPresenter presenter) {
        this.presenter = presenter;
    }

    public static ConfirmationCodeView.Listener create(AccountConfirmPresenter presenter) {
        return new ConfirmationCodeListener(presenter);
    }

    @Override
    public void onCodeEntered(String code) {
        presenter.verifyCode(code);
    }
}
