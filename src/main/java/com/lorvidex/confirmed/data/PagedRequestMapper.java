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
        return AccountRepository.mapPagedRequest(repository, page, size, sort, limit, (AccountModel) obj);
    }
}
