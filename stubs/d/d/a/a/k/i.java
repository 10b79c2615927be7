package d.d.a.a.k;

import android.content.res.Resources;

/**
 * Part of the chart stand-in (see README): unit conversion.
 */
public class i {
    /** dp to pixels on this device. */
    public static float a(float dp) {
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }
}
