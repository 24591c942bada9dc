// Stand-in for the HERE map SDK (not served by a registry): an open line of coordinates.
package com.here.android.mpa.common;

import java.util.ArrayList;
import java.util.List;

public class GeoPolyline {
    private final List<GeoCoordinate> points;

    public GeoPolyline(List<GeoCoordinate> points) { this.points = new ArrayList<>(points); }

    public List<GeoCoordinate> getAllPoints() { return points; }

    /** Length of the line in meters. */
    public double length() {
        double sum = 0;
        for (int i = 1; i < points.size(); i++) sum += points.get(i - 1).distanceTo(points.get(i));
        return sum;
    }

    public GeoBoundingBox getBoundingBox() { return GeoBoundingBox.getBoundingBoxContainingGeoCoordinates(points); }
}
