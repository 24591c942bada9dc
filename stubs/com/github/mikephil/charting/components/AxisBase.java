// Stand-in for MPAndroidChart (not served by a registry): an axis: its range, labels, lines and grid.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.ValueFormatter;

public abstract class AxisBase extends ComponentBase {
    private boolean drawAxisLine = true;
    private boolean drawGridLines = true;
    private boolean drawLabels = true;
    private float[] gridDash;
    private float axisMaximum = Float.NaN;
    private float axisMinimum = Float.NaN;
    private int gridColor = 0xFFBDBDBD;
    private int axisLineColor = 0xFF757575;
    private int labelCount = 6;
    private ValueFormatter valueFormatter;
    private boolean granularityEnabled;
    private boolean drawGridLinesBehindData = true;

    public void setDrawAxisLine(boolean draw) { drawAxisLine = draw; }

    public boolean isDrawAxisLineEnabled() { return drawAxisLine; }

    public void setDrawGridLines(boolean draw) { drawGridLines = draw; }

    public boolean isDrawGridLinesEnabled() { return drawGridLines; }

    public void setDrawLabels(boolean draw) { drawLabels = draw; }

    public boolean isDrawLabelsEnabled() { return drawLabels; }

    public void enableGridDashedLine(float lineLength, float spaceLength, float phase) {
        gridDash = new float[] {lineLength, spaceLength, phase};
    }

    public float[] getGridDash() { return gridDash; }

    public float getAxisMaximum() { return axisMaximum; }

    public void setAxisMaximum(float max) { axisMaximum = max; }

    public float getAxisMinimum() { return axisMinimum; }

    public void setAxisMinimum(float min) { axisMinimum = min; }

    public int getGridColor() { return gridColor; }

    public void setGridColor(int color) { gridColor = color; }

    public int getAxisLineColor() { return axisLineColor; }

    public void setAxisLineColor(int color) { axisLineColor = color; }

    public boolean isGranularityEnabled() { return granularityEnabled; }

    public void setGranularityEnabled(boolean enabled) { granularityEnabled = enabled; }

    public boolean isDrawGridLinesBehindDataEnabled() { return drawGridLinesBehindData; }

    public void setDrawGridLinesBehindData(boolean behind) { drawGridLinesBehindData = behind; }

    public int getLabelCount() { return labelCount; }

    public void setLabelCount(int count) { labelCount = count; }

    /**
     * Gives null until a formatter is set, unlike the library, which then hands out its default
     * formatter.
     */
    public ValueFormatter getValueFormatter() { return valueFormatter; }

    public void setValueFormatter(ValueFormatter formatter) { valueFormatter = formatter; }

    /** The label of a value: the formatter's, or the plain number. */
    public String getFormattedLabel(float value) {
        // Takes the value itself, where the library's method takes an index into the axis'
        // computed entries; without a formatter 2 gives "2.0".
        return valueFormatter == null ? String.valueOf(value) : valueFormatter.getAxisLabel(value, this);
    }
}
