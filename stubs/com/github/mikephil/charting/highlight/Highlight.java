// Stand-in for MPAndroidChart (not served by a registry): which bar of which data set is highlighted.
package com.github.mikephil.charting.highlight;

public class Highlight {
    private final float x;
    private final int dataSetIndex;

    public Highlight(float x, int dataSetIndex) {
        this.x = x;
        this.dataSetIndex = dataSetIndex;
    }

    public float getX() { return x; }

    public int getDataSetIndex() { return dataSetIndex; }
}
