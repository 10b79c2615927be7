package com.github.mikephil.charting.components;

/**
 * Part of the chart stand-in (see README): the x axis, labelled below or above the plot.
 */
public class XAxis extends AxisBase {
    public XAxisPosition position = XAxisPosition.TOP;

    public enum XAxisPosition {
        TOP, BOTTOM
    }
}
