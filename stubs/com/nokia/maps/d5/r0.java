// Stand-in for the HERE map SDK's engine internals (not served by a registry): a route result taken into a public
// transport result.
package com.nokia.maps.d5;

import com.here.android.mpa.routing.RouteResult;

public class r0 {
    private final RouteResult result;

    public r0(RouteResult result) { this.result = result; }

    public static RouteResult a(r0 wrapped) { return wrapped.result; }
}
