/*
 * Maps domain objects to ContentValues for insert or update, and back from Cursor rows, with one
 * nested class per table shape. Plain fields go in as columns, booleans as 1 or 0, dates as epoch
 * milliseconds, and nested objects as JSON text through DbValueCodec. The joined-event and account
 * mappers pass nested objects and some strings through FileNameAliases with a SecretKey, and the
 * same key is needed to read them back. Mappers that return a CacheEntry read its stored time and
 * max age from row columns.
 */
package com.lorvidex.confirmed.data.database;

import android.content.ContentValues;
import android.database.Cursor;

import com.lorvidex.confirmed.data.cache.CacheEntry;
import com.lorvidex.confirmed.data.domain.Account;
import com.lorvidex.confirmed.data.domain.AdidasAccount;
import com.lorvidex.confirmed.data.domain.Captcha;
import com.lorvidex.confirmed.data.domain.Claim;
import com.lorvidex.confirmed.data.domain.EventSelectedLocation;
import com.lorvidex.confirmed.data.domain.JoinedEvent;
import com.lorvidex.confirmed.data.domain.Location;
import com.lorvidex.confirmed.data.domain.Metric;
import com.lorvidex.confirmed.data.domain.Pagination;
import com.lorvidex.confirmed.data.domain.Product;
import com.lorvidex.confirmed.data.domain.ReleaseEvent;
import com.lorvidex.confirmed.data.domain.UserProfile;
import com.lorvidex.confirmed.data.domain.socket.SocketLocation;
import com.lorvidex.confirmed.data.domain.socket.SocketReservation;
import com.lorvidex.confirmed.data.models.AccountModel;
import com.lorvidex.confirmed.data.cache2.Page;
import com.lorvidex.confirmed.utils.security.FileNameAliases;
import com.lorvidex.connectcore.scv.model.Address;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;

import javax.crypto.SecretKey;

public class EntityMappers {

    /**
     * Maps release events; the list columns hold JSON arrays and the three date columns hold
     * getTime() values.
     */
    public static abstract class ReleaseEventMapper {

        /**
         * Writes the event columns together with its list position, local_page and local_order,
         * but no detail cache columns. The three dates must be non-null, since getTime() is called
         * on each. When keepLocations is true, release_locations is left out, so an update keeps
         * the value already stored and an insert leaves the column at its default.
         */
        public static ContentValues toContentValues(ReleaseEvent event, int page, int localOrder, boolean keepLocations) {
            ContentValues values = new ContentValues();
            values.put("id", event.getId());
            values.put("type", event.getEventType());
            values.put("sign_up_deadline_date", event.getSignUpDeadlineDate().getTime());
            values.put("reservation_date", event.getReservationDate().getTime());
            values.put("retail_intro_date", event.getRetailIntroDate().getTime());
            values.put("info_link", event.getInfoLink());
            values.put("finished", (event.isFinished()) ? 1 : 0);
            values.put("countries", DbValueCodec.toJson(event.getCountries()));
            values.put("client_types", DbValueCodec.toJson(event.getClientTypes()));
            values.put("product_model", DbValueCodec.toJson(event.getProduct()));
            values.put("metrics", DbValueCodec.toJson(event.getMetrics()));
            if (!keepLocations) {
                values.put("release_locations", DbValueCodec.toJson(event.getReleaseLocations()));
            }
            values.put("local_order", localOrder);
            values.put("local_page", page);

            return values;
        }

