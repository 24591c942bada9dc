// Stand-in for the HERE map SDK (not served by a registry): a line on the map.
package com.here.android.mpa.mapping;

import com.here.android.mpa.common.GeoPolyline;

public class MapPolyline extends PatternedObject {
    public enum PatternStyle { NO_PATTERN, DASH_PATTERN }

    private GeoPolyline polyline;
    private PatternStyle patternStyle = PatternStyle.NO_PATTERN;

    public MapPolyline(GeoPolyline polyline) { this.polyline = polyline; }

    public GeoPolyline getPolyline() { return polyline; }

    public void setPolyline(GeoPolyline polyline) { this.polyline = polyline; changed(); }

    public PatternStyle getPatternStyle() { return patternStyle; }

    public void setPatternStyle(PatternStyle patternStyle) { this.patternStyle = patternStyle; changed(); }
}
