/*
 * BaseEvent carrying a JoinedEvent domain object, fixed at construction and returned as is by
 * getJoinedEvent.
 */
package com.lorvidex.confirmed.data.events2;

import com.lorvidex.confirmed.data.domain.JoinedEvent;

public class JoinedEventHolder extends BaseEvent {
    private final JoinedEvent joinedEvent;
    public JoinedEventHolder(JoinedEvent joinedEvent) {
        this.joinedEvent = joinedEvent;
    }

    public JoinedEvent getJoinedEvent() {
        return joinedEvent;
    }
}
