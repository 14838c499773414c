package com.lorvidex.confirmed.data;

import com.lorvidex.confirmed.data.cache.CacheEntry;

/**
 * Hands each incoming CacheEntry, together with the bound DataManager, to the AccountRepository step it stands for.
 */
final class ae implements io.reactivex.functions.Consumer {
    private final DataManager arg$1;

    private ae(DataManager dataManager) {
        this.arg$1 = dataManager;
    }

    public static io.reactivex.functions.Consumer create(DataManager dataManager) {
        return new ae(dataManager);
    }

    @Override
    public void accept(Object obj) throws Exception {
        this.arg$1.preferences.putString("appInstallToken",
                ((com.lorvidex.confirmed.data.domain.AppInstall) ((com.lorvidex.confirmed.data.domain.BaseResponse) ((CacheEntry) obj).getValue()).getData()).getInstallationToken());
    }
}
