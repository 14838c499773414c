package com.lorvidex.confirmed.data;

import com.lorvidex.confirmed.data.cache.CacheEntry;

/**
 * Bound to a DataManager; saves the installation token of each incoming CacheEntry (an AppInstall
 * response) under "appInstallToken" (AccountRepository.fetchInstallToken).
 */
final class SaveInstallToken implements io.reactivex.functions.Consumer {
    private final DataManager manager;

    private SaveInstallToken(DataManager dataManager) {
        this.manager = dataManager;
    }

    public static io.reactivex.functions.Consumer create(DataManager dataManager) {
        return new SaveInstallToken(dataManager);
    }

    @Override
    public void accept(Object obj) throws Exception {
        this.manager.preferences.putString("appInstallToken",
                ((com.lorvidex.confirmed.data.domain.AppInstall) ((com.lorvidex.confirmed.data.domain.BaseResponse) ((CacheEntry) obj).getValue()).getData()).getInstallationToken());
    }
}
