// Stand-in for MPAndroidChart (not served by a registry): a vertical axis.
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
    private boolean drawZeroLine;

    public void setDrawZeroLine(boolean draw) { drawZeroLine = draw; }

    public boolean isDrawZeroLineEnabled() { return drawZeroLine; }
}
