/*
 * Binds EditBmiDialog's two text fields and two unit pickers, and routes Done and Cancel clicks to
 * onViewClicked, which branches on the view id.
 */
package com.zalnotec.thirtydayfitnesschallenge.loseweight.ui.dialog;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnotec.thirtydayfitnesschallenge.loseweight.R;
import com.zalnotec.thirtydayfitnesschallenge.loseweight.ui.view.UnitView;

public class EditBmiDialog_ViewBinding implements Unbinder {
  public EditBmiDialog target;

  public View viewButtonDone;

  public View viewButtonCancel;

  public EditBmiDialog_ViewBinding(EditBmiDialog target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws with the quoted field name if the layout lacks the id or holds
    // another view type.
    target.editWeight = Utils.findRequiredViewAsType(source, R.id.editWeight, "field 'editWeight'", EditText.class);
    target.unitWeightView = Utils.findRequiredViewAsType(source, R.id.unitWeight, "field 'unitWeightView'", UnitView.class);
    target.editHeight = Utils.findRequiredViewAsType(source, R.id.editHeight, "field 'editHeight'", EditText.class);
    target.unitHeightView = Utils.findRequiredViewAsType(source, R.id.unitHeight, "field 'unitHeightView'", UnitView.class);
    // Button views are kept only so unbind can detach their listeners; they are not fields of the
    // dialog.
    view = Utils.findRequiredView(source, R.id.buttonDone, "method 'onViewClicked'");
    viewButtonDone = view;
    // Debounced listeners drop rapid repeat taps, so one burst of taps on Done does not validate
    // and save twice.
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
    EditBmiDialog target = this.target;
    // Clearing target first makes a second unbind throw; then the fields are nulled and the
    // listeners removed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editWeight = null;
    target.unitWeightView = null;
    target.editHeight = null;
    target.unitHeightView = null;

    viewButtonDone.setOnClickListener(null);
    viewButtonDone = null;
    viewButtonCancel.setOnClickListener(null);
    viewButtonCancel = null;
  }
}
