/*
 * Draws the map of samples as a line of percentages and shows the newest percentage as text.
 * onViewCreated styles the chart and wraps the entries list in its single LineDataSet. onLoaded
 * refills that same list in place and asks the chart to recompute its bounds and redraw, so the
 * data set must keep referring to entries and never to a copy.
 */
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
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.utils.Utils;

import app.ui.StatusIntroFragment;
import app.ui.TimeAxisFormatter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class MemoryTrendFragment extends StatusIntroFragment {
    @BindView(R.id.lineChart)
    public LineChart lineChart;
    @BindView(R.id.percent)
    public TextView percent;
    /**
     * Shared with the chart's data set, so it is cleared and refilled, never replaced.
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
                    float progress = (lastData[0] * 1.0f / lastData[1]) * 100f;
                    Entry entry = new Entry(i, progress);
                    entry.setData(map.keyAt(i));
                    entries.add(entry);
                }
            }
            // Before the chart is bound, only the list is refilled. onViewCreated later wraps that
            // list, so these points still appear.
            if (this.lineChart != null) {
                DataSet dataSet = lineChart.getData().getDataSetByIndex(0);
                // The data set and chart data cache their min and max, which must be recomputed
                // after the list changed in place.
                dataSet.calcMinMax();
                lineChart.getData().calcMinMax();
                lineChart.notifyDataSetChanged();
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
        // The description, legend, right axis, dragging and scaling are all switched off, leaving
        // one static line.
        lineChart.getDescription().enabled = false;
        lineChart.setNoDataText(getString(R.string.no_data));
        lineChart.setDragEnabled(false);
        lineChart.setScaleEnabled(false);
        lineChart.setDrawGridBackground(false);

        lineChart.getLegend().enabled = false;
        AxisBase xAxis = lineChart.getXAxis();
        xAxis.labelCount = 5;
        xAxis.drawGridLines = false;
        lineChart.getXAxis().position = XAxis.XAxisPosition.BOTTOM;
        lineChart.getXAxis().setAxisLineColor(getResources().getColor(R.color.colorAccent));
        lineChart.getXAxis().setTextSize(12f);
        lineChart.getXAxis().setTextColor(getResources().getColor(R.color.colorAccent));
        lineChart.getXAxis().setDrawAxisLine(true);
        // The formatter gets the fragment, and x values are point indexes, not times.
        lineChart.getXAxis().valueFormatter = new TimeAxisFormatter(this);
        lineChart.getAxisRight().enabled = false;
        lineChart.getAxisLeft().setAxisLineColor(getResources().getColor(R.color.colorAccent));
        lineChart.getAxisLeft().setDrawAxisLine(false);
        lineChart.getAxisLeft().position = YAxis.YAxisLabelPosition.OUTSIDE_CHART;
        lineChart.getAxisLeft().setTextColor(getResources().getColor(R.color.colorAccent));
        lineChart.getAxisLeft().setTextSize(12f);
        // The set wraps entries directly, which is what lets onLoaded update the chart by
        // refilling that list.
        LineDataSet dataSet = new LineDataSet(entries, "");
        dataSet.setDrawValues(false);
        dataSet.axisDependency = YAxis.AxisDependency.LEFT;
        dataSet.mode = LineDataSet.Mode.CUBIC_BEZIER;
        dataSet.lineWidth = Utils.convertDpToPixel(2f);
        int color = getResources().getColor(R.color.colorAccent);
        // The color list may be null, and clearing it before adding the accent color leaves
        // exactly one color for the whole line.
        if (dataSet.colors == null) {
            dataSet.colors = new ArrayList<>();
        }
        dataSet.colors.clear();
        dataSet.colors.add(color);
        // Draws no point markers, only the curve filled below it.
        dataSet.drawCircles = false;
        dataSet.drawFilled = true;

        ChartData lineData = new LineData(dataSet);
        for (Iterator iterator = lineData.dataSets.iterator(); iterator.hasNext(); ) {
            DataSet set = (DataSet) iterator.next();
            set.setDrawValues(false);
        }
        lineChart.setData(lineData);
    }
}
