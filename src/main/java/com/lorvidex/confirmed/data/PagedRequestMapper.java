package com.lorvidex.confirmed.data;

import com.lorvidex.confirmed.data.models.AccountModel;

import io.reactivex.functions.Function;

/**
 * Captures the four int arguments at creation, so each incoming account is mapped with the same
 * values.
 */
final class PagedRequestMapper implements Function {

    private final AccountRepository repository;
    private final int page;
    private final int size;
    private final int sort;
    private final int limit;

    private PagedRequestMapper(AccountRepository repository, int page, int size, int sort, int limit) {
        this.repository = repository;
        this.page = page;
        this.size = size;
        this.sort = sort;
        this.limit = limit;
    }

    public static Function create(AccountRepository repository, int page, int size, int sort, int limit) {
        return new PagedRequestMapper(repository, page, size, sort, limit);
    }

    @Override
    public Object apply(Object obj) throws Exception {
        // A non-AccountModel item fails this cast.
        final AccountModel user = (AccountModel) obj;
        // page is the event id, size the quantity, sort the location id and limit the size.
        final com.lorvidex.confirmed.data.domain.JoinedEventRequest request = new com.lorvidex.confirmed.data.domain.JoinedEventRequest(size, sort, String.valueOf(limit),
                java.util.TimeZone.getDefault().getID());
        return repository.requestExecutor.load(repository.restApi.joinEvent(user.getUserToken(), repository.getScvToken(),
                repository.sessionStore.getLocaleCode(), page, request), null, false, false)
                .flatMap(IndexMapper.create(repository, page))
                .flatMap(ItemMapper.create(repository))
                .flatMap(IndexedRepoMapper.create(repository, page))
                .observeOn(com.lorvidex.confirmed.data.api.ExecutorSchedulers.getMainScheduler())
                .doOnComplete(RangeAction.create(page, sort));
    }
}
