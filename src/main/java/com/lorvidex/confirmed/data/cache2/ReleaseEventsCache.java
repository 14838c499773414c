/*
 * Stores and loads one page of release events in the events and events_page_data tables. load
 * reads the events with a non-zero local_order in ascending order and builds one response from
 * them. It then attaches the pagination, max age and stored time saved for this page. save writes
 * an entry through SaveEventsOnSubscribe in one transaction, and clearOldEntries prunes old events
 * in the background.
 */
package com.lorvidex.confirmed.data.cache2;

import com.lorvidex.confirmed.data.cache.CacheEntry;
import com.lorvidex.confirmed.data.domain.ReleaseEventsResponse;
import com.lorvidex.confirmed.data.database.DbValueCodec;
import com.lorvidex.confirmed.data.database.SecureDatabase;
import com.lorvidex.confirmed.data.api.ExecutorSchedulers;

import java.util.Locale;

/**
 * Cache for release events.
 */
public class ReleaseEventsCache extends BaseEventDao<ReleaseEventsResponse> {

    /**
     * Page number that keys this cache's events_page_data row, both in load's lookup and in what
     * SaveEventsOnSubscribe writes; EventContentValuesProvider also passes it into each event's
     * values.
     */
    final int page;

    public ReleaseEventsCache(SecureDatabase secureDatabase, int page) {
        super(secureDatabase);
        this.page = page;
    }

    @Override
    public io.reactivex.Maybe<CacheEntry<ReleaseEventsResponse>> load() {
        // In SQL, local_order != 0 is false for 0 and not true for NULL, so both are left out.
        // Only events with another value come back, sorted by local_order.
        final String eventsQuery = String.format(Locale.US, "SELECT %s FROM %s WHERE %s != %d ORDER BY %s",
                DbValueCodec.join(
                        "id",
                        "type",
                        "sign_up_deadline_date",
                        "reservation_date",
                        "retail_intro_date",
                        "finished",
                        "countries",
                        "release_locations",
                        "product_model"
                ),
                "events",
                "local_order",
                0,
                "local_order"
        );
        // take(1) makes the live query a one-shot snapshot. An empty list is filtered out, so load
        // completes empty without reading page data; otherwise the events become one response
        // entry, and its pagination is looked up next.
        return database.createQuery("events", eventsQuery)
                .mapToList(EventsCursorMapper.getInstance())
                .take(1L)
                .filter(NonEmptyListPredicate.getInstance())
                .map(BuildResponseFunction.getInstance())
                .flatMapMaybe(new io.reactivex.functions.Function<CacheEntry<ReleaseEventsResponse>, io.reactivex.MaybeSource<CacheEntry<ReleaseEventsResponse>>>() {
                    @Override
                    public io.reactivex.MaybeSource<CacheEntry<ReleaseEventsResponse>> apply(
                            final CacheEntry<ReleaseEventsResponse> entry) throws Exception {
                        final String queryString = String.format(Locale.US, "SELECT %1$s FROM %2$s WHERE %3$s = ?",
                                DbValueCodec.join(
                                        "pagination",
                                        "max_age",
                                        "last_modified"
                                ),
                                "events_page_data",
                                "page");
                        // The page row is also read once. If this page has no row, firstElement
                        // completes empty and so does load, even though events were found.
                        return database.createQuery("events_page_data", queryString, String.valueOf(page))
                                .take(1L)
                                .flatMap(MapRowsFunction.getInstance())
                                .firstElement()
                                .map(ApplyPaginationFunction.create(entry));
                    }
                })
                .firstElement();
    }

    @Override
    public io.reactivex.Completable save(CacheEntry<ReleaseEventsResponse> entry) {
        // Nothing is written until the returned Completable is subscribed; the caller chooses the
        // scheduler.
        return io.reactivex.Completable.create(SaveEventsOnSubscribe.create(this, entry));
    }

    /**
     * Removes entries older than six months that are not part of the current list, unless the
     * events table holds fewer than 100 rows.
     *
     * @param secureDatabase the database access wrapper
     */
    public static void clearOldEntries(SecureDatabase secureDatabase) {
        // Runs on the single scheduler and returns at once; the caller gets no completion or error
        // signal.
        io.reactivex.Completable.create(EventsCountCheck.create(secureDatabase))
                .subscribeOn(ExecutorSchedulers.getSingleScheduler())
                .subscribe();
    }
}
