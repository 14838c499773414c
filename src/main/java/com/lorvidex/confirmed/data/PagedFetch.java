package com.lorvidex.confirmed.data;

import com.lorvidex.confirmed.data.models.AccountModel;

import io.reactivex.functions.Function;

/**
 * Fixes page, size and refresh at creation, so every AccountModel it maps uses those same values.
 */
final class PagedFetch implements Function {
    private final DataManager manager;
    private final int page;
    private final int size;

    private final boolean refresh;

    private PagedFetch(DataManager manager, int page, int size, boolean refresh) {
        this.manager = manager;
        this.page = page;
        this.size = size;
        this.refresh = refresh;
    }

    public static Function create(DataManager manager, int page, int size, boolean refresh) {
        return new PagedFetch(manager, page, size, refresh);
    }

    @Override
    public Object apply(Object obj) throws Exception {
        // A different page or size needs a new instance.
        final AccountModel user = (AccountModel) obj;
        // page is the event id, size the location id and refresh the includeTicket flag.
        return this.manager.requestExecutor.load(
                this.manager.restApi.getEventDetails(this.page, this.manager.sessionStore.getLocaleCode(), user.getCountryCode(), this.size),
                new com.lorvidex.confirmed.data.cache2.ReleaseEventStore(this.manager.pageState, this.page, this.size, this.refresh), false, true)
                .flatMap(RepositoryMapper.create(this.manager))
                .observeOn(com.lorvidex.confirmed.data.api.ExecutorSchedulers.getMainScheduler())
                .doOnNext(ForwardConsumer.of(this.manager))
                .doOnNext(IndexedConsumer.of(this.manager, this.size, user));
    }

}
