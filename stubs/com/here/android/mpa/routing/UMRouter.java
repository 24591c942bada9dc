// Stand-in for the HERE map SDK (not served by a registry): the public transport router (com.nokia.maps.d5.t0 does its work).
package com.here.android.mpa.routing;

public final class UMRouter {
    public enum SubsequentRouteType { PREVIOUS, NEXT }

    private UMRouter() {}
}
