/*
 * Drives the account password screen. The constructor builds three loaders, for credential login,
 * auto-login and password reset, and initLoaders registers them under resource ids. The fragment's
 * calls then feed them input. Login outcomes arrive through onFinished and onLoginResult.
 * onLoginResult routes a failure by error type to an error, the sign-up screen, a session dialog
 * or a warning, and on success finishes the activity with RESULT_OK. Reset results come through
 * the inner ResetPasswordCallback instead. accountService and strings are set by injection after
 * construction, so that must happen before any load or dialog.
 */
package com.lorvidex.confirmed.ui.login;

import android.app.Activity;
import android.os.Bundle;
import android.util.Pair;

import com.lorvidex.confirmed.ActivityNavigator;
import com.lorvidex.confirmed.LocalStrings;
import com.lorvidex.confirmed.data.DataLoader;
import com.lorvidex.confirmed.data.DataManager;
import com.lorvidex.confirmed.data.EmptyLoadListener;
import com.lorvidex.confirmed.data.ErrorMessage;
import com.lorvidex.confirmed.data.ManagedRequest;
import com.lorvidex.confirmed.data.Result;
import com.lorvidex.confirmed.data.constants.LoginStatus;
import com.lorvidex.confirmed.data.exceptions.ScvException;
import com.lorvidex.confirmed.data.service.AccountService;
import com.lorvidex.confirmed.ui.FragmentPresenter;
import com.lorvidex.confirmed.ui.util.KeyboardUtils;
import com.lorvidex.confirmed.ui.dialog.DialogButton;
import com.lorvidex.confirmed.ui.login.register.AccountSignUpActivity;
import com.lorvidex.confirmed.views.ErrorView;
import com.gpshopper.adidas.R;

public class AccountPasswordPresenter extends FragmentPresenter<ErrorView> implements si.garratia.inuit.android.dataloader.LoaderResultListener {

    /**
     * Package-visible so the injector can set it and the loader functions in this package can call
     * it; it stays null until injection runs.
     */
    AccountService accountService;

    LocalStrings strings;

    /**
     * Input is the (email, password) pair from loginWithCredentials; results arrive here as
     * LoginStatus.
     */
    private ManagedRequest<Pair<String, String>, LoginStatus> loginLoader;

    /**
     * Takes no input and is started only through reload in startAdidasLogin.
     */
    private ManagedRequest<Void, LoginStatus> adidasLoginLoader;

    /**
     * Input is the email string; its results go to ResetPasswordCallback, not to this presenter's
     * onFinished.
     */
    private DataLoader<String> resetPasswordLoader;

    /**
     * Both login loaders use this presenter as listener, so onPreload and onFinished serve both of
     * them. The reset loader gets its own callback. The functions keep a reference to this
     * presenter and read accountService only when they load, so injection must come before the
     * first load.
     */
    AccountPasswordPresenter(AccountPasswordActivity.AccountPasswordFragment view, DataManager dataContext) {
        super(view);
        this.loginLoader = new ManagedRequest<>(dataContext, this, LoginFunction.create(this));
        this.adidasLoginLoader = new ManagedRequest<>(dataContext, this, AdidasLoginFunction.create(this));
        this.resetPasswordLoader = new DataLoader<>(dataContext, new ResetPasswordCallback(), ResetPasswordFunction.create(this));
    }

    @Override
    protected void initLoaders() {
        // registers the data loaders of this screen
        addLoader(R.id.login_dataloader, loginLoader);
        addLoader(R.id.adidas_login_dataloader, adidasLoginLoader);
        addLoader(R.id.reset_password_dataloader, resetPasswordLoader);
    }

    /**
     * The view's blocking flag is set to false here and set back to true in onLoginResult once a
     * result arrives.
     */
    void loginWithCredentials(String email, String password) {
        this.getView().setBlocking(false);
        loginLoader.setInput(new Pair<>(email, password), true);
    }

    void showForgotPasswordDialog(String emailId) {
        Bundle dialogData = new Bundle();
        // The email rides in the OK button's bundle under this key so the handler of dialog 504
        // can read it back; the cancel button carries no data.
        dialogData.putString("AccountResetPassword.emailId", emailId);

        ActivityNavigator.showMessageDialogWithoutWarning(getFragment(), 504,
                strings.getString(R.string.account_login_forgot_password_title),
                strings.getString(R.string.account_login_forgot_password_message),
                new DialogButton(2, strings.getString(R.string.button_ok), dialogData),
                new DialogButton(1, strings.getString(R.string.button_cancel), null)
        );
    }

