package d.d.a.a.c;

/**
 * Part of the chart stand-in (see README): a part of the chart that is drawn while a is true.
 * The chart's description and legend are only such switches here: it draws neither.
 */
public class b {
    public boolean a = true;
}
