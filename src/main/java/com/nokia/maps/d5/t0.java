package com.nokia.maps.d5;

import com.here.android.mpa.routing.CoreRouter;
import com.here.android.mpa.routing.RouteOptions;
import com.here.android.mpa.routing.RoutePlan;
import com.here.android.mpa.routing.RouteResult;
import com.here.android.mpa.routing.Router;
import com.here.android.mpa.routing.RoutingError;
import com.here.android.mpa.routing.UMCalculateResult;
import com.here.android.mpa.routing.UMRouter;
import com.here.android.mpa.urbanmobility.ErrorCode;
import com.here.android.mpa.urbanmobility.RequestManager;
import com.nokia.maps.MapsEngine;
import com.nokia.maps.RouteManagerImpl;
import com.nokia.maps.RoutePlanImpl;
import com.nokia.maps.o2;
import com.nokia.maps.v4;
import com.nokia.maps.x3;

import java.util.List;

/**
 * Calculates public transport routes remotely, or locally when remote calculation is not possible.
 */
public final class t0
{
    /**
     * Private copy of the caller's plan, made at the start of a(RoutePlan, ...). Route options are
     * written into this copy, never into the caller's object.
     */
    private RoutePlan b = null;

    /**
     * Pending remote request. It is cleared in e(), so it is non-null only while a request started
     * by d() or the subsequent-route call is outstanding.
     */
    private p0<?> c = null;

    private String d = null;

    /**
     * Result being built for the current request. It is replaced by a fresh instance at the start
     * of every request.
     */
    private i e_2 = null;

    private Router.Listener<UMCalculateResult, ErrorCode> f = null;

    /**
     * Busy flag. Every path that sets it must end in e(), which is the only place it is cleared.
     */
    private boolean g = false;

    private final RouteManagerImpl a = new RouteManagerImpl();

    static {
        o2.a(UMRouter.class);
    }

    /**
     * Clears the request and the busy flag before notifying. A listener may then start a new
     * calculation from inside its own callback.
     */
    private void e() {
        c = null;
        g = false;

        if (f != null) {
            UMCalculateResult result = i.a(e_2);
            f.onCalculateRouteFinished(result, result.getError());
        }
    }

    /**
     * Does public transport calculation.
     * Sets public transport mode for routing and initiates local route calculation.
     */
    private synchronized void f() {
        // set transport mode to public transport
        RouteOptions routeOptions = b.getRouteOptions();
        routeOptions.setTransportMode(RouteOptions.TransportMode.PUBLIC_TRANSPORT);
        b.setRouteOptions(routeOptions);
        // The immediate return of the local router is mapped through a(RoutingError). Any value
        // other than NONE finishes the request below.
        ErrorCode requestCode = a(a.a(b, new Router.Listener<List<RouteResult>, RoutingError>() {
            @Override
            public void onProgress(int i) {
                synchronized (t0.this) {
                    if (f != null) {
                        f.onProgress(i);
                    }
                }
            }

            @Override
            public void onCalculateRouteFinished(List<RouteResult> list, RoutingError creatorError) {
                // own implementation of route result
                synchronized (t0.this) {
                    // The error is stored first and then any routes are appended. The request is
                    // finished even when list is null.
                    e_2.a(a(creatorError));

                    if (list != null) {
                        for(RouteResult routeResult : list) {
                            e_2.a(r0.a(new r0(routeResult)));
                        }
                    }

                    e();
                }
            }
        }));

        // if an error occured, just bail out
        if (requestCode != ErrorCode.NONE) {
            e_2.a(requestCode);
            e();
        }
    }

    /**
     * DEFAULT follows MapsEngine.S(), ONLINE always goes remote, and OFFLINE goes local. A null or
     * unknown value also goes local, because == comparisons never throw.
     */
    private boolean b(CoreRouter.Connectivity connectivity) {
        boolean online = MapsEngine.S();

        if (connectivity == CoreRouter.Connectivity.DEFAULT) {
            return online;
        } else if (connectivity == CoreRouter.Connectivity.ONLINE) {
            return true;
        } else if (connectivity == CoreRouter.Connectivity.OFFLINE) {
            return false;
        } else {
            // unknown connectivity mode
            return false;
        }
    }

    /**
     * Call parameter is estimated error. Depending on the value, calls error or successful calculation.
     */
    private void c() {
        // Both outcomes of this check finish or continue the request: one ends it with
        // OPERATION_NOT_ALLOWED, the other runs f().
        a(new int[] {26, 45});
    }

    /**
     * Calculate public transport route remotely.
     * If it fails, just error is returned without any falling back.
     */
    private void d() {
        // An IllegalArgumentException from building or starting the request is reported as
        // INVALID_PARAMETERS. Any other exception is not caught here.
        try {
            c = new l0()
                    .a(b, new f(false));

            // d is applied only when set. The cast relies on the type this l0 overload returns.
            if (d != null) {
                ((q0) c).c(d);
            }

            c.a();
        } catch (IllegalArgumentException ex) {
            a(ErrorCode.INVALID_PARAMETERS);
        }
    }

