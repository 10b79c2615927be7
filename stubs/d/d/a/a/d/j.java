package d.d.a.a.d;

/**
 * Part of the chart stand-in (see README): the data of a line chart.
 */
public class j extends g {
    public j(k... sets) {
        super(sets);
    }
}
