/*
 * Builds one event (id 7) with one location (id 70), whose sign-up deadline and reservation date
 * are offsets from the current time, and puts it in an EventList. Each test then checks what
 * getEventState reports as the user joins, the location's socket opens and closes, or a claim is
 * added, and whether a user position falls inside the geofence. Joins carry only the same event
 * and location ids, so they must match what event() builds. Offsets are at least an hour, which
 * keeps each case clearly on one side of its boundary while the test runs.
 */
package com.lorvidex.confirmed.data.vo;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.location.Location;

import com.lorvidex.confirmed.data.sockets.messages.vo.SocketLocationVO;
import com.lorvidex.confirmed.data.vo.event.ClaimVO;
import com.lorvidex.confirmed.data.vo.event.EventList;
import com.lorvidex.confirmed.data.vo.event.EventVO;
import com.lorvidex.confirmed.data.vo.event.GeoPointVO;
import com.lorvidex.confirmed.data.vo.event.GeofenceVO;
import com.lorvidex.confirmed.data.vo.event.JoinedEventVO;
import com.lorvidex.confirmed.data.vo.event.LocationVO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;

/** The older event store's states, which the event-details pages and the timeline switch on. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class EventListStateTest {

    /**
     * One hour in milliseconds (3,600,000), the unit for every offset passed to event().
     */
    private static final long HOUR = 3600_000L;

    private static EventVO event(long deadlineFromNow, long reservationFromNow) {
        EventVO event = new EventVO();
        event.id = 7;
        // A positive offset puts the date in the future, a negative one in the past. For example,
        // event(HOUR, 72 * HOUR) closes sign-up in one hour and sets the reservation three days
        // away.
        event.signUpDeadlineDate = new Date(System.currentTimeMillis() + deadlineFromNow);
        LocationVO location = new LocationVO();
        location.id = 70;
        location.reservationDate = new Date(System.currentTimeMillis() + reservationFromNow);
        location.geofence = new GeofenceVO();
        location.geofence.locations = new ArrayList<>();
        // Two geofence points, which twoGeofenceCornersMakeABox treats as opposite corners of a
        // box.
        for (double[] c : new double[][]{{40.74, -73.99}, {40.75, -73.97}}) {
            GeoPointVO p = new GeoPointVO();
            p.latitude = c[0];
            p.longitude = c[1];
            location.geofence.locations.add(p);
        }
        event.locations.add(location);
        return event;
    }

    private static EventList store(EventVO event) {
        EventList list = new EventList();
        // Collections.singletonList cannot be modified, so it is copied into an ArrayList before
        // it is handed to the store.
        list.setEvents(new ArrayList<>(Collections.singletonList(event)), null);
        return list;
    }

    private static JoinedEventVO join(EventList list) {
        JoinedEventVO joined = new JoinedEventVO();
        joined.id = 7;
        joined.locationId = 70;
        // The join names the event and location only by id, so 7 and 70 must match the values set
        // in event().
        list.joinEvent(joined);
        return joined;
    }

    @Test
    public void signUpOpensUntilTheDeadline() {
        // The event passed to getEventState is a separate instance from the stored one, built with
        // the same values.
        assertEquals(EventList.STATE_SIGNUP_OPEN, store(event(HOUR, 72 * HOUR)).getEventState(event(HOUR, 72 * HOUR)));
        EventVO closed = event(-HOUR, 72 * HOUR);
        assertEquals(EventList.STATE_SIGNUP_CLOSED, store(closed).getEventState(closed));
    }

    @Test
    public void aSignUpFollowsTheReservationSocket() {
        EventVO event = event(HOUR, 72 * HOUR);
        EventList list = store(event);
        join(list);
        assertEquals(EventList.STATE_SIGNED_UP, list.getEventState(event));

        SocketLocationVO socket = new SocketLocationVO();
        socket.id = 70;
        socket.status = SocketLocationVO.Status.OPEN;
        // An OPEN socket location with the joined location's id moves the event from signed up to
        // reservation open, and the list then reports that it needs a socket connection.
        list.addSocketLocations(new SocketLocationVO[]{socket});
        assertEquals(EventList.STATE_RESERVATION_OPEN, list.getEventState(event));
        assertTrue(list.needSocketConnection());

        // Closing the socket location while the join has no claim gives not-claimed.
        list.closeSocketLocation(70);
        assertEquals(EventList.STATE_NOT_CLAIMED, list.getEventState(event));
    }

    @Test
    public void aJoinedEventWhoseDetailsLoadLaterIsSignedUp() {
        EventList list = new EventList();
        join(list);
        EventVO event = event(HOUR, 72 * HOUR);
        // The join is made on an empty list and the event's details arrive afterwards; the join
        // must still count.
        list.updateEventDetails(event);
        assertEquals(EventList.STATE_SIGNED_UP, list.getEventState(event));
    }

    @Test
    public void aClaimCompletesSignUpAndReservation() {
        // Deadline one hour ago and reservation two hours ago. With a claim on the join, the first
        // two timeline items are completed and the third is still upcoming.
        EventVO event = event(-HOUR, -2 * HOUR);
        EventList list = store(event);
        join(list).claim = new ClaimVO();
        assertEquals(EventList.STATE_CLAIMED, list.getEventState(event));
        assertArrayEquals(new int[]{EventList.ITEM_COMPLETED, EventList.ITEM_COMPLETED, EventList.ITEM_UPCOMING},
                list.getTimelineItemStates(event));
    }

    @Test
    public void twoGeofenceCornersMakeABox() {
        EventVO event = event(HOUR, 72 * HOUR);
        EventList list = store(event);
        join(list);
        // The inside point lies between the corners in both latitude (40.74 to 40.75) and
        // longitude (-73.99 to -73.97); the outside point is far outside both ranges.
        Location inside = new Location("test");
        inside.setLatitude(40.745);
        inside.setLongitude(-73.98);
        Location outside = new Location("test");
        outside.setLatitude(51.51);
        outside.setLongitude(-0.13);
        assertTrue(list.isUserAtJoinedLocation(inside, event));
        assertFalse(list.isUserAtJoinedLocation(outside, event));
    }
}
