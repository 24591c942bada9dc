// Stand-in for the HERE map SDK's engine internals (not served by a registry): public transport options, with the
// local calculation fallback (null: none).
package com.nokia.maps.d5;

import com.here.android.mpa.routing.RouteOptions;
import com.here.android.mpa.urbanmobility.b;

public class n0 {
    private final RouteOptions options;
    private b fallback = b.LOCAL;

    private n0(RouteOptions options) { this.options = new RouteOptions(options); }

    public static n0 a(RouteOptions options) { return new n0(options); }

    public void a(b fallback) { this.fallback = fallback; }

    public b b() { return fallback; }

    public static RouteOptions a(n0 options) { return new RouteOptions(options.options); }
}
