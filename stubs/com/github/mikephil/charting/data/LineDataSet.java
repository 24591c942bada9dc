// Stand-in for MPAndroidChart (not served by a registry): a line of values with its look (line, fill, points).
package com.github.mikephil.charting.data;

import android.graphics.drawable.Drawable;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import java.util.ArrayList;
import java.util.List;

public class LineDataSet implements ILineDataSet {
    /** How the points are joined. */
    public enum Mode { LINEAR, STEPPED, CUBIC_BEZIER, HORIZONTAL_BEZIER }

    private final List<Entry> entries;
    private final String label;
    private int color = 0xFF8C8C8C;
    private int fillColor = 0xFF8C8C8C;
    private Drawable fillDrawable;
    private float lineWidth = 1f;
    private Mode mode = Mode.LINEAR;
    private boolean drawCircles = true;
    private boolean drawCircleHole = true;
    private boolean drawFilled;
    private boolean drawIcons = true;
    private boolean drawValues = true;

    /** A null list gives a set without entries. */
    public LineDataSet(List<Entry> entries, String label) {
        // Copies the list, unlike the library, which keeps the caller's list itself, so later
        // changes to that list do not reach this set.
        this.entries = entries == null ? new ArrayList<>() : new ArrayList<>(entries);
        this.label = label;
    }

    @Override
    public String getLabel() { return label; }

    @Override
    public int getEntryCount() { return entries.size(); }

    @Override
    public Entry getEntryForIndex(int index) { return entries.get(index); }

    public List<Entry> getValues() { return entries; }

    public int getColor() { return color; }

    public void setColor(int color) { this.color = color; }

    public int getFillColor() { return fillColor; }

    /**
     * Keeps any fill drawable, unlike the library, which drops it.
     */
    public void setFillColor(int color) { this.fillColor = color; }

    public Drawable getFillDrawable() { return fillDrawable; }

    public void setFillDrawable(Drawable drawable) { this.fillDrawable = drawable; }

    public float getLineWidth() { return lineWidth; }

    public void setLineWidth(float width) { this.lineWidth = width; }

    public Mode getMode() { return mode; }

    public void setMode(Mode mode) { this.mode = mode; }

    public void setDrawCircles(boolean draw) { drawCircles = draw; }

    public boolean isDrawCirclesEnabled() { return drawCircles; }

    public void setDrawCircleHole(boolean draw) { drawCircleHole = draw; }

    public boolean isDrawCircleHoleEnabled() { return drawCircleHole; }

    public void setDrawFilled(boolean draw) { drawFilled = draw; }

    public boolean isDrawFilledEnabled() { return drawFilled; }

    public void setDrawIcons(boolean draw) { drawIcons = draw; }

    public boolean isDrawIconsEnabled() { return drawIcons; }

    public void setDrawValues(boolean draw) { drawValues = draw; }

    public boolean isDrawValuesEnabled() { return drawValues; }
}
