/*
 * Repository for one release event row in the events table, chosen by the event id given at
 * construction. save writes the event through the inherited update-then-insert path and tags the
 * row with this store's location id. load reads the row back by id alone, or by id and location
 * when byLocation is set. Both reads end in mapToEntry.
 */
package com.lorvidex.confirmed.data.cache2;

import com.lorvidex.confirmed.data.cache.CacheEntry;
import com.lorvidex.confirmed.data.domain.ReleaseEvent;
import com.lorvidex.confirmed.data.domain.Response;
import com.lorvidex.confirmed.data.database.DbValueCodec;
import com.lorvidex.confirmed.data.database.SecureDatabase;

import io.reactivex.Completable;
import io.reactivex.Maybe;

import java.util.Locale;

public class ReleaseEventStore extends BaseEventDao<Response<ReleaseEvent>> {

    private final int eventId;
    final int locationId;
    /**
     * When true, load also requires local_details_location_id to equal locationId, so a row saved
     * under another location is not returned.
     */
    private final boolean byLocation;

    public ReleaseEventStore(SecureDatabase secureDatabase,
                             int eventId,
                             int locationId,
                             boolean byLocation) {
        super(secureDatabase);
        this.eventId = eventId;
        this.locationId = locationId;
        this.byLocation = byLocation;
    }

    @Override
    public Completable save(CacheEntry<Response<ReleaseEvent>> entry) {
        // No subscribeOn is applied, so the write runs on whichever thread subscribes.
        return Completable.create(SaveReleaseEventAction.create(this, entry));
    }

    @Override
    public Maybe<CacheEntry<Response<ReleaseEvent>>> load() {
        final String columns = DbValueCodec.join(
                "id",
                "type",
                "sign_up_deadline_date",
                "reservation_date",
                "retail_intro_date",
                "info_link",
                "product_model",
                "release_locations",
                "metrics",
                "max_age_details",
                "last_modified_details",
                "local_details_location_id"
        );

        com.squareup.sqlbrite2.QueryObservable query;
        if (byLocation) {
            String sqlWithLocation = "SELECT " + columns +
                    " FROM %1$s WHERE %2$s = ? AND %3$s = ?";

            final String sql = String.format(Locale.US, sqlWithLocation, "events",
                    "id", "local_details_location_id");

            // The query is bound to the events table, so it re-emits on table changes; mapToEntry
            // keeps only the first emission.
            query = database.createQuery("events", sql, String.valueOf(eventId),
                    String.valueOf(locationId));
        } else {
            String sqlWithoutLocation = "SELECT " + columns +
                    " FROM %1$s WHERE %2$s = ?";

            final String sql = String.format(Locale.US, sqlWithoutLocation, "events", "id");
            query = database.createQuery("events", sql, String.valueOf(eventId));
        }

        return mapToEntry(query);
    }

    public static Maybe<CacheEntry<Response<ReleaseEvent>>> loadEventById(int eventId, SecureDatabase secureDatabase) {

        // Unlike load, this reads every column and matches on id alone, ignoring location.
        final String sql = String.format(Locale.US, "SELECT * FROM %1$s WHERE %2$s = ?", "events", "id");
        com.squareup.sqlbrite2.QueryObservable query = secureDatabase.getDatabase().createQuery("events", sql, String.valueOf(eventId));

        return mapToEntry(query);
    }

    private static Maybe<CacheEntry<Response<ReleaseEvent>>> mapToEntry(com.squareup.sqlbrite2.QueryObservable query) {
        // With no matching row, mapToOneOrDefault emits CacheEntry(null, 0L, 0L, false). take(1)
        // stops after the first result, and the predicate drops that null default. A found entry
        // is wrapped as a Response. So a missing event gives an empty Maybe rather than an error.
        return query
                .mapToOneOrDefault(CursorToEventFunction.getInstance(), new CacheEntry<>(null, 0L, 0L, false))
                .take(1L)
                .filter(HasEventPredicate.getInstance())
                .map(EventResponseFunction.getInstance())
                .firstElement();
    }
}
