// Stand-in for the HERE map SDK's engine internals (not served by a registry): a request of the public transport
// service. That service is a server that cannot be had: the request works its answer out with the engine's own
// router in public transport mode, on the main thread.
package com.nokia.maps.d5;

import android.os.Handler;
import android.os.Looper;
import com.here.android.mpa.routing.RouteOptions;
import com.here.android.mpa.routing.RoutePlan;
import com.here.android.mpa.routing.RouteResult;
import com.here.android.mpa.urbanmobility.ErrorCode;
import com.here.android.mpa.urbanmobility.RequestManager;
import com.nokia.maps.RouteManagerImpl;
import java.util.List;
import java.util.Locale;

public abstract class p0<T> {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final RoutePlan plan;
    private final RequestManager.ResponseListener<i> listener;
    private final RouteManagerImpl router = new RouteManagerImpl();
    private String locale = Locale.getDefault().toLanguageTag();
    private boolean cancelled;

    p0(RoutePlan plan, RequestManager.ResponseListener<i> listener) {
        if (plan == null || plan.getWaypointCount() != 2) throw new IllegalArgumentException("a start and a destination are needed");
        this.plan = new RoutePlan(plan);
        this.plan.getRouteOptions().setTransportMode(RouteOptions.TransportMode.PUBLIC_TRANSPORT);
        this.listener = listener;
    }

    /** The language of the answer's texts. */
    public void c(String locale) { this.locale = locale; }

    public String d() { return locale; }

    /** Sends the request. */
    public void a() {
        router.a(plan, new com.here.android.mpa.routing.Router.Listener<List<RouteResult>, com.here.android.mpa.routing.RoutingError>() {
            @Override
            public void onProgress(int percentage) {}

            @Override
            public void onCalculateRouteFinished(List<RouteResult> results, com.here.android.mpa.routing.RoutingError error) {
                if (cancelled) return;
                if (error != com.here.android.mpa.routing.RoutingError.NONE) {
                    listener.onError(ErrorCode.ROUTING_NOT_POSSIBLE, error.name());
                    return;
                }
                i response = new i();
                for (RouteResult r : results) response.a(r);
                listener.onSuccess(response);
            }
        });
    }

    public boolean cancel(boolean interrupt) {
        cancelled = true;
        router.cancel();
        return true;
    }
}
