// Stand-in for the HERE map SDK's engine internals (not served by a registry): a request for a public transport route.
package com.nokia.maps.d5;

import com.here.android.mpa.routing.RoutePlan;
import com.here.android.mpa.urbanmobility.RequestManager;

public class q0 extends p0<i> {
    q0(RoutePlan plan, RequestManager.ResponseListener<i> listener) { super(plan, listener); }
}
