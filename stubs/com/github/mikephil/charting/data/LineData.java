package com.github.mikephil.charting.data;

/**
 * Part of the chart stand-in (see README): the data of a line chart.
 */
public class LineData extends ChartData {
    public LineData(LineDataSet... sets) {
        super(sets);
    }
}
