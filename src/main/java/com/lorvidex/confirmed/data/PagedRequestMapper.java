/*
 * Turns an account into the join-event request chain. It builds a JoinedEventRequest from the
 * bound quantity, location id, size and device time zone, and sends it through the request
 * executor. It then updates the joined-event and location stores and, when everything completes,
 * posts change events.
 */
package com.lorvidex.confirmed.data;

import com.lorvidex.confirmed.data.models.AccountModel;

import io.reactivex.functions.Function;

final class PagedRequestMapper implements Function {

    private final AccountRepository repository;
    private final int eventId;
    private final int quantity;
    private final int locationId;
    private final int size;

    private PagedRequestMapper(AccountRepository repository, int eventId, int quantity, int locationId, int size) {
        this.repository = repository;
        this.eventId = eventId;
        this.quantity = quantity;
        this.locationId = locationId;
        this.size = size;
    }

    public static Function create(AccountRepository repository, int eventId, int quantity, int locationId, int size) {
        return new PagedRequestMapper(repository, eventId, quantity, locationId, size);
    }

    @Override
    public Object apply(Object obj) throws Exception {
        final AccountModel user = (AccountModel) obj;
        // size is sent as a string; for example, 2 becomes "2". The time zone ID is the device
        // default, read each time apply runs.
        final com.lorvidex.confirmed.data.domain.JoinedEventRequest request = new com.lorvidex.confirmed.data.domain.JoinedEventRequest(quantity, locationId, String.valueOf(size),
                java.util.TimeZone.getDefault().getID());
        // The steps run in order: IndexMapper deletes the old joined event, ItemMapper stores the
        // server's version and IndexedRepoMapper removes the stored location. RangeAction posts
        // its bus events only when the whole chain completes, on the main scheduler; an error at
        // any step skips the posts.
        return repository.requestExecutor.load(repository.restApi.joinEvent(user.getUserToken(), repository.getScvToken(),
                repository.sessionStore.getLocaleCode(), eventId, request), null, false, false)
                .flatMap(IndexMapper.create(repository, eventId))
                .flatMap(ItemMapper.create(repository))
                .flatMap(IndexedRepoMapper.create(repository, eventId))
                .observeOn(com.lorvidex.confirmed.data.api.ExecutorSchedulers.getMainScheduler())
                .doOnComplete(RangeAction.create(eventId, locationId));
    }
}
