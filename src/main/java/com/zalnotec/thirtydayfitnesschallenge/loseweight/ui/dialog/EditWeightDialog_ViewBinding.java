/*
 * Binds EditWeightDialog's weight field and unit picker, and sends Done and Cancel clicks to
 * onViewClicked, which picks the action by view id; unbind reverses the binding.
 */
package com.zalnotec.thirtydayfitnesschallenge.loseweight.ui.dialog;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnotec.thirtydayfitnesschallenge.loseweight.R;
import com.zalnotec.thirtydayfitnesschallenge.loseweight.ui.view.UnitView;

public class EditWeightDialog_ViewBinding implements Unbinder {
  public EditWeightDialog target;

  public View viewButtonDone;

  public View viewButtonCancel;

  public EditWeightDialog_ViewBinding(EditWeightDialog target, View source) {
    this.target = target;

    View view;
    // Required lookups throw with the quoted name if the id is missing or the view is of another
    // type.
    target.editWeight = Utils.findRequiredViewAsType(source, R.id.editWeight, "field 'editWeight'", EditText.class);
    target.unitWeight = Utils.findRequiredViewAsType(source, R.id.unitWeight, "field 'unitWeight'", UnitView.class);
    view = Utils.findRequiredView(source, R.id.buttonDone, "method 'onViewClicked'");
    viewButtonDone = view;
    // Debounced, so a quick double tap on Done reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.buttonCancel, "method 'onViewClicked'");
    viewButtonCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    EditWeightDialog target = this.target;
    // target is cleared first so a repeat unbind throws; the dialog's fields and the button
    // listeners are then released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editWeight = null;
    target.unitWeight = null;

    viewButtonDone.setOnClickListener(null);
    viewButtonDone = null;
    viewButtonCancel.setOnClickListener(null);
    viewButtonCancel = null;
  }
}
