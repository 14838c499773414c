/*
 * Event holding a boolean flag set at construction; not a BaseEvent subclass.
 */
package com.lorvidex.confirmed.data.events2;

public class FlagEvent {
    private boolean enabled;
    public FlagEvent(boolean enabled) {
        this.enabled = enabled;
    }
}
