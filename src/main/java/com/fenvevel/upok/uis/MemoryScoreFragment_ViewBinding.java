/*
 * Copies seven views from the inflated layout into MemoryScoreFragment's public fields, looking
 * each one up by id and checking it against the field's type. Butterknife's findRequiredViewAsType
 * fails with an error naming the field if a view is missing or has another type, so the layout
 * must hold all seven ids.
 */
package com.fenvevel.upok.uis;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvevel.upok.supermemorycleaner.R;
import com.mikhaellopez.circularfillableloaders.CircularFillableLoaders;

public class MemoryScoreFragment_ViewBinding implements Unbinder {
  @UiThread
  public MemoryScoreFragment_ViewBinding(MemoryScoreFragment target, View source) {
    target.memory_score = Utils.findRequiredViewAsType(source, R.id.memory_score, "field 'memory_score'", TextView.class);
    target.memory_rate = Utils.findRequiredViewAsType(source, R.id.memory_rate, "field 'memory_rate'", TextView.class);
    target.circularFillableLoaders = Utils.findRequiredViewAsType(source, R.id.circularFillableLoaders, "field 'circularFillableLoaders'", CircularFillableLoaders.class);
    target.battrey = Utils.findRequiredViewAsType(source, R.id.battrey, "field 'battrey'", TextView.class);
    target.sd = Utils.findRequiredViewAsType(source, R.id.sd, "field 'sd'", TextView.class);
    target.process_txt = Utils.findRequiredViewAsType(source, R.id.process_txt, "field 'process_txt'", TextView.class);
    target.one_key_clean = Utils.findRequiredViewAsType(source, R.id.one_key_clean, "field 'one_key_clean'", CardView.class);
  }

  /**
   * Does nothing, so the fragment's fields keep their views after unbind.
   */
  @Override
  @CallSuper
  public void unbind() {
  }
}