        /**
         * Same event columns as toContentValues, always including release_locations, plus the
         * detail cache columns; local_order and local_page are left out, so an update does not
         * move the event within its list.
         */
        public static ContentValues toContentValuesWithDetails(ReleaseEvent event, long details_max_age, long details_last_modified, int local_details_location_id) {
            ContentValues values = new ContentValues();
            values.put("id", event.getId());
            values.put("type", event.getEventType());
            values.put("sign_up_deadline_date", event.getSignUpDeadlineDate().getTime());
            values.put("reservation_date", event.getReservationDate().getTime());
            values.put("retail_intro_date", event.getRetailIntroDate().getTime());
            values.put("info_link", event.getInfoLink());
            values.put("finished", (event.isFinished()) ? 1 : 0);
            values.put("countries", DbValueCodec.toJson(event.getCountries()));
            values.put("client_types", DbValueCodec.toJson(event.getClientTypes()));
            values.put("product_model", DbValueCodec.toJson(event.getProduct()));
            values.put("release_locations", DbValueCodec.toJson(event.getReleaseLocations()));
            values.put("metrics", DbValueCodec.toJson(event.getMetrics()));

            // The first two are read back by fromCursor as the entry's max age and stored time.
            values.put("max_age_details", details_max_age);
            values.put("last_modified_details", details_last_modified);
            values.put("local_details_location_id", local_details_location_id);

            return values;
        }

        /**
         * Builds the event from whatever columns the cursor holds. A missing numeric column gives
         * 0, so a missing date becomes new Date(0), and a missing JSON column gives null, because
         * Gson returns null for null input. The result is wrapped with last_modified_details as
         * the stored time and max_age_details as the max age, and with false as the last argument,
         * where network entries pass true.
         */
        public static CacheEntry<ReleaseEvent> fromCursor(Cursor cursor) {
            ReleaseEvent entity = new ReleaseEvent();
            entity.setId(DbValueCodec.getInt(cursor, "id"));
            entity.setEventType(DbValueCodec.getString(cursor, "type"));
            entity.setSignUpDeadlineDate(new Date(DbValueCodec.getLong(cursor, "sign_up_deadline_date")));
            entity.setReservationDate(new Date(DbValueCodec.getLong(cursor, "reservation_date")));
            entity.setRetailIntroDate(new Date(DbValueCodec.getLong(cursor, "retail_intro_date")));
            entity.setInfoLink(DbValueCodec.getString(cursor, "info_link"));
            // Only a stored 1 reads as finished; any other value, including the 0 from a missing
            // column, reads as not finished.
            entity.setFinished(DbValueCodec.getInt(cursor, "finished") == 1);
            // The anonymous TypeToken subclasses keep the generic element type, so Gson fills the
            // lists with String, Location or Metric objects of the right element type.
            entity.setCountries(DbValueCodec.fromJsonType(DbValueCodec.getString(cursor, "countries"), new TypeToken<ArrayList<String>>() {
            }));
            entity.setClientTypes(DbValueCodec.fromJsonType(DbValueCodec.getString(cursor, "client_types"), new TypeToken<ArrayList<String>>() {
            }));
            entity.setProduct(DbValueCodec.fromJson(DbValueCodec.getString(cursor, "product_model"), Product.class));
            entity.setReleaseLocations(DbValueCodec.fromJsonType(DbValueCodec.getString(cursor, "release_locations"), new TypeToken<ArrayList<Location>>() {
            }));
            entity.setMetrics(DbValueCodec.fromJsonType(DbValueCodec.getString(cursor, "metrics"), new TypeToken<ArrayList<Metric>>() {
            }));

            long max_age = DbValueCodec.getLong(cursor, "max_age_details");
            long last_modified = DbValueCodec.getLong(cursor, "last_modified_details");
            return new CacheEntry<ReleaseEvent>(entity, last_modified, max_age, false);
        }
    }

    /**
     * Maps a joined event: the nested location, socket, captcha and claim objects are stored as
     * JSON passed through FileNameAliases with the given key, and the ids and flags as plain
     * columns.
     */
    public static abstract class JoinedEventMapper {

