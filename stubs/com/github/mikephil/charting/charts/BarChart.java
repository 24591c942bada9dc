// Stand-in for MPAndroidChart (not served by a registry): a bar chart view. It draws the first data set's bars
// between the left axis' minimum and maximum, the highlighted bar in its highlight colour, and selects the bar under
// a tap (a tap on the selected bar selects nothing).
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

/**
 * Draws only the first data set's bars, with no axes, labels, grid, legend or description, and
 * shows a dash when there is no data where MPAndroidChart shows its no-data text. The scale, drag
 * and double-tap settings are only stored, because this view has no zoom or drag gestures.
 */
public class BarChart extends View {
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final Legend legend = new Legend();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Description description = new Description();
    private BarData data;
    private Highlight highlighted;
    private OnChartValueSelectedListener listener;
    private int noDataTextColor = Color.GRAY;
    private boolean scaleEnabled = true;
    private boolean doubleTapToZoomEnabled = true;
    private boolean dragEnabled = true;

    public BarChart(Context context) { super(context); }

    public BarChart(Context context, AttributeSet attrs) { super(context, attrs); }

    public XAxis getXAxis() { return xAxis; }

    public YAxis getAxisLeft() { return axisLeft; }

    public YAxis getAxisRight() { return axisRight; }

    public Legend getLegend() { return legend; }

    public Description getDescription() { return description; }

    public void setDescription(Description description) { this.description = description; }

    public BarData getData() { return data; }

    public void setData(BarData data) {
        this.data = data;
        highlighted = null;
        invalidate();
    }

    public void setNoDataTextColor(int color) { noDataTextColor = color; }

    public void setScaleEnabled(boolean enabled) { scaleEnabled = enabled; }

    public boolean isDoubleTapToZoomEnabled() { return doubleTapToZoomEnabled; }

    public void setDoubleTapToZoomEnabled(boolean enabled) { doubleTapToZoomEnabled = enabled; }

    public boolean isDragEnabled() { return dragEnabled; }

    public void setDragEnabled(boolean enabled) { dragEnabled = enabled; }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) { this.listener = listener; }

    public Highlight getHighlighted() { return highlighted; }

    /** Highlights the bar at x in the data set and tells the listener; nothing happens without such a bar. */
    public void highlightValue(float x, int dataSetIndex) {
        BarDataSet set = data == null ? null : data.getDataSetByIndex(dataSetIndex);
        BarEntry entry = set == null ? null : set.getEntryForXValue(x);
        // When there is no such bar, this stub keeps the current highlight and calls no listener,
        // unlike MPAndroidChart, which clears the highlight and reports onNothingSelected.
        if (entry == null) return;
        highlighted = new Highlight(x, dataSetIndex);
        invalidate();
        if (listener != null) listener.onValueSelected(entry, highlighted);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() != MotionEvent.ACTION_UP || data == null || data.getDataSetByIndex(0) == null) return true;
        BarDataSet set = data.getDataSetByIndex(0);
        if (set.getEntryCount() == 0 || getWidth() == 0) return true;
        float x = (float) Math.floor(event.getX() / getWidth() * set.getEntryCount());
        BarEntry entry = set.getValues().get(Math.min(set.getEntryCount() - 1, Math.max(0, (int) x)));
        if (highlighted != null && highlighted.getX() == entry.getX()) {
            highlighted = null;
            invalidate();
            if (listener != null) listener.onNothingSelected();
        } else {
            highlightValue(entry.getX(), 0);
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        BarDataSet set = data == null ? null : data.getDataSetByIndex(0);
        if (set == null || set.getEntryCount() == 0) {
            paint.setColor(noDataTextColor);
            paint.setTextSize(32f);
            canvas.drawText("-", getWidth() / 2f, getHeight() / 2f, paint);
            return;
        }
        float min = Float.isNaN(axisLeft.getAxisMinimum()) ? 0 : axisLeft.getAxisMinimum();
        float max = Float.isNaN(axisLeft.getAxisMaximum()) ? set.getYMax() : axisLeft.getAxisMaximum();
        float range = max - min <= 0 ? 1 : max - min;
        float width = getWidth() / (float) set.getEntryCount();
        for (int i = 0; i < set.getEntryCount(); i++) {
            BarEntry e = set.getValues().get(i);
            boolean high = highlighted != null && highlighted.getX() == e.getX();
            paint.setColor(high ? set.getHighLightColor() : set.getColor());
            float top = getHeight() * (1 - (Math.min(max, e.getY()) - min) / range);
            canvas.drawRect(i * width + width * 0.1f, top, (i + 1) * width - width * 0.1f, getHeight(), paint);
        }
    }
}
