// Stand-in for MPAndroidChart (not served by a registry): a line chart view. It draws each data set's line between
// the view port offsets (x from the smallest to the largest x of all entries, y from the left axis' minimum, or the
// smallest y, to the largest y plus the axis' space on top), fills the area under a set that asks for it (with its fill drawable, else its fill colour), and maps
// an entry to its pixel position. Views added to it (labels over the chart) keep their own x and y.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.MPPointF;

public class LineChart extends ViewGroup {
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final Legend legend = new Legend();
    private final Description description = new Description();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float[] offsets = new float[4];
    private LineData data;
    private boolean dragEnabled = true;
    private boolean drawGridBackground;
    private boolean drawMarkers = true;
    private boolean pinchZoom;
    private boolean scaleEnabled = true;
    private boolean touchEnabled = true;

    public LineChart(Context context) { this(context, null); }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
    }

    public XAxis getXAxis() { return xAxis; }

    public YAxis getAxisLeft() { return axisLeft; }

    public YAxis getAxisRight() { return axisRight; }

    public Legend getLegend() { return legend; }

    public Description getDescription() { return description; }

    public LineData getData() { return data; }

    public void setData(LineData data) {
        this.data = data;
        invalidate();
    }

    /** Removes the data sets of the chart's data. */
    public void clearValues() {
        if (data != null) data.getDataSets().clear();
        invalidate();
    }

    /**
     * Only asks for a new layout, unlike the library, which recomputes the data ranges and axes
     * here; this stub's drawing and getPosition recompute the bounds on every call instead.
     */
    public void notifyDataSetChanged() { requestLayout(); }

    public boolean isDragEnabled() { return dragEnabled; }

    public void setDragEnabled(boolean enabled) { dragEnabled = enabled; }

    /**
     * These flags, like the drag flag, are only stored and nothing here reads them, so touch,
     * drag, zoom, markers and a grid background never take effect, unlike the library's chart.
     */
    public void setDrawGridBackground(boolean draw) { drawGridBackground = draw; }

    public void setDrawMarkers(boolean draw) { drawMarkers = draw; }

    public void setPinchZoom(boolean enabled) { pinchZoom = enabled; }

    public void setScaleEnabled(boolean enabled) { scaleEnabled = enabled; }

    public void setTouchEnabled(boolean enabled) { touchEnabled = enabled; }

    public void setViewPortOffsets(float left, float top, float right, float bottom) {
        offsets[0] = left;
        offsets[1] = top;
        offsets[2] = right;
        offsets[3] = bottom;
        invalidate();
    }

    /** The pixel position of an entry in the view port. */
    public MPPointF getPosition(Entry entry, YAxis.AxisDependency axis) {
        float[] b = bounds();
        if (b == null) return new MPPointF(offsets[0], getHeight() - offsets[3]);
        float width = getWidth() - offsets[0] - offsets[2];
        float height = getHeight() - offsets[1] - offsets[3];
        YAxis yAxis = axis == YAxis.AxisDependency.RIGHT ? axisRight : axisLeft;
        float yMin = Float.isNaN(yAxis.getAxisMinimum()) ? b[2] : yAxis.getAxisMinimum();
        // Only the top space is added, unlike the library, which also leaves spaceBottom below the
        // lowest value, so positions here sit lower than the library's.
        float yMax = Float.isNaN(yAxis.getAxisMaximum()) ? b[3] + (b[3] - yMin) * yAxis.getSpaceTop() / 100f : yAxis.getAxisMaximum();
        float xRange = b[1] - b[0] <= 0 ? 1 : b[1] - b[0];
        float yRange = yMax - yMin <= 0 ? 1 : yMax - yMin;
        return new MPPointF(offsets[0] + (entry.getX() - b[0]) / xRange * width,
            offsets[1] + (1 - (entry.getY() - yMin) / yRange) * height);
    }

    /** Smallest and largest x and y over all entries: {xMin, xMax, yMin, yMax}; null without entries. */
    private float[] bounds() {
        float[] b = null;
        if (data == null) return null;
        for (ILineDataSet set : data.getDataSets()) {
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                if (b == null) b = new float[] {e.getX(), e.getX(), e.getY(), e.getY()};
                b[0] = Math.min(b[0], e.getX());
                b[1] = Math.max(b[1], e.getX());
                b[2] = Math.min(b[2], e.getY());
                b[3] = Math.max(b[3], e.getY());
            }
        }
        return b;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        measureChildren(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.layout(0, 0, child.getMeasuredWidth(), child.getMeasuredHeight());
        }
    }

    /**
     * Each set is drawn as straight segments plus its fill, always against the left axis; unlike
     * the library, this stub ignores a set's mode, circles and values, skips a set that is not a
     * LineDataSet, and never draws axes, grid, legend or description.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        if (data == null) return;
        float bottom = getHeight() - offsets[3];
        for (ILineDataSet set : data.getDataSets()) {
            if (!(set instanceof LineDataSet) || set.getEntryCount() == 0) continue;
            LineDataSet line = (LineDataSet) set;
            Path path = new Path();
            MPPointF first = getPosition(line.getEntryForIndex(0), YAxis.AxisDependency.LEFT);
            path.moveTo(first.x, first.y);
            MPPointF last = first;
            for (int i = 1; i < line.getEntryCount(); i++) {
                last = getPosition(line.getEntryForIndex(i), YAxis.AxisDependency.LEFT);
                path.lineTo(last.x, last.y);
            }
            if (line.isDrawFilledEnabled()) {
                Path fill = new Path(path);
                fill.lineTo(last.x, bottom);
                fill.lineTo(first.x, bottom);
                fill.close();
                if (line.getFillDrawable() != null) {
                    canvas.save();
                    canvas.clipPath(fill);
                    line.getFillDrawable().setBounds((int) first.x, 0, (int) last.x, (int) bottom);
                    line.getFillDrawable().draw(canvas);
                    canvas.restore();
                } else {
                    paint.setStyle(Paint.Style.FILL);
                    paint.setColor(line.getFillColor());
                    canvas.drawPath(fill, paint);
                }
            }
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(line.getLineWidth());
            paint.setColor(line.getColor());
            canvas.drawPath(path, paint);
        }
    }
}
