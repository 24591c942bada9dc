// Stand-in for the HERE map SDK (not served by a registry): a calculated route drawn as a line.
package com.here.android.mpa.mapping;

import com.here.android.mpa.routing.Route;

public class MapRoute extends MapObject {
    private Route route;
    private int color = 0xFF0078D7;

    public MapRoute(Route route) { this.route = route; }

    public Route getRoute() { return route; }

    public void setRoute(Route route) { this.route = route; changed(); }

    public int getColor() { return color; }

    public void setColor(int color) { this.color = color; changed(); }
}
