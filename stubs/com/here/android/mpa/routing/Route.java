// Stand-in for the HERE map SDK (not served by a registry): a calculated route: its line, length, time and steps.
package com.here.android.mpa.routing;

import com.here.android.mpa.common.GeoCoordinate;
import java.util.Collections;
import java.util.List;

public class Route {
    /** Sub-leg index meaning the whole route. */
    public static final int WHOLE_ROUTE = 268435455;

    private final List<GeoCoordinate> routeGeometry;
    private final List<Maneuver> maneuvers;
    private final List<Integer> legDurations;
    private final int length;
    private final RoutePlan routePlan;

    public Route(RoutePlan routePlan, List<GeoCoordinate> routeGeometry, List<Maneuver> maneuvers,
                 List<Integer> legDurations, int length) {
        this.routePlan = routePlan;
        this.routeGeometry = Collections.unmodifiableList(routeGeometry);
        this.maneuvers = Collections.unmodifiableList(maneuvers);
        this.legDurations = legDurations;
        this.length = length;
    }

    public List<GeoCoordinate> getRouteGeometry() { return routeGeometry; }

    public List<Maneuver> getManeuvers() { return maneuvers; }

    public int getLength() { return length; }

    public RoutePlan getRoutePlan() { return routePlan; }

    /** Travel time of one leg, or of the whole route for WHOLE_ROUTE; traffic is not known, so it is the plain time. */
    public RouteTta getTtaIncludingTraffic(int subleg) {
        if (subleg != WHOLE_ROUTE) return new RouteTta(legDurations.get(subleg));
        int sum = 0;
        for (int d : legDurations) sum += d;
        return new RouteTta(sum);
    }

    public RouteTta getTtaExcludingTraffic(int subleg) { return getTtaIncludingTraffic(subleg); }
}
