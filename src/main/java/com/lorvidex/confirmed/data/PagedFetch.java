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
        return DataManager.access$4000(this.manager, this.page, this.size, this.refresh, (AccountModel) obj);
    }

}
