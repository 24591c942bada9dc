// Stand-in for the HERE map SDK (not served by a registry): a filled area on the map.
package com.here.android.mpa.mapping;

import com.here.android.mpa.common.GeoPolygon;

public class MapPolygon extends PatternedObject {
    public enum PatternStyle { NO_PATTERN, DASH_PATTERN }

    private GeoPolygon polygon;
    private PatternStyle patternStyle = PatternStyle.NO_PATTERN;

    public MapPolygon(GeoPolygon polygon) { this.polygon = polygon; }

    public GeoPolygon getPolygon() { return polygon; }

    public void setPolygon(GeoPolygon polygon) { this.polygon = polygon; changed(); }

    public PatternStyle getPatternStyle() { return patternStyle; }

    public void setPatternStyle(PatternStyle patternStyle) { this.patternStyle = patternStyle; changed(); }
}
