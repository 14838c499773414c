/*
 * Caches joined events in the joined_events table, one row per event_id, and turns its reads into
 * RxJava streams. Whole events are written through insert, which replaces any row with the same
 * event_id, while addOrUpdate first folds a partial update into the stored event. Two methods
 * patch a single column by location_id, then clear the in-memory cache and post a ClaimEvent on
 * the main scheduler. The read and write hooks each post an EventBatch, and observeReleaseEvents
 * joins with the events table to return the release events behind the joined rows.
 */
package com.lorvidex.confirmed.data.cache2;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.lorvidex.confirmed.Logger;
import com.lorvidex.confirmed.data.cache.CacheEntry;
import com.lorvidex.confirmed.data.domain.Captcha;
import com.lorvidex.confirmed.data.domain.Claim;
import com.lorvidex.confirmed.data.domain.JoinedEvent;
import com.lorvidex.confirmed.data.domain.ReleaseEvent;
import com.lorvidex.confirmed.data.events2.ClaimEvent;
import com.lorvidex.confirmed.data.events2.EventBatch;
import com.lorvidex.confirmed.data.api.ExecutorSchedulers;
import com.lorvidex.confirmed.data.database.DbValueCodec;
import com.lorvidex.confirmed.data.database.EntityMappers.JoinedEventMapper;
import com.lorvidex.confirmed.data.database.EntityMappers.ReleaseEventMapper;
import com.lorvidex.confirmed.data.database.SecureDatabase;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class JoinedEventsDao extends BaseCache<JoinedEvent> {

    JoinedEventsDao(SecureDatabase database) {
        super(database);
    }

    @Override
    protected long insert(com.squareup.sqlbrite2.BriteDatabase sqlBrite, JoinedEvent event) {
        // event_id is the primary key, so CONFLICT_REPLACE turns a second insert of the same event
        // into a full row replacement rather than a failure.
        return sqlBrite.insert(tableName(), JoinedEventMapper.toContentValues(event, getKey()), SQLiteDatabase.CONFLICT_REPLACE);
    }

    // Copies the set fields of the update onto the stored event; without a stored event the update is written as is.
    @Override
    protected long addOrUpdate(com.squareup.sqlbrite2.BriteDatabase sqlBrite, JoinedEvent previous, JoinedEvent update) {
        if (previous != null) {
            if (update.getSocketLocation() != null) {
                previous.setSocketLocation(update.getSocketLocation());
            }

            if (update.getCaptcha() != null) {
                // Captcha and Claim are merged into the stored object with mergeFrom rather than
                // replaced, so parts that the update does not carry survive.
                Captcha storedCaptcha = previous.getCaptcha();
                if (storedCaptcha != null) {
                    storedCaptcha.mergeFrom(update.getCaptcha());
                } else {
                    previous.setCaptcha(update.getCaptcha());
                }
            }

            if (update.getSocketReservation() != null) {
                previous.setSocketReservation(update.getSocketReservation());
            }

            if (update.getClaim() != null) {
                Claim storedClaim = previous.getClaim();
                if (storedClaim != null) {
                    storedClaim.mergeFrom(update.getClaim());
                } else {
                    previous.setClaim(update.getClaim());
                }
            }

            // Zero counts as unset for the int fields, so an update can never set them back to 0:
            // a stored sizeId of 5 stays 5 when the update carries 0, and becomes 7 when it
            // carries 7.
            if (update.getSocketErrorReason() != 0) {
                previous.setSocketErrorReason(update.getSocketErrorReason());
            }

            if (update.getSizeId() != 0) {
                previous.setSizeId(update.getSizeId());
            }

            if (update.getLocationId() != 0) {
                previous.setLocationId(update.getLocationId());
            }

            if (update.getLocation() != null) {
                previous.setLocation(update.getLocation());
            }

            // closed only moves from false to true here; an update with closed false leaves a
            // closed event closed.
            if (update.isClosed()) {
                previous.setClosed(true);
            }

            // Unlike the other fields, waitingList is copied unconditionally, so an update
            // carrying false resets it.
            previous.setWaitingList(update.isWaitingList());
        } else {
            previous = update;
        }

        // The merged object is written back whole; with no stored event the update itself is
        // inserted.
        return insert(sqlBrite, previous);
    }

    @Override
    public void deleteAll(com.squareup.sqlbrite2.BriteDatabase database) {
        database.delete(tableName(), null);
    }

    @Override
    protected void deleteRowById(com.squareup.sqlbrite2.BriteDatabase database, int selectedLocationId) {
        // Rows are matched on event_id, with the argument bound as a string.
        database.delete(tableName(), "event_id = ?", String.valueOf(selectedLocationId));
    }

    @Override
    protected String tableName() {
        return "joined_events";
    }

    @Override
    protected String selectAllQuery() {
        String tableName = tableName();
        // Column names are joined by DbValueCodec and the SQL is formatted with Locale.US, so the
        // text does not depend on the device locale.
        String columns = DbValueCodec.join(
                "event_id",
                "location_id",
                "size_id",
                "claim",
                "captcha",
                "release_location",
                "socket_location",
                "socket_reservation",
                "socket_error_reason",
                "closed"
        );
        return String.format(Locale.US, "SELECT %1$s FROM %2$s", columns, tableName);
    }

    @Override
    protected JoinedEvent fromCursor(Cursor cursor) {
        return JoinedEventMapper.fromCursor(cursor, getKey());
    }

    @Override
    protected JoinedEvent createEmpty() {
        return new JoinedEvent();
    }

    public io.reactivex.Maybe<List<ReleaseEvent>> observeReleaseEvents() {
        String joined_events = tableName();
        String events = "events";
        String columns = DbValueCodec.join(
                "id",
                "type",
                "retail_intro_date",
                "release_locations",
                "product_model"
        );
        // Only joined rows whose event_id also exists as an id in events come back, because of the
        // inner join.
        String query = String.format(Locale.US, "SELECT %1$s FROM %2$s INNER JOIN %3$s ON %4$s = %5$s",
                columns, joined_events, events,
                DbValueCodec.qualify(joined_events, "event_id"),
                DbValueCodec.qualify(events, "id"));

        // The query is tied only to joined_events, and take(1) keeps just the first result, so the
        // Maybe reflects the tables at subscription time and does not follow later changes. An
        // empty join makes the Maybe complete without a value. The query runs on the io scheduler
        // and the list arrives on the single scheduler.
        return getDatabase()
                .createQuery(tableName(), query)
                .mapToList(ReleaseEventMapper::fromCursor)
                .take(1L)
                .filter(releaseEventCacheEntries -> !releaseEventCacheEntries.isEmpty())
                .map(entries -> {
                    // Unwraps each CacheEntry to its ReleaseEvent, keeping the query's row order.
                    List<ReleaseEvent> releaseEvents = new ArrayList<>();
                    for (CacheEntry<ReleaseEvent> entry : entries) {
                        releaseEvents.add(entry.getValue());
                    }
                    return releaseEvents;
                })
                .subscribeOn(ExecutorSchedulers.getIoScheduler())
                .observeOn(ExecutorSchedulers.getSingleScheduler())
                .firstElement();
    }

    // Stores an error reason of 0 for the location.
    public io.reactivex.Completable saveSocketErrorReason(final int selectedLocation, final int locationId) {
        return saveSocketErrorReasonFor(selectedLocation, locationId, 0);
    }

    public io.reactivex.Completable saveSocketErrorReasonFor(final int selectedLocation, final int locationId, int socketErrorReason) {
        return io.reactivex.Completable.create(emitter -> {
            ContentValues cv = new ContentValues();
            cv.put("socket_error_reason", socketErrorReason);
            // Updates every row with that location_id, not a single event; updatedRows may be 0
            // and the Completable still completes, since the count is only logged.
            int updatedRows = getDatabase().update(tableName(), cv, "location_id = ?", String.valueOf(locationId));
            Logger.logDebug("JoinedEventsDAO saveSocketErrorReason: " + selectedLocation + ", " + locationId + ", "
                    + socketErrorReason + " => updatedRows: " + updatedRows);
            emitter.onComplete();
        }).subscribeOn(ExecutorSchedulers.getIoScheduler())
                .observeOn(ExecutorSchedulers.getMainScheduler())
                .doOnComplete(() -> {
                    clearCache();
                    org.greenrobot.eventbus.EventBus.getDefault().post(new ClaimEvent(selectedLocation, locationId));
                });
    }

    public io.reactivex.Completable setEventFinished(final int selectedLocation, final int locationId) {
        return io.reactivex.Completable.create(emitter -> {
            ContentValues cv = new ContentValues();
            // Sets closed to 1 on all rows with the location_id; as in saveSocketErrorReasonFor,
            // it completes whatever the row count and then clears the cache and posts a ClaimEvent
            // on the main scheduler.
            cv.put("closed", 1);
            int updatedRows = getDatabase().update(tableName(), cv, "location_id = ?", String.valueOf(locationId));
            Logger.logDebug("JoinedEventsDAO setEventFinished: " + selectedLocation + ", " + locationId
                    + " => updatedRows: " + updatedRows);
            emitter.onComplete();
        }).subscribeOn(ExecutorSchedulers.getIoScheduler())
                .observeOn(ExecutorSchedulers.getMainScheduler())
                .doOnComplete(() -> {
                    clearCache();
                    org.greenrobot.eventbus.EventBus.getDefault().post(new ClaimEvent(selectedLocation, locationId));
                });
    }

    @Override
    protected void onBeforeWrite() {
        postJoinedEventsChanged();
    }

    @Override
    protected void onAfterWrite() {
        postJoinedEventsChanged();
    }

    @Override
    protected void onAfterRead() {
        postJoinedEventsChanged();
    }

    /**
     * Each call posts a new EventBatch on the default EventBus; all three hooks above route here,
     * so listeners hear of reads as well as writes.
     */
    private void postJoinedEventsChanged() {
        org.greenrobot.eventbus.EventBus.getDefault().post(new EventBatch());
    }

    /**
     * Returns the first stored event for the location, or completes empty when none is stored.
     */
    public io.reactivex.Maybe<JoinedEvent> observeCached(int locationId) {
        // The id is bound as a string argument. location_id is not unique, so several rows can
        // match; only the first one is read.
        String query = String.format(Locale.US, "SELECT * FROM %1$s WHERE %2$s = ?", tableName(), "location_id");
        com.squareup.sqlbrite2.QueryObservable eventObservable = getDatabase().createQuery(tableName(), query, String.valueOf(locationId));
        return toJoinedEvent(eventObservable);
    }

    private io.reactivex.Maybe<JoinedEvent> toJoinedEvent(com.squareup.sqlbrite2.QueryObservable cursorObservable) {
        return cursorObservable.mapToList(cursor -> JoinedEventMapper.fromCursor(cursor, getKey()))
                .take(1L)
                .map(list -> list.isEmpty() ? new JoinedEvent(0, 0) : list.get(0))
                .filter(joinedEvent -> joinedEvent.getId() > 0)
                .firstElement()
                .subscribeOn(ExecutorSchedulers.getIoScheduler());
    }
}
