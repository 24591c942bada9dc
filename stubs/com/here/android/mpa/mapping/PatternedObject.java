// Stand-in for the HERE map SDK (not served by a registry): line and fill settings shared by circles, polygons and polylines.
package com.here.android.mpa.mapping;

abstract class PatternedObject extends MapObject {
    private int lineColor;
    private int fillColor;
    private int lineWidth;
    private int dashPrimaryLength;
    private int dashSecondaryLength;

    public int getLineColor() { return lineColor; }

    public void setLineColor(int lineColor) { this.lineColor = lineColor; changed(); }

    public int getFillColor() { return fillColor; }

    public void setFillColor(int fillColor) { this.fillColor = fillColor; changed(); }

    public int getLineWidth() { return lineWidth; }

    public void setLineWidth(int lineWidth) { this.lineWidth = lineWidth; changed(); }

    public int getDashPrimaryLength() { return dashPrimaryLength; }

    public void setDashPrimaryLength(int length) { this.dashPrimaryLength = length; changed(); }

    public int getDashSecondaryLength() { return dashSecondaryLength; }

    public void setDashSecondaryLength(int length) { this.dashSecondaryLength = length; changed(); }
}
