// Stand-in for the Urban Airship SDK's message-centre message (not served by Maven Central): called members only.
package com.urbanairship.richpush;

public class RichPushMessage {
    private final String title;

    public RichPushMessage(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }
}
