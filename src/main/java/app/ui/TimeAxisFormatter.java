package app.ui;

import com.fenvevel.upok.uis.MemoryTrendFragment;

import app.util2.AppUtils;

import d.d.a.a.c.a_2;
import d.d.a.a.e.d_2;

public class TimeAxisFormatter extends d_2 {
    public final MemoryTrendFragment fragment;

    public TimeAxisFormatter(MemoryTrendFragment f) {
        this.fragment = f;
    }

    // The axis value is the index of the entry whose data holds the timestamp.
    @Override
    public String a(float value, a_2 axis) {
        // The float is truncated, so 2.9 reads entry 2; an index past entries throws.
        return AppUtils.formatDate(((Long) fragment.entries.get((int) value).a()).longValue(), "HH:mm:ss");
    }
}
