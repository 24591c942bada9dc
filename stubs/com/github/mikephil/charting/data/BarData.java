// Stand-in for MPAndroidChart (not served by a registry): the data sets of a bar chart.
package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class BarData {
    private final List<BarDataSet> dataSets;

    public BarData(BarDataSet... dataSets) { this.dataSets = Arrays.asList(dataSets); }

    public List<BarDataSet> getDataSets() { return dataSets; }

    public BarDataSet getDataSetByIndex(int index) { return index >= 0 && index < dataSets.size() ? dataSets.get(index) : null; }

    public int getDataSetCount() { return dataSets.size(); }

    /** The number of entries over all data sets. */
    public int getEntryCount() {
        int count = 0;
        for (BarDataSet set : dataSets) count += set.getEntryCount();
        return count;
    }

    private boolean drawValues = true;
    private List<Integer> valueTextColors = new ArrayList<>();

    /** Whether the value of each bar is written above it. */
    public boolean isDrawValuesEnabled() { return drawValues; }

    public void setDrawValues(boolean enabled) { this.drawValues = enabled; }

    public List<Integer> getValueTextColors() { return valueTextColors; }

    public void setValueTextColors(List<Integer> colors) { this.valueTextColors = colors; }
}
