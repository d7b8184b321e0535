/*
 * Finds the edit and delete buttons in a RoutineMoreDialog layout, attaches EditClickListener and
 * DeleteClickListener to them, and detaches both on unbind.
 */
package com.zalnotec.thirtydayfitnesschallenge.loseweight.ui.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnotec.thirtydayfitnesschallenge.loseweight.R;

public class RoutineMoreDialog_ViewBinding implements Unbinder {
  public RoutineMoreDialog target;

  public View viewButtonEdit;

  public View viewButtonDelete;

  public RoutineMoreDialog_ViewBinding(RoutineMoreDialog target, View source) {
    this.target = target;

    View view;
    // Both buttons are click targets only, so nothing is assigned on the dialog itself; each
    // listener receives this binding.
    view = Utils.findRequiredView(source, R.id.buttonEdit, "method 'onViewClicked'");
    viewButtonEdit = view;
    view.setOnClickListener(new EditClickListener(this));
    view = Utils.findRequiredView(source, R.id.buttonDelete, "method 'onViewClicked'");
    viewButtonDelete = view;
    view.setOnClickListener(new DeleteClickListener(this));
  }

  @Override
  public void unbind() {
    RoutineMoreDialog target = this.target;
    // target is cleared before the listeners are removed, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    viewButtonEdit.setOnClickListener(null);
    viewButtonEdit = null;
    viewButtonDelete.setOnClickListener(null);
    viewButtonDelete = null;
  }
}
