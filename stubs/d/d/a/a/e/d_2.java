package d.d.a.a.e;

import d.d.a.a.c.a_2;

import java.util.Locale;

/**
 * Part of the chart stand-in (see README): turns an axis value into its label; by default the
 * value rounded to a whole number.
 */
public class d_2 {
    public String a(float value, a_2 axis) {
        return String.format(Locale.US, "%.0f", value);
    }
}
