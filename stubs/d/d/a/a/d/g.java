package d.d.a.a.d;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Part of the chart stand-in (see README): the data sets of a chart (i_2) and their joint x and
 * y ranges, measured by e().
 */
public class g {
    public final List<c_2> i_2;
    public float xMin, xMax, yMin, yMax;

    public g(c_2... sets) {
        i_2 = new ArrayList<>(Arrays.asList(sets));
        e();
    }

    public c_2 a(int index) {
        return i_2.get(index);
    }

    /** Joins the ranges the data sets last measured. */
    public void e() {
        xMin = yMin = Float.MAX_VALUE;
        xMax = yMax = -Float.MAX_VALUE;
        for (c_2 set : i_2) {
            xMin = Math.min(xMin, set.xMin);
            xMax = Math.max(xMax, set.xMax);
            yMin = Math.min(yMin, set.yMin);
            yMax = Math.max(yMax, set.yMax);
        }
    }

    /** Whether any data set has an entry. */
    public boolean hasEntries() {
        for (c_2 set : i_2) if (!set.entries.isEmpty()) return true;
        return false;
    }
}
