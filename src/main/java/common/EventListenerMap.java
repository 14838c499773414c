package common;

import java.util.EnumMap;
import java.util.Map;

/** A field's event listeners, one a type. */
public class EventListenerMap {
    public final Map<EventListener.EventType, EventListener> listeners = new EnumMap<EventListener.EventType, EventListener>(EventListener.EventType.class);
}
