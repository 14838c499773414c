/*
 * Loader that LandingPresenter gives to its ServerDataPresenter base. It fetches app content for
 * the system locale code and flat-maps each CacheEntry through FlagMapFunction, which switches to
 * the user-model stream. The param argument is not used.
 */
package com.lorvidex.confirmed.ui.landing;

import com.lorvidex.confirmed.data.DataManager;
import com.lorvidex.confirmed.data.ManagedRequest;
import com.lorvidex.confirmed.data.models.AppModel;
import com.lorvidex.confirmed.data.service.AccountService;

import io.reactivex.Observable;

final class PageLoadFunction implements ManagedRequest.Loader {
    private final AppModel appModel;
    private final AccountService accountService;

    private PageLoadFunction(AppModel appModel, AccountService accountService) {
        this.appModel = appModel;
        this.accountService = accountService;
    }

    public static ManagedRequest.Loader create(AppModel appModel, AccountService accountService) {
        return new PageLoadFunction(appModel, accountService);
    }

    @Override
    public Observable load(DataManager dataManager, Object param) {
        // The locale code is read on every load, so a changed system locale takes effect at the
        // next reload.
        String languageTag = appModel.getSystemLocaleCode();
        return dataManager.getAppContent(languageTag).flatMap(FlagMapFunction.create(dataManager, accountService));
    }
}
