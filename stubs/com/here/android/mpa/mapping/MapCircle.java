// Stand-in for the HERE map SDK (not served by a registry): a circle of a radius in meters around a centre.
package com.here.android.mpa.mapping;

import com.here.android.mpa.common.GeoCoordinate;

public class MapCircle extends PatternedObject {
    public enum PatternStyle { NO_PATTERN, DASH_PATTERN }

    private double radius;
    private GeoCoordinate center;
    private PatternStyle patternStyle = PatternStyle.NO_PATTERN;

    public MapCircle(double radius, GeoCoordinate center) {
        this.radius = radius;
        this.center = center;
    }

    public double getRadius() { return radius; }

    public void setRadius(double radius) { this.radius = radius; changed(); }

    public GeoCoordinate getCenter() { return center; }

    public void setCenter(GeoCoordinate center) { this.center = center; changed(); }

    public PatternStyle getPatternStyle() { return patternStyle; }

    public void setPatternStyle(PatternStyle patternStyle) { this.patternStyle = patternStyle; changed(); }
}
