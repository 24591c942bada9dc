// Stand-in for the HERE map SDK (not served by a registry): the waypoints and options of a route to calculate.
package com.here.android.mpa.routing;

import java.util.ArrayList;
import java.util.List;

public class RoutePlan {
    private final List<RouteWaypoint> waypoints = new ArrayList<>();
    private RouteOptions routeOptions = new RouteOptions();

    public RoutePlan() {}

    /** A deep copy: later changes to the other plan are not seen. */
    public RoutePlan(RoutePlan other) {
        waypoints.addAll(other.waypoints);
        routeOptions = new RouteOptions(other.routeOptions);
    }

    public RoutePlan addWaypoint(RouteWaypoint waypoint) {
        waypoints.add(waypoint);
        return this;
    }

    public int getWaypointCount() { return waypoints.size(); }

    public RouteWaypoint getWaypoint(int index) { return waypoints.get(index); }

    public RouteOptions getRouteOptions() { return routeOptions; }

    public RoutePlan setRouteOptions(RouteOptions routeOptions) {
        this.routeOptions = routeOptions == null ? new RouteOptions() : routeOptions;
        return this;
    }
}
