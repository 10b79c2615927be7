package com.github.mikephil.charting.utils;

import android.content.res.Resources;

/**
 * Part of the chart stand-in (see README): unit conversion.
 */
public class Utils {
    /** dp to pixels on this device. */
    public static float convertDpToPixel(float dp) {
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }
}
