// Stand-in for the ID-scanning SDK (com.ixrerex), which no registry serves: its analytics collector; events are kept in memory for the session.
package com.ixrerex.analytics;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public final class IxrerexAnalytics {
    private static final String SESSION_ID = UUID.randomUUID().toString();
    private static final List<MobileEvents> EVENTS = new ArrayList<>();

    private IxrerexAnalytics() {}

    public static String getSessionId() {
        return SESSION_ID;
    }

    public static synchronized void add(MobileEvents event) {
        EVENTS.add(event);
    }

    public static synchronized List<MobileEvents> getEvents() {
        return new ArrayList<>(EVENTS);
    }
}
