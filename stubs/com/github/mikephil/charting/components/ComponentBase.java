package com.github.mikephil.charting.components;

/**
 * Part of the chart stand-in (see README): a part of the chart that is drawn while it is enabled.
 * The chart's description and legend are only such switches here: it draws neither.
 */
public class ComponentBase {
    public boolean enabled = true;
}
