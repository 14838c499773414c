package com.lorvidex.confirmed.data;

import com.lorvidex.confirmed.data.models.AccountModel;

/**
 * Binds a DataManager and an Integer, and passes them with each incoming AccountModel to
 * the AccountRepository step it stands for.
 */
final class ac implements io.reactivex.functions.Function {
    private final DataManager arg$1;
    private final Integer arg$2;

    private ac(DataManager dataManager, Integer num) {
        this.arg$1 = dataManager;
        this.arg$2 = num;
    }

    public static io.reactivex.functions.Function create(DataManager dataManager, Integer num) {
        return new ac(dataManager, num);
    }

    @Override
    public Object apply(Object obj) throws Exception {
        final DataManager manager = this.arg$1;
        final Integer page = this.arg$2;
        final AccountModel user = (AccountModel) obj;
        return manager.requestExecutor.load(
                manager.restApi.getEvents(manager.sessionStore.getLocaleCode(), user.getCountryCode(), 10, page, "retail", "app"),
                new com.lorvidex.confirmed.data.cache2.ReleaseEventsCache(manager.pageState, page == null ? 1 : page.intValue() / 10), false,
                page == null)
                .flatMap(entry -> manager.joinedEventMerger.mapReleaseEventsPage(entry, manager.getUserModel()).toObservable());
    }
}
