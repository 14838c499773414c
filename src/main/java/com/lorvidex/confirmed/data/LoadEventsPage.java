package com.lorvidex.confirmed.data;

import com.lorvidex.confirmed.data.models.AccountModel;

/**
 * Binds a DataManager and a page; for each incoming AccountModel it loads that page of release
 * events for the user's country and maps it against the stored user (AccountRepository.observeEvents).
 */
final class LoadEventsPage implements io.reactivex.functions.Function {
    private final DataManager manager;
    private final Integer page;

    private LoadEventsPage(DataManager dataManager, Integer page) {
        this.manager = dataManager;
        this.page = page;
    }

    public static io.reactivex.functions.Function create(DataManager dataManager, Integer page) {
        return new LoadEventsPage(dataManager, page);
    }

    @Override
    public Object apply(Object obj) throws Exception {
        final AccountModel user = (AccountModel) obj;
        return manager.requestExecutor.load(
                manager.restApi.getEvents(manager.sessionStore.getLocaleCode(), user.getCountryCode(), 10, page, "retail", "app"),
                new com.lorvidex.confirmed.data.cache2.ReleaseEventsCache(manager.secureDatabase, page == null ? 1 : page.intValue() / 10), false,
                page == null)
                .flatMap(entry -> manager.joinedEventMerger.mapReleaseEventsPage(entry, manager.getUserModel()).toObservable());
    }
}
