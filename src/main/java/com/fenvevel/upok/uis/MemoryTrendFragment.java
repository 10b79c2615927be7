package com.fenvevel.upok.uis;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;

import butterknife.BindView;

import com.fenvevel.upok.supermemorycleaner.R;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;

import app.ui.StatusIntroFragment;
import app.ui.TimeAxisFormatter;
import d.d.a.a.c.a_2;
import d.d.a.a.c.h;
import d.d.a.a.c.i;
import d.d.a.a.d.c_2;
import d.d.a.a.d.g;
import d.d.a.a.d.j;
import d.d.a.a.d.k;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Plots memory usage percent over time as a line chart and shows the latest percent as text.
 */
public class MemoryTrendFragment extends StatusIntroFragment {
    @BindView(R.id.lineChart)
    public LineChart lineChart;
    @BindView(R.id.percent)
    public TextView percent;
    /**
     * The same list is handed to the chart data set in onViewCreated. onLoaded refills it in place
     * instead of replacing it, so the chart keeps reading it.
     */
    public List<Entry> entries = new ArrayList<>();

    public static MemoryTrendFragment newInstance() {
        Bundle args = new Bundle();
        MemoryTrendFragment fragment = new MemoryTrendFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_memory_trend;
    }

    @Override
    public void onLoaded(ArrayMap<Long, Long[]> map) {
        try {
            entries.clear();
            {
                final int len = map.size();
                for (int i = 0; i < len; i++) {
                    Long[] lastData = map.valueAt(i);
                    // x is the sample's index and y its percent: 2 GB of 4 GB gives 50.0.
                    float progress = (lastData[0] * 1.0f / lastData[1]) * 100f;
                    Entry entry = new Entry(i, progress);
                    entry.a(map.keyAt(i));
                    entries.add(entry);
                }
            }
            // The chart is null before views are bound; the entries are refilled anyway.
            if (this.lineChart != null) {
                c_2 dataSet = (c_2) lineChart.getData().a(0);
                dataSet.R();
                lineChart.getData().e();
                lineChart.l();
                lineChart.postInvalidate();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Runs even when the chart update threw; the text uses only the last sample, and is left as
        // it is without a sample or before the views are bound.
        handler.post(() -> {
                    final Long[] lastData = map.isEmpty() ? null : map.valueAt(map.size() - 1);
                    if (lastData == null || percent == null) {
                        return;
                    }
                    float progress = (lastData[0] * 1.0f / lastData[1]) * 100f;
                    percent.setText(getString(R.string.memory_score_format, progress) + "%");
                }
        );
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        lineChart.getDescription().a = false;
        lineChart.setNoDataText(getString(R.string.no_data));
        lineChart.setDragEnabled(false);
        lineChart.setScaleEnabled(false);
        lineChart.setDrawGridBackground(false);

        lineChart.getLegend().a = false;
        a_2 xAxis = lineChart.getXAxis();
        xAxis.p = 5;
        xAxis.s = false;
        lineChart.getXAxis().P = h.a_2.BOTTOM;
        lineChart.getXAxis().c(getResources().getColor(R.color.colorAccent));
        lineChart.getXAxis().a(12f);
        lineChart.getXAxis().a(getResources().getColor(R.color.colorAccent));
        lineChart.getXAxis().a(true);
        lineChart.getXAxis().g = new TimeAxisFormatter(this);
        lineChart.getAxisRight().a = false;
        lineChart.getAxisLeft().c(getResources().getColor(R.color.colorAccent));
        lineChart.getAxisLeft().a(false);
        lineChart.getAxisLeft().R = i.b_2.OUTSIDE_CHART;
        lineChart.getAxisLeft().a(getResources().getColor(R.color.colorAccent));
        lineChart.getAxisLeft().a(12f);
        k dataSet = new k(entries, "");
        dataSet.a(false);
        dataSet.f = i.a_2.LEFT;
        dataSet.H = k.a_2.CUBIC_BEZIER;
        dataSet.F = d.d.a.a.k.i.a(2f);
        int color = getResources().getColor(R.color.colorAccent);
        if (dataSet.a == null) {
            dataSet.a = new ArrayList<>();
        }
        dataSet.a.clear();
        dataSet.a.add(color);
        dataSet.P = false;
        dataSet.G = true;

        g lineData = new j(dataSet);
        for (Iterator iterator = lineData.i_2.iterator(); iterator.hasNext(); ) {
            c_2 set = (c_2) iterator.next();
            set.a(false);
        }
        lineChart.setData(lineData);
    }
}
