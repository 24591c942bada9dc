// Stand-in for the HERE map SDK's engine internals (not served by a registry): makes the public transport requests.
package com.nokia.maps.d5;

import com.here.android.mpa.routing.RoutePlan;
import com.here.android.mpa.routing.UMRouter;
import com.here.android.mpa.urbanmobility.RequestManager;

public class l0 {
    public p0<i> a(RoutePlan plan, RequestManager.ResponseListener<i> listener) { return new q0(plan, listener); }

    public p0<i> a(RoutePlan plan, i initial, UMRouter.SubsequentRouteType type, int departOffsetMinutes,
                   RequestManager.ResponseListener<i> listener) {
        return new y0(plan, type, departOffsetMinutes, listener);
    }
}
