// Stand-in for the HERE map SDK's engine internals (not served by a registry): a public transport result being
// built: its error, routes, violated options, plan and router.
package com.nokia.maps.d5;

import com.here.android.mpa.routing.RoutePlan;
import com.here.android.mpa.routing.RouteResult;
import com.here.android.mpa.routing.UMCalculateResult;
import com.here.android.mpa.urbanmobility.ErrorCode;
import com.nokia.maps.RouteManagerImpl;
import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

public class i {
    private static final Map<UMCalculateResult, i> MADE = Collections.synchronizedMap(new WeakHashMap<>());

    private ErrorCode error = ErrorCode.NONE;
    private String details;
    private final List<RouteResult> routes = new ArrayList<>();
    private final Set<UMCalculateResult.ViolatedOption> violated = EnumSet.noneOf(UMCalculateResult.ViolatedOption.class);
    private RoutePlan plan;
    private RouteManagerImpl router;

    public void a(ErrorCode error) { this.error = error; }

    public void a(String details) { this.details = details; }

    public void a(RouteResult route) { routes.add(route); }

    public void a(UMCalculateResult.ViolatedOption option) { violated.add(option); }

    public void a(RoutePlan plan) { this.plan = plan; }

    public void a(RouteManagerImpl router) { this.router = router; }

    public RoutePlan i() { return plan; }

    public RouteManagerImpl h() { return router; }

    public String j() { return details; }

    public static UMCalculateResult a(i result) {
        UMCalculateResult made = new UMCalculateResult(result.error, result.routes, result.violated);
        MADE.put(made, result);
        return made;
    }

    /** The result that a UMCalculateResult was made from; a fresh one holding its routes for any other. */
    public static i a(UMCalculateResult result) {
        i known = MADE.get(result);
        if (known != null) return known;
        i copy = new i();
        copy.error = result.getError();
        copy.routes.addAll(result.getResults());
        copy.violated.addAll(result.getViolatedOptions());
        return copy;
    }
}