    /**
     * Calculates a route with a given RoutePlan.
     *
     * @param routePlan A RoutePlan that contains route waypoints as well as route calculation
     * parameters. The RoutePlan is deep copied, so that further changes to it are ignored.
     * @param localCalculationAllowed If true then local calculation will be used when remote is not possible.
     * @param listener The listener that is notified when calculation is finished.
     */
    public synchronized void a(final RoutePlan routePlan, final boolean localCalculationAllowed,
                              final Router.Listener<UMCalculateResult, ErrorCode> listener) {
        x3.a(listener, "Listener shouldn't be null");

        // Only one calculation runs at a time. A second call is answered through its own listener
        // without touching f, e_2 or g of the running request.
        if (g) {
            a(listener, ErrorCode.INVALID_OPERATION);
            return;
        }

        // This is rejected before g is set, so the instance stays free.
        if (routePlan.getWaypointCount() != 2) {
            // offline can deal only with start and finish
            a(listener, ErrorCode.INVALID_PARAMETERS);
            return;
        }

        g = true;
        f = listener;
        b = new RoutePlan(routePlan);

        n0 publicTransportOptions = n0.a(RoutePlanImpl.a(b).k());

        if (!localCalculationAllowed) {
            // do not allow local calculation on fallbacks
            publicTransportOptions.a((com.here.android.mpa.urbanmobility.b) null);
        }

        // The options are written back before e_2 takes b and before either path starts, so remote
        // and local both see them.
        b.setRouteOptions(n0.a(publicTransportOptions));

        e_2 = new i();
        // onSuccess copies e_2.i() and e_2.h() into the remote response, so both must be set
        // before a request starts.
        e_2.a(b);
        e_2.a(a);

        if (b(a.k())) {
            d();
        } else {
            c();
        }
    }

    /**
     * Returns true if there is already an outstanding route calculation request.
     * @return true if there is already an outstanding route calculation request.
     */
    public synchronized boolean b() {
        return g;
    }

    /**
     * Calculate subsequent route (if exists) defined by parameters for the initial route.
     *
     * @param initialResult The initial route
     * @param subsequentRouteType The search type for a subsequent route relative to the initial route
     * @param departOffsetMinutes departure offset for the subsequent route
     * @param listener The listener that is notified when calculation is finished.
     */
    public synchronized void a(UMCalculateResult initialResult,
                                                      UMRouter.SubsequentRouteType subsequentRouteType,
                                                      int departOffsetMinutes,
                                                      final Router.Listener<UMCalculateResult, ErrorCode> listener) {
        // There is no null check on the listener. With a null listener, a rejection is silently
        // dropped.
        if (g) {
            a(listener, ErrorCode.INVALID_OPERATION);
            return;
        }

        g = true;
        f = listener;

        i internalInitialResult = i.a(initialResult);

        // store for later reference
        e_2 = new i();
        e_2.a(internalInitialResult.i());
        e_2.a(internalInitialResult.h());

        ErrorCode requestCode = ErrorCode.NONE;
        CoreRouter.Connectivity connectivity = internalInitialResult.h().k();

        // This check runs after g is set, so failures go through a(ErrorCode), which clears g via
        // e().
        if (internalInitialResult.i().getWaypointCount() != 2) {
            // logically can deal only with initial route that has start and finish
            requestCode = ErrorCode.INVALID_PARAMETERS;
        } else if (b(connectivity)) {
            // initialize the request
            try {
                // true: OPERATION_NOT_ALLOWED is reported as an error, with no local fallback.
                c = new l0()
                        .a(internalInitialResult.i(),
                                internalInitialResult,
                                subsequentRouteType,
                                departOffsetMinutes,
                                new f(true));

                if (d != null) {
                    ((y0) c).c(d);
                }

                c.a();
            } catch (IllegalArgumentException ex) {
                requestCode = ErrorCode.INVALID_PARAMETERS;
            }
        } else {
            // remote is the only option for subsequent
            requestCode = ErrorCode.NETWORK_COMMUNICATION;
        }

        // if an error occured, just bail out
        if (requestCode != ErrorCode.NONE) {
            a(requestCode);
        }
    }

    /**
     * Cancels current calculation.
     */
    public synchronized void a() {
        // The local router is always cancelled. The result is finished here only while a remote
        // request is held; when idle, nothing else happens.
        a.cancel();

        if (c != null) {
            c.cancel(true);
            e_2.a(ErrorCode.CANCELLED);
            e();

            com.nokia.maps.n.a().a(false, false, 0, false, true);
        }
    }

