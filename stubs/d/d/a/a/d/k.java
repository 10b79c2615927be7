package d.d.a.a.d;

import com.github.mikephil.charting.data.Entry;

import java.util.List;

/**
 * Part of the chart stand-in (see README): a line data set, drawn straight or as a smooth curve
 * (H), F pixels wide, with a circle at each entry (P) and the area below it filled (G).
 */
public class k extends c_2 {
    public a_2 H = a_2.LINEAR;
    public float F = d.d.a.a.k.i.a(1f);
    public boolean P = true;
    public boolean G = false;

    public enum a_2 {
        LINEAR, CUBIC_BEZIER
    }

    public k(List<Entry> entries, String label) {
        super(entries, label);
    }
}