        /**
         * Each of these columns is null when its object is null, since toEncryptedJson skips the
         * call then.
         */
        public static ContentValues toContentValues(JoinedEvent event, SecretKey key) {
            ContentValues values = new ContentValues();
            values.put("event_id", event.getId());
            values.put("location_id", event.getLocationId());
            values.put("size_id", event.getSizeId());
            values.put("release_location", DbValueCodec.toEncryptedJson(event.getLocation(), key));
            values.put("socket_location", DbValueCodec.toEncryptedJson(event.getSocketLocation(), key));
            values.put("socket_reservation", DbValueCodec.toEncryptedJson(event.getSocketReservation(), key));
            values.put("captcha", DbValueCodec.toEncryptedJson(event.getCaptcha(), key));
            values.put("claim", DbValueCodec.toEncryptedJson(event.getClaim(), key));

            values.put("waiting_list", (event.isWaitingList()) ? 1 : 0);
            // fromCursor reads this column back with getInt.
            values.put("socket_error_reason", event.getSocketErrorReason());
            values.put("closed", (event.isClosed()) ? 1 : 0);

            return values;
        }

        /**
         * The key must be the one used by toContentValues for these columns to read back. Missing
         * plain columns read as 0 or false through DbValueCodec.
         */
        public static JoinedEvent fromCursor(Cursor cursor, SecretKey key) {
            JoinedEvent entity = new JoinedEvent();
            entity.setId(DbValueCodec.getInt(cursor, "event_id"));
            entity.setLocationId(DbValueCodec.getInt(cursor, "location_id"));
            entity.setSizeId(DbValueCodec.getInt(cursor, "size_id"));

            String releaseLocation = DbValueCodec.getString(cursor, "release_location");
            String socketLocation = DbValueCodec.getString(cursor, "socket_location");
            String socketReservation = DbValueCodec.getString(cursor, "socket_reservation");
            String encryptedCaptcha = DbValueCodec.getString(cursor, "captcha");
            String encryptedClaim = DbValueCodec.getString(cursor, "claim");
            entity.setLocation(DbValueCodec.fromEncryptedJson(releaseLocation, Location.class, key));
            entity.setSocketLocation(DbValueCodec.fromEncryptedJson(socketLocation, SocketLocation.class, key));
            entity.setSocketReservation(DbValueCodec.fromEncryptedJson(socketReservation, SocketReservation.class, key));
            entity.setCaptcha(DbValueCodec.fromEncryptedJson(encryptedCaptcha, Captcha.class, key));
            entity.setClaim(DbValueCodec.fromEncryptedJson(encryptedClaim, Claim.class, key));

            entity.setWaitingList(DbValueCodec.getInt(cursor, "waiting_list") == 1);
            entity.setSocketErrorReason(DbValueCodec.getInt(cursor, "socket_error_reason"));
            entity.setClosed(DbValueCodec.getInt(cursor, "closed") == 1);

            return entity;
        }
    }

    /**
     * Maps the account model with its cache metadata; apart from euci and the two metadata
     * columns, every column value is passed through FileNameAliases with the key.
     */
    public static abstract class AccountMapper {

        /**
         * dataEntry.getValue() must be non-null. The entry's getMaxAge and getStoredAt go into
         * max_age and last_modified, which fromCursor passes back to CacheEntry in the same roles.
         */
        public static ContentValues toContentValues(CacheEntry<AccountModel> dataEntry, SecretKey key) {
            ContentValues values = new ContentValues();

            AccountModel user = dataEntry.getValue();

            values.put("euci", user.getUserId());
            // The username and the confirmed phone number go to FileNameAliases.encrypt directly
            // as strings, not as JSON.
            values.put("ua_channel_id", FileNameAliases.encrypt(key, user.getUsername()));
            values.put("account", DbValueCodec.toEncryptedJson(user.getAccount(), key));
            values.put("profile", DbValueCodec.toEncryptedJson(user.getUserProfile(), key));
            values.put("adidas_account", DbValueCodec.toEncryptedJson(user.getAdidasAccount(), key));
            // The address list is written as a JSON array, which fromCursor reads back as
            // Address[].
            values.put("addresses", DbValueCodec.toEncryptedJson(user.getAddresses(), key));

            values.put("verified_phone_number", FileNameAliases.encrypt(key, user.getConfirmedPhoneNumber()));
            values.put("max_age", dataEntry.getMaxAge());
            values.put("last_modified", dataEntry.getStoredAt());

            return values;
        }

