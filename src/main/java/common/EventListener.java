package common;

/** Listener of one kind of field event. */
public interface EventListener {

    enum EventType {
        TEXT_CHANGED
    }

    void onEvent(EventType type, Object source);
}