    /**
     * Each call restarts the reset loader with the new email rather than reusing an earlier
     * result.
     */
    void startResetPassword(String emailValue) {
        resetPasswordLoader.loadWithRestart(emailValue, true);
    }

    /**
     * Same blocking step as loginWithCredentials; reload repeats the request without new input.
     */
    void startAdidasLogin() {
        this.getView().setBlocking(false);
        adidasLoginLoader.reload(true);
    }

    @Override
    public void onPreload(int loaderId, Object result) {
        // The result is cast to LoginStatus, and a value of another type throws
        // ClassCastException. onLoginStatus is empty, so preloaded values have no effect.
        onLoginStatus(loaderId, (LoginStatus) result);
    }

    @Override
    public void onFinished(int loaderId, Object result) {
        // Serves both login loaders; the loader id is passed on, but onLoginResult does not branch
        // on it.
        onLoginResult(loaderId, (Result<LoginStatus>) result);
    }

    public void onLoginStatus(int loaderId, LoginStatus result) {
    }

    public void onLoginResult(int loaderId, Result<LoginStatus> result) {
        this.getView().setBlocking(true);
        if (result.isFailure()) {
            Throwable error=result.getError();
            // Connection errors go to onError, and the soft keyboard is hidden using the
            // activity's current focus.
            if(ErrorMessage.isConnectionError(error)){
                this.getView().onError(error);
                KeyboardUtils.hideKeyboard(getFragment().getContext(), getFragment().getActivity().getCurrentFocus());
            }else if(error instanceof ScvException){
                // The first two cases open sign-up in CONFIRM_NUMBER mode. ACTIVE_SESSION shows
                // dialog 501 with Continue and Cancel. The four grouped cases show a warning. Any
                // other ScvError falls to default and shows nothing.
                switch (((ScvException) error).getScvError()){
                    case EMAIL_DOES_NOT_EXIST:
                    case ADIDAS_NOT_VERIFIED:
                        ActivityNavigator.openSignUp(getFragment(), AccountSignUpActivity.SignUpType.CONFIRM_NUMBER);
                        break;
                    case ACTIVE_SESSION:
                        // there is an active session
                        ActivityNavigator.showMessageDialogForFragment(getFragment(), 501,
                                strings.getString(R.string.account_login_another_device_message),
                                strings.getString(R.string.account_login_another_device_information),
                                strings.getString(R.string.account_login_another_device_warning),
                                new DialogButton(2, strings.getString(R.string.button_continue), null),
                                new DialogButton(1, strings.getString(R.string.button_cancel), null));
                        break;
                    case EMAIL_BLOCKED:
                    case SCV_GET_USER_ERROR:
                    case INVALID_PASSWORD:
                    case SCV_EXCEPTION:
                        this.getView().onWarning(error);
                        break;
                    default:
                        break;
                }
            }else{
                // Any failure that is neither a connection error nor an ScvException is shown as a
                // warning.
                this.getView().onWarning(result.getError());
            }
        }
        else{
            // The result code is set before finish so the calling screen receives RESULT_OK.
            getFragment().getActivity().setResult(Activity.RESULT_OK);
            getFragment().getActivity().finish();
        }
        // Both login loaders are cancelled after every result, success or failure, whichever one
        // produced it.
        loginLoader.cancel();
        adidasLoginLoader.cancel();

    }

    /**
     * A separate listener keeps reset results, typed Result<Void>, out of onLoginResult and its
     * LoginStatus cast.
     */
    private class ResetPasswordCallback extends EmptyLoadListener {
        @Override
        public void onFinished(int loaderId, Object result) {
            onResetPasswordResult(loaderId, (Result<Void>) result);
        }

        /**
         * A failure goes to the view's onError. Success shows dialog 505 with a single OK button,
         * passing null as the second button.
         */
        public void onResetPasswordResult(int loaderId, Result<Void> result) {
            if (result.isFailure()) {
                getView().onError(result.getError());
            } else {
                ActivityNavigator.showMessageDialogWithoutWarning(getFragment(), 505,
                        strings.getString(R.string.account_reset_password_title),
                        strings.getString(R.string.account_reset_password_messagen),
                        new DialogButton(2, strings.getString(R.string.button_ok), null), null);
            }
            // The reset loader is cancelled after each result, so a later request starts afresh.
            resetPasswordLoader.cancel();
        }
    }
}
