// Stand-in for the HERE map SDK (not served by a registry): one route that a calculation found.
package com.here.android.mpa.routing;

public class RouteResult {
    private final Route route;

    public RouteResult(Route route) { this.route = route; }

    public Route getRoute() { return route; }
}
