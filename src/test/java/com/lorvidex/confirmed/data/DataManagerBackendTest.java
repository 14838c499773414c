/*
 * Checks the app's DataManager against the local back end that BackendRunner starts for this
 * class, with no screens involved. Before each test the app is pointed at that back end, its
 * object graph is rebuilt, and the DataManager is read off the component by AppGraph through
 * reflection. Each stream is awaited with AppGraph's last, await or idleUntil, which run the main
 * looper until the stream ends, because its results arrive there. One test rebuilds the graph a
 * second time in the middle to check what the stores keep.
 */
package com.lorvidex.confirmed.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static com.lorvidex.confirmed.data.AppGraph.await;
import static com.lorvidex.confirmed.data.AppGraph.idleUntil;
import static com.lorvidex.confirmed.data.AppGraph.last;

import com.lorvidex.confirmed.data.domain.Country;
import com.lorvidex.confirmed.data.exceptions.ServerError;
import com.lorvidex.confirmed.data.models.AccountModel;
import com.lorvidex.confirmed.data.models.EventModel;
import com.lorvidex.confirmed.data.models.InboxMessage;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.observers.TestObserver;

/**
 * The app's DataManager against the back-end stand-in: countries, the events list and details,
 * join and leave, and the inbox, as the screens load them.
 */
@RunWith(BackendRunner.class)
public class DataManagerBackendTest {

    /**
     * Replaced in the middle of joinLeaveAndInboxOfASignedInUser, after the graph is rebuilt, so
     * that joinedIds reads from the new instance.
     */
    private DataManager data;

    /**
     * Sets a logged-out user with country "US" before any load, because the events list is loaded
     * for the user's country.
     */
    @Before
    public void setUp() {
        BackendRunner.connectApp();
        data = AppGraph.get("dataManagerProvider");
        AccountModel user = new AccountModel();
        user.setUserCountryCode("US");
        await(data.setUserModel(user));
    }

    /**
     * Needs more than one country, so that the ordering check has at least one pair to compare.
     */
    @Test
    public void countriesLoadSortedByName() {
        Country[] countries = last(data.getCountries("en-US")).getValue().getData();
        assertTrue(countries.length > 1);
        // Compares neighbouring names, ignoring case: each name must sort no later than the one
        // after it.
        for (int i = 1; i < countries.length; i++) {
            assertTrue(countries[i - 1].getName().compareToIgnoreCase(countries[i].getName()) <= 0);
        }
    }

    /**
     * Uses the last emission of the events list, so that a stored list emitted before the network
     * answer does not decide the result.
     */
    @Test
    public void eventsListAndDetailsLoadForTheUsersCountry() {
        List<Integer> ids = new ArrayList<>();
        for (EventModel event : last(data.observeEvents(null)).getValue().getEvents()) {
            ids.add(event.getEventId());
        }
        assertTrue("events " + ids, ids.contains(101) && ids.contains(102));
        assertFalse("an ecom event in the retail list", ids.contains(104));

        EventModel details = last(data.observeEventDetails(101, 1001, false)).getValue();
        assertEquals(101, details.getEventId());
        assertEquals("Runner Alpha", details.getProduct().getName());
    }

    /**
     * Order matters: the user signs in, loads the event's details, then joins; later the user
     * leaves, and finally a refused join must leave no joined event behind.
     */
    @Test
    public void joinLeaveAndInboxOfASignedInUser() {
        AppGraph.signIn(data, "join.leave@example.com");
        last(data.observeEventDetails(101, 1001, false)); // the screen the user joins from

        await(data.joinEvent(101, 1, 1001, 9));
        assertTrue(joinedIds().contains(101));

        // the stores keep the user and the joined event across a restart of the data layer
        String token = data.getUserModel().getUserToken();
        // Rebuilds the graph the way a fresh start would, and then takes the new DataManager.
        BackendRunner.connectApp();
        data = AppGraph.get("dataManagerProvider");
        assertEquals(token, data.getUserModel().getUserToken());
        assertEquals("US", data.getUserModel().getCountryCode());
        assertTrue(joinedIds().contains(101));
        List<String> inbox = new ArrayList<>();
        for (InboxMessage message : last(data.observeInbox()).getValue().getMessages()) {
            inbox.add(message.getMessage());
        }
        assertTrue("inbox " + inbox, inbox.contains("You're signed up for Stand-in Runner Alpha."));

        await(data.leaveEvent(101, 1001));
        assertFalse(joinedIds().contains(101));

        // a size the location does not sell is refused by the server, and nothing is stored
        TestObserver<Void> refused = data.joinEvent(101, 1, 1001, 99).test();
        idleUntil(refused);
        refused.assertError(ServerError.class);
        assertFalse(joinedIds().contains(101));
    }

    /**
     * Ids of the events the stored data marks as joined; a null list counts as an empty one.
     */
    private List<Integer> joinedIds() {
        List<Integer> ids = new ArrayList<>();
        List<EventModel> events = data.getJoinedEvents().blockingGet();
        for (EventModel event : events != null ? events : new ArrayList<EventModel>()) {
            ids.add(event.getEventId());
        }
        return ids;
    }
}
