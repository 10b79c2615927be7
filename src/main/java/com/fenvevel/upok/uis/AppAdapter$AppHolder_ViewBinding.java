/*
 * Wires the four views of an AppAdapter row into an AppHolder, looking each one up by id in the
 * row view and casting it to its widget type.
 */
package com.fenvevel.upok.uis;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvevel.upok.supermemorycleaner.R;

public class AppAdapter$AppHolder_ViewBinding implements Unbinder {
  /**
   * A required view that is missing or of another type makes the lookup throw, with the quoted
   * field name in the message; unbind clears nothing.
   */
  @UiThread
  public AppAdapter$AppHolder_ViewBinding(AppAdapter.AppHolder target, View source) {
    target.item_icon = Utils.findRequiredViewAsType(source, R.id.item_icon, "field 'item_icon'", ImageView.class);
    target.item_name = Utils.findRequiredViewAsType(source, R.id.item_name, "field 'item_name'", TextView.class);
    target.item_uninstall = Utils.findRequiredViewAsType(source, R.id.item_uninstall, "field 'item_uninstall'", Button.class);
    target.item_open = Utils.findRequiredViewAsType(source, R.id.item_open, "field 'item_open'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
  }
}
