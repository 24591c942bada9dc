// Stand-in for the HERE map SDK (not served by a registry): an Android view pinned to a coordinate; the map view hosts it.
package com.here.android.mpa.mapping;

import android.graphics.PointF;
import android.view.View;
import com.here.android.mpa.common.GeoCoordinate;

public class MapOverlay extends MapObject {
    private final View view;
    private GeoCoordinate coordinate;
    private PointF anchorPoint = new PointF();

    public MapOverlay(View view, GeoCoordinate coordinate) {
        this.view = view;
        this.coordinate = coordinate;
    }

    public View getView() { return view; }

    public GeoCoordinate getCoordinate() { return coordinate; }

    public void setCoordinate(GeoCoordinate coordinate) { this.coordinate = coordinate; changed(); }

    public PointF getAnchorPoint() { return anchorPoint; }

    public void setAnchorPoint(PointF anchorPoint) { this.anchorPoint = anchorPoint; changed(); }
}
