package com.lorvidex.confirmed.data.vo.event;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the loaded events and the joined-event records side by side. Each EventVO's joined state
 * follows the record that has the same id.
 */
public class EventList {
    private static final String TAG = EventList.class.getSimpleName();

    private final List<EventVO> _events = new ArrayList<>();
    private ArrayList<JoinedEventVO> _joinedEvents = new ArrayList<>();

    public List<EventVO> getEvents() { return _events; }

    /**
     * A null list becomes empty. Every event is unjoined first and then rejoined from the new
     * list, so events missing from it end up unjoined.
     */
    public void setJoinedEvents(ArrayList<JoinedEventVO> joinedEvents)
    {
        _joinedEvents = joinedEvents != null ? joinedEvents : new ArrayList<JoinedEventVO>();

        clearJoinedEvents();
        applyJoinedEvents();
    }

    /**
     * For each record, only the first event with a matching id is joined. Records with no loaded
     * event stay in the list and apply once appendEvents brings that event in.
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

    private JoinedEventVO getJoinedEventByUuid(String uuid)
    {
        for (JoinedEventVO joinedEvent : _joinedEvents)
        {
            // Records without a claim are skipped. The uuid passed in must be non-null.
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
     * Replaces the events but keeps the joined records, which appendEvents then reapplies to the
     * new list.
     */
    public void setEvents(List<EventVO> events) {
        _events.clear();

        appendEvents(events);
    }

    public void appendEvents(List<EventVO> events)
    {
        _events.addAll(events);

        applyJoinedEvents();
    }

    /**
     * An unknown id adds the details object itself as a new event; a known id merges into the
     * existing event. In both cases the event is marked as having details.
     */
    public void updateEventDetails(EventVO eventDetails) {
        EventVO event = getEventById(eventDetails.id);

        if (event == null) {
            eventDetails.setHasDetails(true);
            eventDetails.updateLocation();
            _events.add(eventDetails);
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

    public EventVO getEventByLocationId(int locationId) {
        for (EventVO event : _events) {
            if (event.hasJoined() && event.getJoinedLocationId() == locationId) {
                return event;
            }
        }

        return null;
    }

    /**
     * The record is kept even when its event is not loaded yet, so a later setEvents or
     * appendEvents can apply it.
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
     * Does nothing when no joined record has this event id.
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

    public void leaveEvent(int eventId)
    {
        EventVO event = getEventById(eventId);
        if (event != null)
        {
            event.clearJoinedEvent();
        }

        // Removes only the first record with this id. The break stops the loop right after the
        // list is modified, which keeps the iterator from failing.
        for (JoinedEventVO joinedEvent : _joinedEvents)
        {
            if (joinedEvent.id == eventId)
            {
                _joinedEvents.remove(joinedEvent);
                break;
            }
        }
    }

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
}
