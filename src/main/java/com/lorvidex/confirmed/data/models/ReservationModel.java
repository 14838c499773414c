/*
 * Keeps the device's reservations in memory as a map from reservation number to its data, and
 * mirrors that map to SecurePrefs as one JSON string under "reservations". The constructor loads
 * the stored JSON, and every add, successful update or removal rewrites the whole map, so memory
 * and storage match after each mutating call. Reservations can be looked up by number or by
 * location id. Updates merge only fields that carry a value.
 */
package com.lorvidex.confirmed.data.models;

import android.text.TextUtils;

import com.lorvidex.confirmed.data.sockets.messages.vo.ReservationDataVO;
import com.lorvidex.confirmed.data.sockets.messages.vo.ReservationVO;
import com.lorvidex.confirmed.utils.security.SecurePrefs;

import java.io.StringReader;
import java.lang.reflect.Type;
import java.util.HashMap;

import com.google.gson.Gson;
import com.google.gson.JsonNull;
import com.google.gson.reflect.TypeToken;

/**
 * Reservation information model.
 */
public class ReservationModel
{
    private static final String TAG = ReservationModel.class.getSimpleName();

    private final Gson _gson;
    /**
     * Keyed by reservation.number. loadReservations replaces this map wholesale when stored JSON
     * exists.
     */
    private       HashMap<String, ReservationDataVO> _reservations;
    private       boolean                            _debug;

    public ReservationModel()
    {
        _debug = true;
        _reservations = new HashMap<>();
        _gson = new Gson();

        // Runs in the constructor so lookups see the persisted reservations from the first call.
        loadReservations();
    }

    public ReservationVO getReservation( String number )
    {
        final ReservationDataVO data = _reservations.get( number );

        return ( data != null ? data.reservation : null );
    }

    /**
     * Linear scan that returns the first match in HashMap iteration order. That order is
     * unspecified, so if two reservations share a locationId, either one may come back.
     */
    public ReservationVO getReservation( int locationId )
    {
        for( final ReservationDataVO data : _reservations.values() ) {
            if( data.reservation.locationId == locationId ) {
                return data.reservation;
            }
        }
        return null;
    }

    public boolean isReservationConfirmed( int locationId )
    {
        final ReservationVO reservation = getReservation( locationId );

        // Exact, case-sensitive match: a status of "Confirmed" yields false, as does an unknown
        // location.
        return ( reservation != null && reservation.status
                .equals( "confirmed" ) );
    }

    public void addReservation( ReservationDataVO reservation )
    {
        // An entry with the same number is replaced, not merged. The map is then persisted.
        _reservations.put( reservation.reservation.number, reservation );

        storeReservations();
    }

    public boolean updateReservation( ReservationVO reservation, long localSystemTime )
    {
        // Merge rule: a zero or negative number, or an empty or null string, means "keep the
        // stored value". So this call cannot reset a field to 0 or "". Example: an incoming
        // storeId of 0 with status "cancelled" changes only the status. Returns false, without
        // storing, when the number is unknown.
        final ReservationDataVO data = _reservations.get( reservation.number );
        if( data != null ) {
            if( reservation.storeId > 0 ) {
                data.reservation.storeId = reservation.storeId;
            }

            if( !TextUtils.isEmpty( reservation.status ) ) {
                data.reservation.status = reservation.status;
            }

            if( reservation.locationId > 0 ) {
                data.reservation.locationId = reservation.locationId;
            }

            if( reservation.size > 0 ) {
                data.reservation.size = reservation.size;
            }

            if( reservation.syncedAt > 0 ) {
                data.reservation.syncedAt = reservation.syncedAt;
            }

            if( !TextUtils.isEmpty( reservation.pickupDate ) ) {
                data.reservation.pickupDate = reservation.pickupDate;
            }

            if( !TextUtils.isEmpty( reservation.endPickupDate ) ) {
                data.reservation.endPickupDate = reservation.endPickupDate;
            }

            storeReservations();
            return true;
        }
        return false;
    }

    public void removeReservation( String number )
    {
        // Persists only when an entry was actually removed, so unknown numbers cause no write.
        if( null != _reservations.remove( number ) ) {
            storeReservations();
        }
    }

    public long confirmTimeLeft( String number, long localSystemTime )
    {
        // Example: validUntil 1000 s and localSystemTime 999500 ms gives 1000000 - 999500 = 500
        // ms. The result goes negative once the local time passes validUntil.
        final ReservationDataVO data = _reservations.get( number );

        // validUntil is in seconds, while localSystemTime is in milliseconds
        return data.validUntil * 1000l - localSystemTime;
    }

    /**
     * Storage.
     */

    private void loadReservations()
    {
        final String storedReservations = SecurePrefs.getString( "reservations" );
        final Type   reservationsType   = new TypeToken<HashMap<String, ReservationDataVO>>()
        {
        }.getType();

        // A missing or empty stored string leaves the empty map created by the constructor.
        if( !TextUtils.isEmpty( storedReservations ) ) {
            _reservations = (HashMap<String, ReservationDataVO>) _gson.fromJson( new StringReader( storedReservations ), reservationsType );
        }
    }

    private void storeReservations()
    {
        if( _debug ) {
            if( _reservations == null ) {
                _gson.toJson( JsonNull.INSTANCE );
            } else {
                _gson.toJson( _reservations, _reservations.getClass() );
            }
        }
        // Serialises using the map's runtime class; a null map is stored as the JSON text for
        // null.
        SecurePrefs
                .putString( "reservations", _reservations == null ? _gson.toJson( JsonNull.INSTANCE ) : _gson.toJson( _reservations, _reservations.getClass() ) );
    }
}
