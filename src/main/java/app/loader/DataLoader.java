/*
 * Hooks for the start, progress and end of a scan and a clean; only onScanStart has a body that
 * returns normally.
 */
package app.loader;

import android.content.Context;

import app.model.AppEntry;

import java.util.List;

public class DataLoader {

    public void onCleanStart(Context context) {
        // `throw null` raises a NullPointerException, so calling this hook fails at once.
        throw null;
    }
    public void onCleanEnd(Context context,long freedMemory) {
        throw null;
    }

    public void onScanProgress(Context context, int current, int total, long size, String name) {
        throw null;
    }

    public void onScanEnd(Context context, List<AppEntry> list) {
        throw null;
    }

    /**
     * Empty, so calling onScanStart has no effect and never throws.
     */
    public void onScanStart(Context context) {
    }
}
