// Stand-in for MPAndroidChart (not served by a registry): turns axis values into label texts.
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.components.AxisBase;

public abstract class ValueFormatter {
    public String getAxisLabel(float value, AxisBase axis) { return String.valueOf(value); }
}
