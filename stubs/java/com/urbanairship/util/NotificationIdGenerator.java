// Stand-in for the Urban Airship SDK's notification id source (not served by Maven Central): called members only.
package com.urbanairship.util;

import java.util.concurrent.atomic.AtomicInteger;

public class NotificationIdGenerator {
    private static final AtomicInteger nextId = new AtomicInteger(1000);

    public static int nextID() {
        return nextId.incrementAndGet();
    }
}
