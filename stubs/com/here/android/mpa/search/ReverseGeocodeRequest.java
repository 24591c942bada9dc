// Stand-in for the HERE map SDK (not served by a registry): the address of a coordinate. Without a map database the
// address is the coordinate's own text.
package com.here.android.mpa.search;

import com.here.android.mpa.common.GeoCoordinate;

public class ReverseGeocodeRequest extends SearchRequest<Location> {
    private final GeoCoordinate coordinate;

    public ReverseGeocodeRequest(GeoCoordinate coordinate) { this.coordinate = coordinate; }

    @Override
    Location answer() { return describe(coordinate); }
}
