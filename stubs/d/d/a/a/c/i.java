package d.d.a.a.c;

/**
 * Part of the chart stand-in (see README): a y axis, labelled outside or inside the plot (R).
 */
public class i extends d.d.a.a.c.a_2 {
    public b_2 R = b_2.OUTSIDE_CHART;

    /** The axis a data set is scaled against. */
    public enum a_2 {
        LEFT, RIGHT
    }

    public enum b_2 {
        OUTSIDE_CHART, INSIDE_CHART
    }
}
