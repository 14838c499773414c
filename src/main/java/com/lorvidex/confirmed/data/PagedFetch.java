/*
 * Loads details of one event at one location for an account, using the session locale and the
 * account's country code. The answer is cached in a ReleaseEventStore keyed by event, location and
 * ticket flag, mapped through RepositoryMapper, and then fed to two doOnNext consumers on the main
 * scheduler.
 */
package com.lorvidex.confirmed.data;

import com.lorvidex.confirmed.data.models.AccountModel;

import io.reactivex.functions.Function;

/**
 * Fixes eventId, locationId and includeTicket at creation, so every AccountModel it maps uses those same values.
 */
final class PagedFetch implements Function {
    private final DataManager manager;
    private final int eventId;
    private final int locationId;

    private final boolean includeTicket;

    private PagedFetch(DataManager manager, int eventId, int locationId, boolean includeTicket) {
        this.manager = manager;
        this.eventId = eventId;
        this.locationId = locationId;
        this.includeTicket = includeTicket;
    }

    public static Function create(DataManager manager, int eventId, int locationId, boolean includeTicket) {
        return new PagedFetch(manager, eventId, locationId, includeTicket);
    }

    @Override
    public Object apply(Object obj) throws Exception {
        // A different event or location needs a new instance.
        final AccountModel user = (AccountModel) obj;
        // The store is built anew on each call, but from the same event and location ids used in
        // the request, so what is cached matches what was fetched.
        return this.manager.requestExecutor.load(
                this.manager.restApi.getEventDetails(this.eventId, this.manager.sessionStore.getLocaleCode(), user.getCountryCode(), this.locationId),
                new com.lorvidex.confirmed.data.cache2.ReleaseEventStore(this.manager.secureDatabase, this.eventId, this.locationId, this.includeTicket), false, true)
                .flatMap(RepositoryMapper.create(this.manager))
                .observeOn(com.lorvidex.confirmed.data.api.ExecutorSchedulers.getMainScheduler())
                .doOnNext(ForwardConsumer.of(this.manager))
                .doOnNext(IndexedConsumer.of(this.manager, this.locationId, user));
    }

}
