// Stand-in for MPAndroidChart (not served by a registry): a row of bars with their colours.
package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.List;

public class BarDataSet {
    private final List<BarEntry> entries;
    private final String label;
    private int color = 0xFF8C8C8C;
    private int highLightColor = 0xFF000000;
    private int highLightAlpha = 120;

    public BarDataSet(List<BarEntry> entries, String label) {
        this.entries = new ArrayList<>(entries);
        this.label = label;
    }

    public List<BarEntry> getValues() { return entries; }

    public String getLabel() { return label; }

    public int getEntryCount() { return entries.size(); }

    /** The bar at x, or null. */
    public BarEntry getEntryForXValue(float x) {
        for (BarEntry e : entries) if (e.getX() == x) return e;
        return null;
    }

    public float getYMax() {
        // Starts from 0, so an empty or all-negative set gives 0, unlike the library, which gives
        // the real largest y.
        float max = 0;
        for (BarEntry e : entries) max = Math.max(max, e.getY());
        return max;
    }

    public int getColor() { return color; }

    public void setColor(int color) { this.color = color; }

    public int getHighLightColor() { return highLightColor; }

    public void setHighLightColor(int color) { this.highLightColor = color; }

    public int getHighLightAlpha() { return highLightAlpha; }

    public void setHighLightAlpha(int alpha) { this.highLightAlpha = alpha; }
}
