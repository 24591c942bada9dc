// Stand-in for the HERE map SDK (not served by a registry): a point that a route passes.
package com.here.android.mpa.routing;

import com.here.android.mpa.common.GeoCoordinate;

public class RouteWaypoint {
    private final GeoCoordinate originalPosition;

    public RouteWaypoint(GeoCoordinate position) { this.originalPosition = position; }

    public GeoCoordinate getOriginalPosition() { return originalPosition; }
}
