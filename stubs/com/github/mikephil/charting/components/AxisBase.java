package com.github.mikephil.charting.components;

import android.graphics.Color;

import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.utils.Utils;

/**
 * Part of the chart stand-in (see README): an axis, with its labels' count, formatter, size and
 * colour, its line's colour, whether that line is drawn, and grid lines.
 */
public class AxisBase extends ComponentBase {
    public int labelCount = 6;
    public boolean drawGridLines = true;
    public ValueFormatter valueFormatter = new ValueFormatter();
    public int lineColor = Color.GRAY;
    public int textColor = Color.BLACK;
    public float textSize = Utils.convertDpToPixel(10f);
    public boolean drawLine = true;

    /** The axis line's colour. */
    public void setAxisLineColor(int color) {
        lineColor = color;
    }

    /** The labels' text size in dp. */
    public void setTextSize(float size) {
        textSize = Utils.convertDpToPixel(size);
    }

    /** The labels' colour. */
    public void setTextColor(int color) {
        textColor = color;
    }

    /** Whether the axis line is drawn. */
    public void setDrawAxisLine(boolean draw) {
        drawLine = draw;
    }
}
