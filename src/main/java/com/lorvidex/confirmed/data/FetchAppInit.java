package com.lorvidex.confirmed.data;

/**
 * Binds a DataManager and a locale; whatever arrives, it goes on to fetch the app init for that
 * locale (after the install token was saved, AccountRepository.fetchInstallToken).
 */
final class FetchAppInit implements io.reactivex.functions.Function {
    private final DataManager manager;
    private final String locale;

    private FetchAppInit(DataManager dataManager, String locale) {
        this.manager = dataManager;
        this.locale = locale;
    }

    public static io.reactivex.functions.Function create(DataManager dataManager, String locale) {
        return new FetchAppInit(dataManager, locale);
    }

    @Override
    public Object apply(Object obj) throws Exception {
        return this.manager.fetchAppInit(this.locale);
    }
}
