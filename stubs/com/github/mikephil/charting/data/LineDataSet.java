package com.github.mikephil.charting.data;

import com.github.mikephil.charting.utils.Utils;

import java.util.List;

/**
 * Part of the chart stand-in (see README): a line data set, drawn straight or as a smooth curve
 * (mode), lineWidth pixels wide, with a circle at each entry (drawCircles) and the area below it
 * filled (drawFilled).
 */
public class LineDataSet extends DataSet {
    public Mode mode = Mode.LINEAR;
    public float lineWidth = Utils.convertDpToPixel(1f);
    public boolean drawCircles = true;
    public boolean drawFilled = false;

    public enum Mode {
        LINEAR, CUBIC_BEZIER
    }

    public LineDataSet(List<Entry> entries, String label) {
        super(entries, label);
    }
}
