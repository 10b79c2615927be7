/*
 * Copies seven views from the inflated layout into MemoryCleanActivity's public fields, looking
 * each one up by id and checking it against the field's type. Butterknife's findRequiredViewAsType
 * fails with an error naming the field when a view is missing or has another type, so the layout
 * must hold all seven ids.
 */
package com.fenvevel.upok.uis;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvevel.upok.supermemorycleaner.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class MemoryCleanActivity_ViewBinding implements Unbinder {
  @UiThread
  public MemoryCleanActivity_ViewBinding(MemoryCleanActivity target, View source) {
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.memory_clean = Utils.findRequiredViewAsType(source, R.id.memory_clean, "field 'memory_clean'", FloatingActionButton.class);
    target.progress_root = Utils.findRequiredViewAsType(source, R.id.progress_root, "field 'progress_root'", FrameLayout.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
    target.progress_txt = Utils.findRequiredViewAsType(source, R.id.progress_txt, "field 'progress_txt'", TextView.class);
    target.rocket_icon = Utils.findRequiredViewAsType(source, R.id.rocket_icon, "field 'rocket_icon'", ImageView.class);
    target.u_mobile_is_fast = Utils.findRequiredViewAsType(source, R.id.u_mobile_is_fast, "field 'u_mobile_is_fast'", TextView.class);
  }

  /**
   * Does nothing, so after unbind the activity's fields still point at the same views.
   */
  @Override
  @CallSuper
  public void unbind() {
  }
}
