// Stand-in for the HERE map SDK (not served by a registry): a closed shape of coordinates.
package com.here.android.mpa.common;

import java.util.ArrayList;
import java.util.List;

public class GeoPolygon {
    private final List<GeoCoordinate> points;

    public GeoPolygon(List<GeoCoordinate> points) { this.points = new ArrayList<>(points); }

    public List<GeoCoordinate> getAllPoints() { return points; }

    /** Ray casting in degrees: whether the coordinate lies inside the shape. */
    public boolean contains(GeoCoordinate c) {
        boolean inside = false;
        for (int i = 0, j = points.size() - 1; i < points.size(); j = i++) {
            GeoCoordinate a = points.get(i), b = points.get(j);
            if ((a.getLatitude() > c.getLatitude()) != (b.getLatitude() > c.getLatitude())
                    && c.getLongitude() < (b.getLongitude() - a.getLongitude()) * (c.getLatitude() - a.getLatitude())
                    / (b.getLatitude() - a.getLatitude()) + a.getLongitude()) {
                inside = !inside;
            }
        }
        return inside;
    }

    public GeoBoundingBox getBoundingBox() { return GeoBoundingBox.getBoundingBoxContainingGeoCoordinates(points); }
}
