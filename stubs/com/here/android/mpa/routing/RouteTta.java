// Stand-in for the HERE map SDK (not served by a registry): the travel time of a route, in seconds.
package com.here.android.mpa.routing;

public class RouteTta {
    private final int duration;

    public RouteTta(int duration) { this.duration = duration; }

    public int getDuration() { return duration; }
}
