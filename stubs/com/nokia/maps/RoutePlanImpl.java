// Stand-in for the HERE map SDK's engine internals (not served by a registry): the engine's view of a route plan.
package com.nokia.maps;

import com.here.android.mpa.routing.RouteOptions;
import com.here.android.mpa.routing.RoutePlan;

public class RoutePlanImpl {
    private final RoutePlan plan;

    private RoutePlanImpl(RoutePlan plan) { this.plan = plan; }

    public static RoutePlanImpl a(RoutePlan plan) { return new RoutePlanImpl(plan); }

    /** The plan's route options. */
    public RouteOptions k() { return plan.getRouteOptions(); }
}
