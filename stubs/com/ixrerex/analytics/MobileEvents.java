// Stand-in for the ID-scanning SDK (com.ixrerex), which no registry serves: the analytics events that the SDK's screens and calls record.
package com.ixrerex.analytics;

import java.util.LinkedHashMap;
import java.util.Map;

public final class MobileEvents {
    public final String sessionId;
    public final String name;
    public final Map<String, Object> values = new LinkedHashMap<>();

    private MobileEvents(String sessionId, String name) {
        this.sessionId = sessionId;
        this.name = name;
    }

    public static MobileEvents networkRequest(String sessionId, String request, int responseCode, long responseTime) {
        MobileEvents event = new MobileEvents(sessionId, "networkRequest");
        event.values.put("request", request);
        event.values.put("responseCode", responseCode);
        event.values.put("responseTime", responseTime);
        return event;
    }

    public static MobileEvents userAction(String sessionId, Object screen, UserAction action) {
        MobileEvents event = new MobileEvents(sessionId, "userAction");
        event.values.put("screen", screen);
        event.values.put("action", action);
        return event;
    }
}
