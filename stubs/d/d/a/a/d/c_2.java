package d.d.a.a.d;

import android.graphics.Color;

import com.github.mikephil.charting.data.Entry;

import java.util.ArrayList;
import java.util.List;

/**
 * Part of the chart stand-in (see README): a data set. It keeps the caller's entry list itself,
 * so changes to that list show once R() has measured it again; a holds its colours, the first of
 * which it is drawn in, and f the axis it is scaled against.
 */
public class c_2 {
    public final List<Entry> entries;
    public final String label;
    public List<Integer> a = new ArrayList<>();
    public d.d.a.a.c.i.a_2 f = d.d.a.a.c.i.a_2.LEFT;
    public boolean drawValues = true;
    public float xMin, xMax, yMin, yMax;

    public c_2(List<Entry> entries, String label) {
        this.entries = entries;
        this.label = label;
        a.add(Color.rgb(140, 234, 255));
        R();
    }

    /** Whether each entry's value is written beside it. */
    public void a(boolean draw) {
        drawValues = draw;
    }

    /** Measures the entries' x and y ranges again. */
    public void R() {
        xMin = yMin = Float.MAX_VALUE;
        xMax = yMax = -Float.MAX_VALUE;
        for (Entry entry : entries) {
            xMin = Math.min(xMin, entry.x);
            xMax = Math.max(xMax, entry.x);
            yMin = Math.min(yMin, entry.y);
            yMax = Math.max(yMax, entry.y);
        }
    }
}
