package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.components.AxisBase;

import java.util.Locale;

/**
 * Part of the chart stand-in (see README): turns an axis value into its label; by default the
 * value rounded to a whole number.
 */
public class ValueFormatter {
    public String getAxisLabel(float value, AxisBase axis) {
        return String.format(Locale.US, "%.0f", value);
    }
}
