package d.d.a.a.c;

import android.graphics.Color;

import d.d.a.a.e.d_2;

/**
 * Part of the chart stand-in (see README): an axis, with its labels' count (p), formatter (g),
 * size and colour, its line's colour, whether that line is drawn, and grid lines (s).
 */
public class a_2 extends b {
    public int p = 6;
    public boolean s = true;
    public d_2 g = new d_2();
    public int lineColor = Color.GRAY;
    public int textColor = Color.BLACK;
    public float textSize = d.d.a.a.k.i.a(10f);
    public boolean drawLine = true;

    /** The axis line's colour. */
    public void c(int color) {
        lineColor = color;
    }

    /** The labels' text size in dp. */
    public void a(float size) {
        textSize = d.d.a.a.k.i.a(size);
    }

    /** The labels' colour. */
    public void a(int color) {
        textColor = color;
    }

    /** Whether the axis line is drawn. */
    public void a(boolean draw) {
        drawLine = draw;
    }
}
