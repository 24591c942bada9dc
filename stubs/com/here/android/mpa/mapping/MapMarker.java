// Stand-in for the HERE map SDK (not served by a registry): a picture pinned to a coordinate by its anchor point.
package com.here.android.mpa.mapping;

import android.graphics.PointF;
import com.here.android.mpa.common.GeoCoordinate;
import com.here.android.mpa.common.Image;

public class MapMarker extends MapObject {
    private GeoCoordinate coordinate;
    private Image icon;
    private PointF anchorPoint = new PointF();

    public MapMarker(GeoCoordinate coordinate) { this.coordinate = coordinate; }

    public MapMarker(GeoCoordinate coordinate, Image icon) {
        this.coordinate = coordinate;
        this.icon = icon;
    }

    public GeoCoordinate getCoordinate() { return coordinate; }

    public void setCoordinate(GeoCoordinate coordinate) { this.coordinate = coordinate; changed(); }

    public Image getIcon() { return icon; }

    public void setIcon(Image icon) { this.icon = icon; changed(); }

    /** Pixel offset of the coordinate inside the icon. */
    public PointF getAnchorPoint() { return anchorPoint; }

    public void setAnchorPoint(PointF anchorPoint) { this.anchorPoint = anchorPoint; changed(); }
}
