// Stand-in for the mParticle SDK's event (not served by Maven Central in this form): called members only.
package com.mparticle;

import java.util.Map;

public class MPEvent {
    private final String eventName;
    private final MParticle.EventType eventType;
    private final String category;
    private final Double duration;
    private final Map<String, String> info;

    private MPEvent(Builder builder) {
        eventName = builder.eventName;
        eventType = builder.eventType;
        category = builder.category;
        duration = builder.duration;
        info = builder.info;
    }

    public String getEventName() { return eventName; }
    public MParticle.EventType getEventType() { return eventType; }
    public String getCategory() { return category; }
    public Double getLength() { return duration; }
    public Map<String, String> getInfo() { return info; }

    @Override
    public String toString() {
        return eventName + " (" + eventType + ", " + category + ") " + info;
    }

    public static class Builder {
        private final String eventName;
        private final MParticle.EventType eventType;
        private String category;
        private Double duration;
        private Map<String, String> info;

        public Builder(String eventName, MParticle.EventType eventType) {
            this.eventName = eventName;
            this.eventType = eventType;
        }

        public Builder category(String category) { this.category = category; return this; }
        public Builder duration(double duration) { this.duration = duration; return this; }
        public Builder info(Map<String, String> info) { this.info = info; return this; }

        public MPEvent build() {
            return new MPEvent(this);
        }
    }
}
