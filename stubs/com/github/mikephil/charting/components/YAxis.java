// Stand-in for MPAndroidChart (not served by a registry): a vertical axis.
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
    /** The side whose axis a data set's values are read against. */
    public enum AxisDependency { LEFT, RIGHT }

    private boolean drawZeroLine;
    private float spaceTop = 10f;

    public void setDrawZeroLine(boolean draw) { drawZeroLine = draw; }

    public boolean isDrawZeroLineEnabled() { return drawZeroLine; }

    /** Room left above the highest value, in percent of the range. */
    public float getSpaceTop() { return spaceTop; }

    public void setSpaceTop(float percent) { spaceTop = percent; }
}
