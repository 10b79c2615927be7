/*
 * Copies the percent text and the line chart from the inflated layout into MemoryTrendFragment's
 * fields, checking each type. A missing or mistyped view makes this constructor fail.
 */
package com.fenvevel.upok.uis;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvevel.upok.supermemorycleaner.R;
import com.github.mikephil.charting.charts.LineChart;

public class MemoryTrendFragment_ViewBinding implements Unbinder {
  @UiThread
  public MemoryTrendFragment_ViewBinding(MemoryTrendFragment target, View source) {
    target.percent = Utils.findRequiredViewAsType(source, R.id.percent, "field 'percent'", TextView.class);
    target.lineChart = Utils.findRequiredViewAsType(source, R.id.lineChart, "field 'lineChart'", LineChart.class);
  }

  /**
   * Does nothing, so the fields keep their views.
   */
  @Override
  @CallSuper
  public void unbind() {
  }
}
