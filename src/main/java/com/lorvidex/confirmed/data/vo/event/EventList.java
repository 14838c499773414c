/*
 * Keeps the loaded events together with the user's joined-event records, and reapplies the joins
 * onto the matching events whenever either list changes. It also stores the selected event, the
 * latest pagination, a server-minus-device clock offset and the location records reported over the
 * socket. From these it derives each event's state and its three timeline item states, by checking
 * the claim, the join, the socket status and the reservation dates against the corrected server
 * time. A geofence test decides whether a device position is inside the joined location.
 */
package com.lorvidex.confirmed.data.vo.event;

import android.location.Location;

import com.lorvidex.confirmed.AdidasApplication;
import com.lorvidex.confirmed.data.sockets.messages.vo.SocketLocationVO;
import com.lorvidex.confirmed.data.vo.PaginationVO;
import com.lorvidex.confirmed.utils.DateUtils;
import com.lorvidex.confirmed.utils.managers.LocationManager;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class EventList {
    private static final String TAG = EventList.class.getSimpleName();

    /**
     * The list is final and is cleared or extended in place, so a reference returned by getEvents
     * sees later updates.
     */
    private final List<EventVO> _events = new ArrayList<>();
    private ArrayList<JoinedEventVO> _joinedEvents = new ArrayList<>();

    public List<EventVO> getEvents() { return _events; }

    /**
     * A null argument becomes an empty list. Joins are cleared before they are applied, so events
     * missing from the new list lose their old join.
     */
    public void setJoinedEvents(ArrayList<JoinedEventVO> joinedEvents)
    {
        _joinedEvents = joinedEvents != null ? joinedEvents : new ArrayList<JoinedEventVO>();

        clearJoinedEvents();
        applyJoinedEvents();
    }

    /**
     * Each record joins the first event with the same id. A record whose event is not loaded yet
     * is kept and applied again by a later appendEvents.
     */
    private void applyJoinedEvents()
    {
        if (_joinedEvents == null) return;

        for (JoinedEventVO joinedEvent : _joinedEvents)
        {
            for (EventVO event : _events) {
                if (event.id == joinedEvent.id) {
                    event.joinEvent(joinedEvent);
                    break;
                }
            }
        }
    }

    private void clearJoinedEvents()
    {
        for (EventVO event : _events) {
            event.clearJoinedEvent();
        }
    }

    /**
     * Records without a claim are skipped. The uuid must be non-null because it is the receiver of
     * equals.
     */
    private JoinedEventVO getJoinedEventByUuid(String uuid)
    {
        for (JoinedEventVO joinedEvent : _joinedEvents)
        {
            if (joinedEvent.getClaim() != null && uuid.equals(joinedEvent.getClaim().uuid))
            {
                return joinedEvent;
            }
        }

        return null;
    }

    private JoinedEventVO getJoinedEventById(int id)
    {
        for (JoinedEventVO joinedEvent : _joinedEvents)
        {
            if (joinedEvent.id == id)
            {
                return joinedEvent;
            }
        }

        return null;
    }

    /**
     * Clearing first means a new first page replaces the list, whereas appendEvents adds to it.
     */
    public void setEvents(List<EventVO> events, PaginationVO pagination) {
        _events.clear();

        appendEvents(events, pagination);
    }

    /**
     * Every joined record is applied again after the append, including to events that were already
     * in the list, so the new events pick up joins recorded before they were loaded.
     */
    public void appendEvents(List<EventVO> events, PaginationVO pagination)
    {
        _events.addAll(events);
        _mostRecentPagination = pagination;

        applyJoinedEvents();
    }

    /**
     * For an unknown id the details object itself is added, marked as detailed, with its location
     * updated and any matching join applied. For a known id the details are merged into the
     * existing object, so references to it stay valid.
     */
    public void updateEventDetails(EventVO eventDetails) {
        EventVO event = getEventById(eventDetails.id);

        if (event == null) {
            eventDetails.setHasDetails(true);
            eventDetails.updateLocation();
            _events.add(eventDetails);

            JoinedEventVO joinedEvent = getJoinedEventById(eventDetails.id);
            if (joinedEvent != null) {
                eventDetails.joinEvent(joinedEvent);
            }
        } else {
            event.mergeFrom(eventDetails);
            event.setHasDetails(true);
        }
    }

    public int size() {
        return _events.size();
    }

    public EventVO getEventById(int eventId) {
        for (EventVO event : _events) {
            if (event.id == eventId) {
                return event;
            }
        }

        return null;
    }

    /**
     * Only joined events can match, and the first event whose joined location has this id is
     * returned.
     */
    public EventVO getEventByLocationId(int locationId) {
        for (EventVO event : _events) {
            if (event.hasJoined() && event.getJoinedLocationId() == locationId) {
                return event;
            }
        }

        return null;
    }

    /**
     * The record is kept even when its event is not loaded yet. A second record with the same id
     * is also kept, but getJoinedEventById finds only the first.
     */
    public void joinEvent(JoinedEventVO joinedEvent)
    {
        EventVO event = getEventById(joinedEvent.id);
        if (event != null)
        {
            event.joinEvent(joinedEvent);
        }

        _joinedEvents.add(joinedEvent);
    }

    /**
     * The record is changed in place and then joined onto its event again, so both views show the
     * new location and size. An unknown id is ignored.
     */
    public void updateJoinedEvent(int eventId, int locationId, int sizeId)
    {
        JoinedEventVO joinedEvent = getJoinedEventById(eventId);
        if (joinedEvent != null)
        {
            joinedEvent.locationId = locationId;
            joinedEvent.sizeId = sizeId;

            EventVO event = getEventById(joinedEvent.id);
            if (event != null)
            {
                event.joinEvent(joinedEvent);
            }
        }
    }

    /**
     * The loop breaks right after remove, because continuing the for-each over a list that has
     * just been modified would throw ConcurrentModificationException. Only the first record with
     * the id is removed.
     */
    public void leaveEvent(int eventId)
    {
        EventVO event = getEventById(eventId);
        if (event != null)
        {
            event.clearJoinedEvent();
        }

        for (JoinedEventVO joinedEvent : _joinedEvents)
        {
            if (joinedEvent.id == eventId)
            {
                _joinedEvents.remove(joinedEvent);
                break;
            }
        }
    }

    /**
     * If no joined record's claim has this uuid, the update is silently dropped.
     */
    public void updateClaim(String uuid, ClaimVO claim)
    {
        JoinedEventVO joinedEvent = getJoinedEventByUuid(uuid);
        if (joinedEvent != null) {
            joinedEvent.mergeClaimFrom(claim);
        }
    }

    public void updateClaim(String uuid, String prop, String status) {
        JoinedEventVO joinedEvent = getJoinedEventByUuid(uuid);
        if (joinedEvent != null) {
            joinedEvent.updateClaim(prop, status);
        }
    }

    // -- the older screens' event store: selection, pagination, server time, socket locations and
    //    the event / timeline states the pages switch on ----------------------------------------

    /** Held while the event list is replaced or extended (the list calls run on a worker thread). */
    public static final Object EVENT_LIST_LOCK = new Object();

    /** Event states (getEventState). */
    public static final int STATE_SIGNUP_OPEN = 0;
    public static final int STATE_SIGNUP_CLOSED = 1;
    public static final int STATE_SIGNED_UP = 2;
    public static final int STATE_RESERVATION_TODAY = 3;
    public static final int STATE_RESERVATION_OPEN = 4;
    public static final int STATE_CLAIMED = 5;
    public static final int STATE_NOT_CLAIMED = 6;
    public static final int STATE_EVENT_OVER = 7;

    /** Timeline item states (getTimelineItemStates). */
    public static final int ITEM_INACTIVE = 1;
    public static final int ITEM_UPCOMING = 2;
    public static final int ITEM_TODAY = 3;
    public static final int ITEM_NOW = 4;
    public static final int ITEM_COMPLETED = 5;
    public static final int ITEM_UNSUCCESSFUL = 6;
    public static final int ITEM_CLOSED = 7;

    /**
     * Given in metres, and applied only when the geofence has a single point or when the
     * location's centre is used.
     */
    private static final double AT_LOCATION_RADIUS_METERS = 1000;

    /**
     * -1 means that nothing is selected. getSelectedEvent then returns null unless some event has
     * id -1.
     */
    private int _selectedEventId = -1;
    private PaginationVO _mostRecentPagination = new PaginationVO();
    /**
     * Server time minus device time in ms. It stays 0 until setServerTime parses a value.
     */
    private long _serverTimeOffset;
    private boolean _userIdentified;
    /**
     * Keyed by location id, so a newer record for the same location replaces the older one.
     */
    private final Map<Integer, SocketLocationVO> _socketLocations = new HashMap<>();

    public ArrayList<JoinedEventVO> getJoinedEvents() {
        return _joinedEvents;
    }

    public int getEventCount() {
        return _events.size();
    }

    public PaginationVO getMostRecentPagination() {
        return _mostRecentPagination;
    }

    public void setSelectedEventId(int eventId) {
        _selectedEventId = eventId;
    }

    public int getSelectedEventId() {
        return _selectedEventId;
    }

    public EventVO getSelectedEvent() {
        return getEventById(_selectedEventId);
    }

    public void clearSelectedEvent() {
        _selectedEventId = -1;
    }

    public void setUserIdentified(boolean identified) {
        _userIdentified = identified;
    }

    public boolean isUserIdentified() {
        return _userIdentified;
    }

    // -- time ---------------------------------------------------------------------------------

    /** The server's time at app init ("yyyy-MM-dd'T'HH:mm:ssZ" ...) sets the offset to the device clock. */
    public void setServerTime(String serverTime) {
        if (serverTime == null) {
            return;
        }
        String[] patterns = {"yyyy-MM-dd'T'HH:mm:ss.SSSZ", "yyyy-MM-dd'T'HH:mm:ssZ", "yyyy-MM-dd'T'HH:mm:ssXXX", "yyyy-MM-dd HH:mm:ss"};
        for (String pattern : patterns) {
            try {
                Date date = new SimpleDateFormat(pattern, Locale.US).parse(serverTime);
                _serverTimeOffset = date.getTime() - System.currentTimeMillis();
                return;
            } catch (ParseException | IllegalArgumentException ignored) {
                // next pattern
            }
        }
    }

    /** Server time in ms: the socket's when it has one, else the device clock with the init offset. */
    public long getCorrectedTimeMillis() {
        // A positive socket time is used as is. Otherwise the device clock is corrected, so a
        // device reading of 5,000 ms with an offset of 1,000 gives 6,000.
        long socketTime = AdidasApplication.getSocketModel().getSocketServerTime();
        return socketTime > 0 ? socketTime : System.currentTimeMillis() + _serverTimeOffset;
    }

    public Calendar getCorrectedDateTime() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(getCorrectedTimeMillis());
        return calendar;
    }

    private boolean isToday(Date date) {
        if (date == null) {
            return false;
        }
        Calendar compare = Calendar.getInstance();
        compare.setTime(date);
        return DateUtils.isToday(compare, getCorrectedDateTime());
    }

    /**
     * The comparison is inclusive, so a date exactly equal to the corrected now already counts as
     * past.
     */
    private boolean isPast(Date date) {
        return date != null && date.getTime() <= getCorrectedTimeMillis();
    }

    /** ms from now until the reservation of the release location opens (negative once open). */
    public long getTimeLeftTillReservation(int locationId, long now) {
        // Only the joined event that uses this location is searched. An unknown location, or one
        // without a reservation date, returns 0, which cannot be told apart from the moment the
        // reservation opens.
        EventVO event = getEventByLocationId(locationId);
        LocationVO location = event != null ? event.getLocationById(locationId) : null;
        if (location == null || location.reservationDate == null) {
            return 0;
        }
        return location.reservationDate.getTime() - now;
    }

    /** ms from the given server time until the socket's scheduled time for the location (0 without one). */
    public long getScheduledTimeLeft(int locationId, long serverTime) {
        // The result is clamped at 0. A scheduled time of 10,000 with a server time of 7,500 gives
        // 2,500, and a server time of 12,000 gives 0.
        SocketLocationVO socketLocation = _socketLocations.get(locationId);
        if (socketLocation == null || socketLocation.scheduledTime <= 0) {
            return 0;
        }
        return Math.max(0, socketLocation.scheduledTime - serverTime);
    }

    // -- socket locations ---------------------------------------------------------------------

    public void clearSocketLocations() {
        _socketLocations.clear();
    }

    /**
     * Null entries are skipped. If the array has the same id twice, the later entry wins.
     */
    public void addSocketLocations(SocketLocationVO[] locations) {
        if (locations == null) {
            return;
        }
        for (SocketLocationVO location : locations) {
            if (location != null) {
                _socketLocations.put(location.id, location);
            }
        }
    }

    public void updateSocketLocation(SocketLocationVO location) {
        if (location != null) {
            _socketLocations.put(location.id, location);
        }
    }

    /**
     * The caller's object is changed in place before it is stored, so it keeps the new scheduled
     * time.
     */
    public void updateSocketLocation(SocketLocationVO location, long scheduledTime) {
        if (location != null) {
            location.scheduledTime = scheduledTime;
            _socketLocations.put(location.id, location);
        }
    }

    /**
     * An unknown location is ignored. The stored record is changed in place, so
     * getSocketLocationStatus reports it as closed from then on.
     */
    public void closeSocketLocation(int locationId) {
        SocketLocationVO location = _socketLocations.get(locationId);
        if (location != null) {
            location.status = SocketLocationVO.Status.CLOSED;
        }
    }

    /** The socket's record of the release location, or null. */
    public SocketLocationVO getSocketLocation(int locationId) {
        return _socketLocations.get(locationId);
    }

    /** "open", "countdown", "closed", or "undefined" when the socket has not reported the location. */
    public String getSocketLocationStatus(int locationId) {
        SocketLocationVO location = _socketLocations.get(locationId);
        return (location != null && location.status != null) ? location.status : SocketLocationVO.Status.UNDEFINED;
    }

    /** The event's active release locations (the ones a user can pick). */
    public List<LocationVO> getOpenLocations(EventVO event) {
        // A new list is returned on each call. It is empty when the event or its locations are
        // null.
        List<LocationVO> open = new ArrayList<>();
        if (event != null && event.locations != null) {
            for (LocationVO location : event.locations) {
                if (location.isActive) {
                    open.add(location);
                }
            }
        }
        return open;
    }

    // -- states -------------------------------------------------------------------------------

    public int getEventState(EventVO event) {
        // The checks run in priority order: a claim outranks a finished event, and a non-joined
        // event is judged only by its sign-up deadline. For a joined event, a socket status of
        // open outranks a past close date. For example, "countdown" with a past
        // closeReservationDate gives STATE_NOT_CLAIMED, while "open" with the same date gives
        // STATE_RESERVATION_OPEN. The event must be non-null.
        if (event.hasClaim()) {
            return STATE_CLAIMED;
        }
        if (event.finished) {
            return STATE_EVENT_OVER;
        }
        if (!event.hasJoined()) {
            return isPast(event.signUpDeadlineDate) ? STATE_SIGNUP_CLOSED : STATE_SIGNUP_OPEN;
        }
        LocationVO location = event.getLocation();
        String socketStatus = getSocketLocationStatus(event.getJoinedLocationId());
        if (SocketLocationVO.Status.OPEN.equals(socketStatus)) {
            return STATE_RESERVATION_OPEN;
        }
        if (SocketLocationVO.Status.CLOSED.equals(socketStatus)
                || (location != null && isPast(location.closeReservationDate))) {
            return STATE_NOT_CLAIMED;
        }
        // A reservation date that is today or already past, with the close date not yet reached
        // and the socket not open, counts as the reservation day.
        if (location != null && (isToday(location.reservationDate) || isPast(location.reservationDate))) {
            return STATE_RESERVATION_TODAY;
        }
        return STATE_SIGNED_UP;
    }

    /** Which timeline item is current: 0 sign-up, 1 reservation, 2 pickup, -1 none. */
    public int getCurrentTimelineState(EventVO event) {
        // STATE_SIGNUP_CLOSED, STATE_NOT_CLAIMED and STATE_EVENT_OVER fall through to -1, so no
        // item is shown as current.
        switch (getEventState(event)) {
            case STATE_SIGNUP_OPEN:
                return 0;
            case STATE_SIGNED_UP:
            case STATE_RESERVATION_TODAY:
            case STATE_RESERVATION_OPEN:
                return 1;
            case STATE_CLAIMED:
                return 2;
            default:
                return -1;
        }
    }

    /** The states of the sign-up, reservation and pickup items, in that order. */
    public int[] getTimelineItemStates(EventVO event) {
        int state = getEventState(event);
        LocationVO location = event.getLocation();
        // Without a joined location, the event's own reservation date is used for the reservation
        // item.
        Date reservationDate = location != null ? location.reservationDate : event.reservationDate;

        int signup;
        // Sign-up is complete for a joined or claimed event. While sign-up is open it shows today
        // only on the deadline day, and in any other state it is inactive.
        if (event.hasJoined() || state == STATE_CLAIMED) {
            signup = ITEM_COMPLETED;
        } else if (state == STATE_SIGNUP_OPEN) {
            signup = isToday(event.signUpDeadlineDate) ? ITEM_TODAY : ITEM_UPCOMING;
        } else {
            signup = ITEM_INACTIVE;
        }

        int reservation;
        switch (state) {
            case STATE_CLAIMED:
                reservation = ITEM_COMPLETED;
                break;
            case STATE_RESERVATION_OPEN:
                reservation = ITEM_NOW;
                break;
            case STATE_RESERVATION_TODAY:
                reservation = ITEM_TODAY;
                break;
            case STATE_NOT_CLAIMED:
                reservation = ITEM_UNSUCCESSFUL;
                break;
            case STATE_SIGNUP_CLOSED:
            case STATE_EVENT_OVER:
                reservation = ITEM_CLOSED;
                break;
            default:
                // This branch covers STATE_SIGNUP_OPEN and STATE_SIGNED_UP, where the reservation
                // is still ahead.
                reservation = isToday(reservationDate) ? ITEM_TODAY : ITEM_UPCOMING;
                break;
        }

        int pickup;
        ClaimVO claim = event.getClaim();
        if (claim != null) {
            // A claim whose status is "qr_2_confirmed" marks pickup as complete whatever its
            // pickup date. Otherwise the pickup shows today only on the pickup date.
            if (ClaimVO.Status.QR2_CONFIRMED.equals(claim.status)) {
                pickup = ITEM_COMPLETED;
            } else if (claim.pickupDate != null && isToday(claim.pickupDate)) {
                pickup = ITEM_TODAY;
            } else {
                pickup = ITEM_UPCOMING;
            }
        } else if (state == STATE_NOT_CLAIMED || state == STATE_EVENT_OVER) {
            pickup = ITEM_UNSUCCESSFUL;
        } else {
            pickup = ITEM_INACTIVE;
        }

        return new int[]{signup, reservation, pickup};
    }

    public boolean isReservationToday(EventVO event) {
        LocationVO location = event.getLocation();
        return location != null && isToday(location.reservationDate);
    }

    /** A signed-up event whose reservation is today or open needs the reservation socket. */
    public boolean needSocketConnection() {
        // The state is computed for each event, and the method returns true at the first event
        // that qualifies.
        for (EventVO event : _events) {
            int state = getEventState(event);
            // The pickup's claim updates come over the socket too.
            if (state == STATE_RESERVATION_TODAY || state == STATE_RESERVATION_OPEN || (state == STATE_CLAIMED && isPickupReady(event))) {
                return true;
            }
        }
        return false;
    }

    /** The voucher can be shown once the claim has its QR token. */
    public boolean isPickupReady(EventVO event) {
        ClaimVO claim = event.getClaim();
        // An empty token counts the same as a missing one.
        return claim != null && claim.token != null && !claim.token.isEmpty();
    }

    /** Seconds until the claim's sync time (syncedAt, in seconds) is reached; 0 or less when synced. */
    public int secondsUntilPickupSynced(EventVO event) {
        ClaimVO claim = event.getClaim();
        if (claim == null || claim.syncedAt <= 0) {
            return 0;
        }
        // The corrected time is converted from ms to seconds before the subtraction. For example,
        // syncedAt 1,000,060 and a corrected time of 1,000,000,000 ms give 60. The result is
        // narrowed to int.
        return (int) (claim.syncedAt - getCorrectedTimeMillis() / 1000L);
    }

    // -- user position ------------------------------------------------------------------------

    public boolean isUserAtJoinedLocation(EventVO event) {
        // Uses the position held by LocationManager. A null position makes the result false.
        return isUserAtJoinedLocation(LocationManager.getInstance().getLocation(), event);
    }

    /**
     * Inside the joined location's geofence: a polygon of 3+ corners, the box of 2 corners, or
     * within 1 km of a single point (or of the location's centre without a geofence).
     */
    public boolean isUserAtJoinedLocation(Location position, EventVO event) {
        if (position == null || event == null || !event.hasJoined()) {
            return false;
        }
        LocationVO location = event.getLocationById(event.getJoinedLocationId());
        if (location == null) {
            return false;
        }
        double lat = position.getLatitude();
        double lng = position.getLongitude();
        List<GeoPointVO> corners = location.geofence != null ? location.geofence.locations : null;
        // Ray casting: the edges that straddle the user's longitude and cross it at a latitude
        // north of the user are counted, and an odd count means inside. The division cannot be by
        // zero, because a straddling edge has two different longitudes.
        if (corners != null && corners.size() >= 3) {
            boolean inside = false;
            for (int i = 0, j = corners.size() - 1; i < corners.size(); j = i++) {
                GeoPointVO a = corners.get(i);
                GeoPointVO b = corners.get(j);
                if ((a.longitude > lng) != (b.longitude > lng)
                        && lat < (b.latitude - a.latitude) * (lng - a.longitude) / (b.longitude - a.longitude) + a.latitude) {
                    inside = !inside;
                }
            }
            return inside;
        }
        // The two corners are treated as opposite corners of a box whose bounds are inclusive, in
        // any order.
        if (corners != null && corners.size() == 2) {
            GeoPointVO a = corners.get(0);
            GeoPointVO b = corners.get(1);
            return lat >= Math.min(a.latitude, b.latitude) && lat <= Math.max(a.latitude, b.latitude)
                    && lng >= Math.min(a.longitude, b.longitude) && lng <= Math.max(a.longitude, b.longitude);
        }
        // distanceBetween writes the distance in metres into distance[0]. The test is inclusive,
        // so exactly 1,000 m still counts as at the location.
        GeoPointVO centre = (corners != null && corners.size() == 1) ? corners.get(0) : location.location;
        if (centre == null) {
            return false;
        }
        float[] distance = new float[1];
        Location.distanceBetween(lat, lng, centre.latitude, centre.longitude, distance);
        return distance[0] <= AT_LOCATION_RADIUS_METERS;
    }
}
