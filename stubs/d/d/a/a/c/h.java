package d.d.a.a.c;

/**
 * Part of the chart stand-in (see README): the x axis, labelled below or above the plot (P).
 */
public class h extends d.d.a.a.c.a_2 {
    public a_2 P = a_2.TOP;

    public enum a_2 {
        TOP, BOTTOM
    }
}