        /**
         * Unlike the other mappers, this reads with getColumnIndexOrThrow, so a missing column
         * throws IllegalArgumentException instead of defaulting.
         */
        public static CacheEntry<AccountModel> fromCursor(Cursor cursor, SecretKey key) {
            AccountModel value = new AccountModel();
            value.setUserId(cursor.getString(cursor.getColumnIndexOrThrow("euci")));
            value.setUsername(FileNameAliases.decrypt(key, cursor.getString(cursor.getColumnIndexOrThrow("ua_channel_id"))));
            value.setAccount(DbValueCodec.fromEncryptedJson(cursor.getString(cursor.getColumnIndexOrThrow("account")), Account.class, key));
            value.setUserProfile(DbValueCodec.fromEncryptedJson(cursor.getString(cursor.getColumnIndexOrThrow("profile")), UserProfile.class, key));
            value.setAdidasAccount(DbValueCodec.fromEncryptedJson(cursor.getString(cursor.getColumnIndexOrThrow("adidas_account")), AdidasAccount.class, key));

            Address[] addresses = DbValueCodec.fromEncryptedJson(cursor.getString(cursor.getColumnIndexOrThrow("addresses")), Address[].class, key);
            // Arrays.asList gives a fixed-size list backed by the array, so adding to or removing
            // from the loaded address list throws UnsupportedOperationException; a null result
            // stays null.
            value.setAddresses(addresses == null ? null : Arrays.asList(addresses));

            value.setConfirmedPhoneNumber(FileNameAliases.decrypt(key, cursor.getString(cursor.getColumnIndexOrThrow("verified_phone_number"))));

            long max_age = cursor.getLong(cursor.getColumnIndexOrThrow("max_age"));
            long last_modified = cursor.getLong(cursor.getColumnIndexOrThrow("last_modified"));

            return new CacheEntry<AccountModel>(value, last_modified, max_age, false);
        }
    }

    /**
     * Maps one page of list metadata, keyed by page number.
     */
    public static abstract class PageMapper {

        /**
         * getStartTime is written to last_modified and getEndTime to max_age. fromCursor passes
         * last_modified and then max_age to the Page constructor after the pagination, so these
         * columns must stay paired with these getters.
         */
        public static ContentValues toContentValues(int page, Page entity) {
            ContentValues values = new ContentValues();
            values.put("page", page);
            // A null pagination is stored as NULL and read back as null.
            values.put("pagination", DbValueCodec.toJson(entity.getPagination()));
            values.put("last_modified", entity.getStartTime());
            values.put("max_age", entity.getEndTime());
            return values;
        }

        public static Page fromCursor(Cursor cursor) {
            return new Page(
                    DbValueCodec.fromJson(DbValueCodec.getString(cursor, "pagination"), Pagination.class),
                    DbValueCodec.getLong(cursor, "last_modified"),
                    DbValueCodec.getLong(cursor, "max_age")
            );
        }
    }

    /**
     * Maps the location chosen for an event as two integer columns; a missing column reads back as
     * 0.
     */
    public static abstract class EventSelectedLocationMapper {
        public static ContentValues toContentValues(EventSelectedLocation entity) {
            ContentValues values = new ContentValues();
            values.put("event_id", entity.getEventId());
            values.put("location_id", entity.getLocationId());
            return values;
        }

        public static EventSelectedLocation fromCursor(Cursor cursor) {
            EventSelectedLocation entity = new EventSelectedLocation();
            entity.setEventId(DbValueCodec.getInt(cursor, "event_id"));
            entity.setLocationId(DbValueCodec.getInt(cursor, "location_id"));
            return entity;
        }
    }
}