    /**
     * Both handlers take the lock, because they touch e_2 and start or finish the request.
     */
    private void a(final int[] errorNumbers) {
        new w(errorNumbers) {
            @Override
            protected void d() {
                synchronized (t0.this) {
                    t0.this.e_2.a(ErrorCode.OPERATION_NOT_ALLOWED);
                    t0.this.e();
                }
            }

            @Override
            protected void e() {
                synchronized (t0.this) {
                    t0.this.f();
                }
            }
        }.c();
    }

    /**
     * Static, so a rejected call never alters the state of a running request. With a null
     * listener, nothing is reported.
     */
    private static void a(final Router.Listener<UMCalculateResult, ErrorCode> listener, final ErrorCode errorCode) {
        if (listener != null) {
            v4.a(new Runnable() {
                @Override
                public void run() {
                    i route = new i();
                    route.a(errorCode);

                    UMCalculateResult response = i.a(route);
                    listener.onCalculateRouteFinished(response, response.getError());
                }
            });
        }
    }

    private void a(final ErrorCode errorCode) {
        // The Runnable locks t0 itself, so e_2 and e() are guarded wherever it runs.
        v4.a(new Runnable() {
            @Override
            public void run() {
                synchronized (t0.this) {
                    e_2.a(errorCode);
                    e();
                }
            }
        });
    }

    /**
     * Unlisted values map to UNKNOWN. A null error throws NullPointerException at the switch.
     * RoutingError.OPERATION_NOT_ALLOWED is reported as INVALID_CREDENTIALS.
     */
    private ErrorCode a(RoutingError error) {
        switch (error) {
            case NONE:
                return ErrorCode.NONE;

            case NO_END_POINT:
            case NO_START_POINT:
            case INVALID_PARAMETERS:
                return ErrorCode.INVALID_PARAMETERS;

            case GRAPH_DISCONNECTED:
            case GRAPH_DISCONNECTED_CHECK_OPTIONS:
            case NO_END_POINT_CHECK_OPTIONS:
            case CANNOT_DO_PEDESTRIAN:
                return ErrorCode.ROUTING_NOT_POSSIBLE;

            case ROUTING_CANCELLED:
                return ErrorCode.CANCELLED;

            case ROUTE_CORRUPTED:
                return ErrorCode.INVALID_RESPONSE;

            case INVALID_CREDENTIALS:
            case OPERATION_NOT_ALLOWED:
                return ErrorCode.INVALID_CREDENTIALS;

            case NETWORK_COMMUNICATION:
            case NO_CONNECTIVITY:
                return ErrorCode.NETWORK_COMMUNICATION;

            case VIOLATES_OPTIONS:
                return ErrorCode.VIOLATES_OPTIONS;

            case INSUFFICIENT_MAP_DATA:
                return ErrorCode.INSUFFICIENT_MAP_DATA;

            case OUT_OF_MEMORY:
                return ErrorCode.OUT_OF_MEMORY;

            default:
                return ErrorCode.UNKNOWN;
        }
    }

    /**
     * Flag false, which d() uses, turns OPERATION_NOT_ALLOWED into the estimated-routing path.
     * Flag true reports it as a plain error.
     */
    private class f implements RequestManager.ResponseListener<i> {
        private final boolean a;

        f(boolean defaultOfflineExecution) {
            a = defaultOfflineExecution;
        }

        @Override
        public void onSuccess(i routeResponse) {
            synchronized (t0.this) {
                // The plan and router are kept from the current result before the remote response
                // replaces e_2.
                routeResponse.a(e_2.i());
                routeResponse.a(e_2.h());
                e_2 = routeResponse;
                e();
            }
        }

        @Override
        public void onError(ErrorCode errorCode, String responseDetails) {
            // check if it is not tied to remoteness
            synchronized (t0.this) {
                if (errorCode == ErrorCode.OPERATION_NOT_ALLOWED && !a) {
                    // The violated option is recorded before continuing, so a later local result
                    // still carries it.
                    e_2.a(UMCalculateResult.ViolatedOption.ESTIMATED_ROUTING);
                    t0.this.a(new int[] {12});
                } else {
                    e_2.a(errorCode);
                    e_2.a(responseDetails);
                    e();
                }
            }
        }
    }

    /**
     * Sets the connectivity mode for the routing.
     *
     * @param connectivity Routing connectivity mode.
     */
    public void a(CoreRouter.Connectivity connectivity) {
        // This is not synchronized. It only affects requests that read a.k() afterwards.
        a.a(connectivity);
    }

    /**
     * Hook for the transformer that manages creation of this class; nothing is stored here.
     *
     * @param transformer The transformer responsible for managing the instance creation.
     */
    public static void a(com.nokia.maps.m<UMRouter, t0> transformer) {
    }
}
