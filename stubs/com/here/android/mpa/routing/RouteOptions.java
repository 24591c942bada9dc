// Stand-in for the HERE map SDK (not served by a registry): how a route is to be calculated.
package com.here.android.mpa.routing;

public class RouteOptions {
    public enum Type { FASTEST, SHORTEST, BALANCED }

    /** Each mode with the average speed, in meters a second, that the stand-in's router travels at. */
    public enum TransportMode {
        CAR(13.9), PEDESTRIAN(1.39), PUBLIC_TRANSPORT(8.3);

        private final double metersPerSecond;

        TransportMode(double metersPerSecond) { this.metersPerSecond = metersPerSecond; }

        public double getMetersPerSecond() { return metersPerSecond; }
    }

    private Type routeType = Type.FASTEST;
    private TransportMode transportMode = TransportMode.CAR;

    public RouteOptions() {}

    public RouteOptions(RouteOptions other) {
        routeType = other.routeType;
        transportMode = other.transportMode;
    }

    public Type getRouteType() { return routeType; }

    public RouteOptions setRouteType(Type routeType) {
        this.routeType = routeType;
        return this;
    }

    public TransportMode getTransportMode() { return transportMode; }

    public RouteOptions setTransportMode(TransportMode transportMode) {
        this.transportMode = transportMode;
        return this;
    }
}
