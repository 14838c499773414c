/*
 * Decides what follows an email submission. submitEmail stores the address and starts a lookup.
 * The lookup result then opens the password screen, saves the email and opens sign-up, or shows a
 * warning or an error. The email and lightAccount fields are shared between the lookup callback
 * and SaveResultHandler, so a save uses the values from the latest submission. Each loader is
 * cancelled after its result has been handled.
 */
package com.lorvidex.confirmed.ui.login;

import com.lorvidex.confirmed.ui.FragmentPresenter;
import com.lorvidex.confirmed.ui.util.KeyboardUtils;
import com.lorvidex.confirmed.ActivityNavigator;
import com.lorvidex.confirmed.data.DataLoader;
import com.lorvidex.confirmed.data.DataManager;
import com.lorvidex.confirmed.data.EmptyLoadListener;
import com.lorvidex.confirmed.data.ManagedRequest;
import com.lorvidex.confirmed.data.Result;
import com.lorvidex.confirmed.data.constants.EmailAccountStatus;
import com.lorvidex.confirmed.data.constants.ScvError;
import com.lorvidex.confirmed.data.exceptions.ScvException;
import com.lorvidex.confirmed.data.service.AccountService;
import com.lorvidex.confirmed.ui.login.register.AccountSignUpActivity;
import com.lorvidex.confirmed.views.ErrorView;
import com.gpshopper.adidas.R;
import si.garratia.inuit.android.dataloader.LoaderResultListener;

public class AccountEmailPresenter
        extends FragmentPresenter<ErrorView>
        implements LoaderResultListener {

    AccountService accountService;

    /**
     * Registered under R.id.email_lookup_dataloader in initLoaders, with this presenter as its
     * listener.
     */
    private ManagedRequest<String, EmailAccountStatus> emailLookupLoader;

    private DataLoader<String> emailSaveLoader;

    private String email;
    /**
     * Set only for LIGHT_ACCOUNT and cleared on every submit; SaveResultHandler reads it to choose
     * the sign-up type.
     */
    private boolean lightAccount = false;

    AccountEmailPresenter(AccountEmailActivity.AccountEmailFragment fragment, DataManager dataManager) {
        super(fragment);
        // EmailLookupFunction reads accountService from this presenter only when a load runs, so
        // the field may be injected after this constructor returns.
        emailLookupLoader = new ManagedRequest<>(dataManager, this, EmailLookupFunction.create(this));
        emailSaveLoader = new DataLoader<>(dataManager, new SaveResultHandler(), EmailSaveFunction.getInstance());
    }

    @Override
    public void onPreload(int loaderId, Object args) {
        // On preload the argument is cast straight to EmailAccountStatus, while onFinished
        // receives it wrapped in a Result.
        this.onEmailStatus(loaderId, (EmailAccountStatus) args);
    }

    @Override
    public void onFinished(int loaderId, Object args) {
        handleLookupResult(loaderId, (Result<EmailAccountStatus>) args);
    }

    @Override
    protected void initLoaders() {
        addLoader(R.id.email_lookup_dataloader, emailLookupLoader);
        addLoader(R.id.email_save_dataloader, emailSaveLoader);
    }

    void submitEmail(String email) {
        // setBlocking(false) marks the start of the request; each result path that ends the flow
        // calls setBlocking(true).
        getView().setBlocking(false);
        this.email = email;
        lightAccount = false;
        // The email becomes the loader argument, which EmailLookupFunction casts back to a String.
        emailLookupLoader.loadWithRestart(email, true);
    }

    public void onEmailStatus(int loaderId, EmailAccountStatus status) {

    }

    public void handleLookupResult(int loaderId, Result<EmailAccountStatus> result) {
        // A null value means no status arrived. That branch calls setBlocking(true) and reports an
        // error and hides the keyboard only when the result is a failure.
        if (result.getValue() != null) {
            switch (result.getValue()) {
                case FULL_ACCOUNT:
                    ActivityNavigator.openAccountPassword(getFragment(), email);
                    getView().setBlocking(true);
                    break;
                // LIGHT_ACCOUNT and EMAIL_DOES_NOT_EXIST both save the email. A light account also
                // sets lightAccount, so sign-up opens as UPGRADE_ACCOUNT; a new email opens it as
                // FULL.
                case LIGHT_ACCOUNT:
                    lightAccount = true;
                    // falls through: a light account is completed like a new one
                case EMAIL_DOES_NOT_EXIST:
                    emailSaveLoader.loadWithRestart(email, true);
                    break;
                case EMAIL_BLOCKED:
                    getView().setBlocking(true);
                    getView().onWarning(new ScvException(null, ScvError.EMAIL_BLOCKED));
                    break;
                // Any other status does nothing except cancel the lookup below.
                default:
                    break;
            }
        } else {
            getView().setBlocking(true);
            if (result.isFailure()) {
                getView().onError(result.getError());
                KeyboardUtils.hideKeyboard(getFragment().getContext(),
                                            getFragment().getActivity().getCurrentFocus());
            }
        }
        // Runs after every branch, including a null value or an unlisted status.
        emailLookupLoader.cancel();
    }

    @Override
    public void onRefresh() {
        // Retries with the last submitted email and, through submitEmail, clears lightAccount
        // again.
        submitEmail(email);
    }

    private class SaveResultHandler extends EmptyLoadListener {
        @Override
        public void onFinished(int loaderId, Object args) {
            handleSaveResult(loaderId, (Result<Void>) args);
        }

        public void handleSaveResult(int loaderId, Result<Void> result) {
            // Save failures go to onFailure, whereas lookup failures go to onError.
            if (result.isFailure()) {
                getView().onFailure(result.getError());
            } else {
                ActivityNavigator.openSignUp(getFragment(),
                        lightAccount ? AccountSignUpActivity.SignUpType.UPGRADE_ACCOUNT : AccountSignUpActivity.SignUpType.FULL);
            }
            // The view is set back on both outcomes, and the save loader is cancelled after its
            // single result.
            getView().setBlocking(true);
            emailSaveLoader.cancel();
        }
    }
}
