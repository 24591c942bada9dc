// Stand-in for the HERE map SDK (not served by a registry): calculates routes for a plan on the engine's router
// (com.nokia.maps.RouteManagerImpl); results come on the main thread.
package com.here.android.mpa.routing;

import android.os.Handler;
import android.os.Looper;
import com.nokia.maps.RouteManagerImpl;
import java.util.Collections;
import java.util.List;

public class CoreRouter implements Router<List<RouteResult>, RoutingError> {
    public enum Connectivity { DEFAULT, ONLINE, OFFLINE }

    private final RouteManagerImpl manager = new RouteManagerImpl();

    public void calculateRoute(RoutePlan plan, final Router.Listener<List<RouteResult>, RoutingError> listener) {
        final RoutingError error = manager.a(plan, listener);
        if (error != RoutingError.NONE) {
            new Handler(Looper.getMainLooper()).post(() ->
                    listener.onCalculateRouteFinished(Collections.<RouteResult>emptyList(), error));
        }
    }

    public void setConnectivity(Connectivity connectivity) { manager.a(connectivity); }

    public Connectivity getConnectivity() { return manager.k(); }

    @Override
    public void cancel() { manager.cancel(); }

    @Override
    public boolean isBusy() { return manager.isBusy(); }
}
