package com.github.mikephil.charting.components;

/**
 * Part of the chart stand-in (see README): a y axis, labelled outside or inside the plot.
 */
public class YAxis extends AxisBase {
    public YAxisLabelPosition position = YAxisLabelPosition.OUTSIDE_CHART;

    /** The axis a data set is scaled against. */
    public enum AxisDependency {
        LEFT, RIGHT
    }

    public enum YAxisLabelPosition {
        OUTSIDE_CHART, INSIDE_CHART
    }
}
