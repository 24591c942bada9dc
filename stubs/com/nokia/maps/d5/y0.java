// Stand-in for the HERE map SDK's engine internals (not served by a registry): a request for the public transport
// route before or after an earlier one.
package com.nokia.maps.d5;

import com.here.android.mpa.routing.RoutePlan;
import com.here.android.mpa.routing.UMRouter;
import com.here.android.mpa.urbanmobility.RequestManager;

public class y0 extends p0<i> {
    private final UMRouter.SubsequentRouteType type;
    private final int departOffsetMinutes;

    y0(RoutePlan plan, UMRouter.SubsequentRouteType type, int departOffsetMinutes, RequestManager.ResponseListener<i> listener) {
        super(plan, listener);
        this.type = type;
        this.departOffsetMinutes = departOffsetMinutes;
    }

    public UMRouter.SubsequentRouteType e() { return type; }

    public int f() { return departOffsetMinutes; }
}
