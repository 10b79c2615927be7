package app.ui;

import com.fenvevel.upok.uis.MemoryTrendFragment;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.ValueFormatter;

import app.util2.AppUtils;

public class TimeAxisFormatter extends ValueFormatter {
    public final MemoryTrendFragment fragment;

    public TimeAxisFormatter(MemoryTrendFragment f) {
        this.fragment = f;
    }

    // The axis value is the index of the entry whose data holds the timestamp.
    @Override
    public String getAxisLabel(float value, AxisBase axis) {
        // The float is truncated, so 2.9 reads entry 2; an index past entries throws.
        return AppUtils.formatDate(((Long) fragment.entries.get((int) value).getData()).longValue(), "HH:mm:ss");
    }
}
