// Stand-in for the Urban Airship SDK's message-centre inbox (not served by Maven Central): called members only; holds its messages in memory.
package com.urbanairship.richpush;

import java.util.ArrayList;
import java.util.List;

public class RichPushInbox {
    private final List<RichPushMessage> messages = new ArrayList<>();

    /** A copy, newest first as the caller added them. */
    public List<RichPushMessage> getMessages() {
        return new ArrayList<>(messages);
    }
}
