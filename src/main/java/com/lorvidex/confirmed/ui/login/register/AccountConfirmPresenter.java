/*
 * Drives the confirmation-code step: it shows the stored phone number, opens the new-code screen,
 * and submits an entered code through a DataLoader whose request CodeRequestCaller builds.
 * initLoaders registers that loader under a fixed id and verifyCode starts it. onFinished receives
 * the outcome, reporting failures to the view and posting an EventRecord on success, and it
 * cancels the loader after every result.
 */
package com.lorvidex.confirmed.ui.login.register;

import android.os.Handler;
import android.os.Looper;

import com.lorvidex.confirmed.ActivityNavigator;
import com.lorvidex.confirmed.data.DataLoader;
import com.lorvidex.confirmed.data.DataManager;
import com.lorvidex.confirmed.data.ErrorMessage;
import com.lorvidex.confirmed.data.Result;
import com.lorvidex.confirmed.data.events2.EventRecord;
import com.lorvidex.confirmed.data.models.EmailAccount;
import com.lorvidex.confirmed.data.service.AccountService;
import com.lorvidex.confirmed.ui.FragmentPresenter;
import com.lorvidex.confirmed.ui.util.KeyboardUtils;
import com.gpshopper.adidas.R;

import org.greenrobot.eventbus.EventBus;

import si.garratia.inuit.android.dataloader.LoaderResultListener;

class AccountConfirmPresenter extends FragmentPresenter<CredentialsListener> implements LoaderResultListener<Void, Result<Void>> {

    private final DataLoader<String> dataLoader;

    private final DataManager accountManager;

    AccountConfirmPresenter(AccountConfirmFragment fragment, DataManager accountManager, AccountService service) {
        super(fragment);

        this.accountManager = accountManager;
        // Passing this registers the presenter as the loader's result listener, so its onFinished
        // receives the outcome of each run.
        dataLoader = new DataLoader<>(accountManager, this, CodeRequestCaller.create(accountManager, service));
    }

    @Override
    protected void initLoaders() {
        addLoader(R.id.signup_verify_dataloader, dataLoader);
    }

    void showUserDetails() {
        // blockingGet waits on the calling thread for the cached entry. ContentExtractor unwraps
        // it, and a value that is not an EmailAccount fails the cast with ClassCastException.
        EmailAccount user = (EmailAccount) accountManager
                .observeEmailAccount()
                .map(ContentExtractor.getInstance())
                .blockingGet();
        getView().showPhoneNumber(user.getIsdCode(), user.getPhoneNumber());
    }

    void openRequestNewCode() {
        ActivityNavigator.openRequestNewCode(getFragment());
    }

    void verifyCode(String code) {
        ActivityNavigator.openVerifyPhone(getFragment());
        // The code is the loader's input, which CodeRequestCaller.load later casts to String.
        dataLoader.loadWithRestart(code, true);
    }

    @Override
    public void onPreload(int loader, Void params) {

    }

    @Override
    public void onFinished(int id, Result<Void> result) {
        if (result.isFailure()) {
            // Connection errors also hide the keyboard for the focused view and go to onError;
            // every other failure is shown as a warning.
            if (ErrorMessage.isConnectionError(result.getError())) {
                KeyboardUtils.hide(getFragment().getContext(), getFragment().getActivity().getCurrentFocus());
                getView().onError(result.getError());
            } else {
                getView().onWarning(result.getError());
            }

            // After either kind of failure, PostSignupEventRunnable posts an EventTag on the main
            // thread 200 ms later.
            new Handler(Looper.getMainLooper()).postDelayed(PostSignupEventRunnable.getInstance(), 200);
        } else {
            EventBus.getDefault().post(new EventRecord());
        }

        // This runs for success and failure alike, so the loader is stopped once each result has
        // been handled.
        dataLoader.cancel();
    }
}
