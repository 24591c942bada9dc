// Stand-in for the HERE map SDK's engine internals (not served by a registry): the router behind CoreRouter.
// With no road network it routes straight from waypoint to waypoint: the length is the great-circle distance,
// the time that length at the transport mode's average speed, and each waypoint a step whose turn follows the
// change of heading. Results come on the main thread.
package com.nokia.maps;

import android.os.Handler;
import android.os.Looper;
import com.here.android.mpa.common.GeoCoordinate;
import com.here.android.mpa.routing.CoreRouter;
import com.here.android.mpa.routing.Maneuver;
import com.here.android.mpa.routing.Route;
import com.here.android.mpa.routing.RouteOptions;
import com.here.android.mpa.routing.RoutePlan;
import com.here.android.mpa.routing.RouteResult;
import com.here.android.mpa.routing.Router;
import com.here.android.mpa.routing.RoutingError;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class RouteManagerImpl {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private CoreRouter.Connectivity connectivity = CoreRouter.Connectivity.DEFAULT;
    private Runnable pending;
    private Router.Listener<List<RouteResult>, RoutingError> pendingListener;

    /** Starts a calculation; an error other than NONE means none was started. */
    public synchronized RoutingError a(final RoutePlan plan, final Router.Listener<List<RouteResult>, RoutingError> listener) {
        if (pending != null) return RoutingError.INVALID_OPERATION;
        if (plan == null || listener == null) return RoutingError.INVALID_PARAMETERS;
        if (plan.getWaypointCount() < 1) return RoutingError.NO_START_POINT;
        if (plan.getWaypointCount() < 2) return RoutingError.NO_END_POINT;
        final RoutePlan copy = new RoutePlan(plan);
        pendingListener = listener;
        pending = () -> {
            synchronized (RouteManagerImpl.this) {
                pending = null;
                pendingListener = null;
            }
            listener.onProgress(100);
            listener.onCalculateRouteFinished(Collections.singletonList(new RouteResult(calculate(copy))), RoutingError.NONE);
        };
        handler.post(pending);
        return RoutingError.NONE;
    }

    public synchronized void cancel() {
        if (pending == null) return;
        handler.removeCallbacks(pending);
        final Router.Listener<List<RouteResult>, RoutingError> listener = pendingListener;
        pending = null;
        pendingListener = null;
        handler.post(() -> listener.onCalculateRouteFinished(Collections.<RouteResult>emptyList(), RoutingError.ROUTING_CANCELLED));
    }

    public synchronized boolean isBusy() { return pending != null; }

    public CoreRouter.Connectivity k() { return connectivity; }

    public void a(CoreRouter.Connectivity connectivity) { this.connectivity = connectivity; }

    static Route calculate(RoutePlan plan) {
        List<GeoCoordinate> points = new ArrayList<>();
        for (int i = 0; i < plan.getWaypointCount(); i++) points.add(plan.getWaypoint(i).getOriginalPosition());
        RouteOptions.TransportMode mode = plan.getRouteOptions().getTransportMode();
        List<Maneuver> maneuvers = new ArrayList<>();
        List<Integer> durations = new ArrayList<>();
        int length = 0;
        for (int i = 0; i < points.size(); i++) {
            int leg = i + 1 < points.size() ? (int) Math.round(points.get(i).distanceTo(points.get(i + 1))) : 0;
            if (i + 1 < points.size()) durations.add((int) Math.round(leg / mode.getMetersPerSecond()));
            length += leg;
            Maneuver.Action action = i == 0 ? Maneuver.Action.HEAD_TO : i == points.size() - 1 ? Maneuver.Action.END : Maneuver.Action.STOPOVER;
            Maneuver.Turn turn = i == 0 || i == points.size() - 1 ? Maneuver.Turn.NO_TURN
                    : turn(points.get(i - 1).getHeading(points.get(i)), points.get(i).getHeading(points.get(i + 1)));
            maneuvers.add(new Maneuver(points.get(i), turn, action, leg, "", ""));
        }
        return new Route(new RoutePlan(plan), points, maneuvers, durations, length);
    }

    /** The turn between two headings: right for a clockwise change, left for an anticlockwise one. */
    static Maneuver.Turn turn(double headingIn, double headingOut) {
        double change = ((headingOut - headingIn) % 360 + 540) % 360 - 180;
        double size = Math.abs(change);
        if (size < 10) return Maneuver.Turn.NO_TURN;
        if (size >= 170) return Maneuver.Turn.RETURN;
        boolean right = change > 0;
        if (size < 45) return right ? Maneuver.Turn.LIGHT_RIGHT : Maneuver.Turn.LIGHT_LEFT;
        if (size < 135) return right ? Maneuver.Turn.QUITE_RIGHT : Maneuver.Turn.QUITE_LEFT;
        return right ? Maneuver.Turn.HEAVY_RIGHT : Maneuver.Turn.HEAVY_LEFT;
    }
}
