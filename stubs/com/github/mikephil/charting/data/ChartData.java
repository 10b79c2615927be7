package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Part of the chart stand-in (see README): the data sets of a chart and their joint x and y
 * ranges, measured by calcMinMax().
 */
public class ChartData {
    public final List<DataSet> dataSets;
    public float xMin, xMax, yMin, yMax;

    public ChartData(DataSet... sets) {
        dataSets = new ArrayList<>(Arrays.asList(sets));
        calcMinMax();
    }

    public DataSet getDataSetByIndex(int index) {
        return dataSets.get(index);
    }

    /** Joins the ranges the data sets last measured. */
    public void calcMinMax() {
        xMin = yMin = Float.MAX_VALUE;
        xMax = yMax = -Float.MAX_VALUE;
        for (DataSet set : dataSets) {
            xMin = Math.min(xMin, set.xMin);
            xMax = Math.max(xMax, set.xMax);
            yMin = Math.min(yMin, set.yMin);
            yMax = Math.max(yMax, set.yMax);
        }
    }

    /** Whether any data set has an entry. */
    public boolean hasEntries() {
        for (DataSet set : dataSets) if (!set.entries.isEmpty()) return true;
        return false;
    }
}
