/*
 * Presenter for the account tab. It hands VoidRequestFunction to the base presenter for the main
 * AccountModel load and also runs a separate logout loader under its own loader id. Navigation
 * actions open other screens or a confirmation dialog; the dialog's result comes back through
 * MoreFragment.onActivityResult, which calls reloadLogout. It also listens on the default EventBus
 * for FlagEvent and reloads the account when one arrives.
 */
package com.lorvidex.confirmed.ui.more;

import android.os.Bundle;

import com.lorvidex.confirmed.ActivityNavigator;
import com.lorvidex.confirmed.LocalStrings;
import com.lorvidex.confirmed.Logger;
import com.lorvidex.confirmed.data.DataLoader;
import com.lorvidex.confirmed.data.DataManager;
import com.lorvidex.confirmed.data.EmptyLoadListener;
import com.lorvidex.confirmed.data.Result;
import com.lorvidex.confirmed.data.cache.CacheEntry;
import com.lorvidex.confirmed.data.events2.FlagEvent;
import com.lorvidex.confirmed.data.models.AccountModel;
import com.lorvidex.confirmed.data.service.AccountService;
import com.lorvidex.confirmed.ui.ServerDataPresenter;
import com.lorvidex.confirmed.ui.dialog.DialogButton;
import com.gpshopper.adidas.R;

import org.greenrobot.eventbus.Subscribe;

import io.reactivex.Observable;

public class MorePresenter extends ServerDataPresenter<MoreView, Void, AccountModel> {

    /**
     * Kept as the concrete fragment because the navigation helpers take the fragment or its
     * activity.
     */
    private final MoreFragment view;
    private final LocalStrings strings;
    private DataLoader<Void> logoutLoader;

    MorePresenter(MoreFragment view, DataManager dataManager, AccountService service, LocalStrings strings) {
        super(view, dataManager, VoidRequestFunction.getInstance(), null);

        this.view = view;
        this.strings = strings;
        // logs the user out through the account service
        this.logoutLoader = new DataLoader<>(dataManager, new LogoutCallback(),
                ServiceRequestFunction.create(service));
    }

    /**
     * Returns the repository's user-model stream converted to an Observable of cache entries;
     * params is not read.
     */
    static Observable<CacheEntry<AccountModel>> loadAccount(DataManager repository, Void params) {
        return repository.observeUserModel().toObservable();
    }

    /**
     * Calls the account service's logout and converts the result to an Observable.
     */
    static Observable<CacheEntry<Void>> logout(AccountService service, DataManager repository, Void params) {
        return service.logout().toObservable();
    }

    @Override
    protected boolean isEmpty(AccountModel data) {
        // Returns false for every AccountModel, including a logged-out one.
        return false;
    }

    @Override
    protected void initLoaders() {
        super.initLoaders();
        // Adds the logout loader after the base loaders, under its own id.
        addLoader(R.id.more_logout_dataloader, logoutLoader);
    }

    @Override
    public void restoreState(Bundle bundle) {
        super.restoreState(bundle);
        // Registration here is paired with the unregister in onDestroy. Keep them paired,
        // because EventBus rejects a second registration of the same subscriber.
        org.greenrobot.eventbus.EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
    }

    void showEditProfileDescription() {
        // Opens profile edit with request code 0, passing the profile description text.
        ActivityNavigator.openProfileEdit(view, 0, strings.getString(R.string.edit_profile_description_text));
    }

    void confirmLogout() {
        // MoreFragment.onActivityResult checks request code 502 and button id 2 before it logs
        // out. Button id 1 gets no handling there.
        ActivityNavigator.showMessageDialogWithoutWarning(view,
                502,
                strings.getString(R.string.account_logout_title),
                strings.getString(R.string.account_logout_confirm),
                new DialogButton(2, strings.getString(R.string.button_log_out), null),
                new DialogButton(1, strings.getString(R.string.button_cancel), null)
        );
    }

    void reloadLogout() {
        // Forces the logout request to run; its result arrives in LogoutCallback.
        logoutLoader.reload(true);
    }

    void openPrivacy() {
        ActivityNavigator.openPrivacyPolicy(view.getActivity());
    }

    void openTerms() {
        ActivityNavigator.openTerms(view.getActivity());
    }

    void openAbout() {
        ActivityNavigator.openAbout(view.getActivity());
    }

    void openLogin() {
        ActivityNavigator.openAccountEmail(view);
    }

    /**
     * No thread mode is set, so EventBus delivers on the posting thread, which is the thread
     * reload(true) then runs on.
     */
    @Subscribe
    public void onMessageEvent(FlagEvent event) {
        Logger.logDebug("MorePresenter user authentication changed");
        reload(true);
    }

    /**
     * Handles completion of the logout loader. Depending on the result, it either reports the
     * result's error through the view or reloads the account data, and in both cases it then
     * cancels the logout loader.
     */
    private class LogoutCallback extends EmptyLoadListener {

        @Override
        public void onFinished(int loaderId, Object arg) {
            // The loader passes its result as an Object, and the unchecked cast assumes it is a
            // Result<Void>.
            handleLogoutResult(loaderId, (Result<Void>) arg);
        }

        public void handleLogoutResult(int loaderId, Result<Void> result) {
            if (!result.isFailure()) {
                getView().onError(result.getError());
            } else {
                reload(true);
            }

            logoutLoader.cancel();
        }

    }

}
