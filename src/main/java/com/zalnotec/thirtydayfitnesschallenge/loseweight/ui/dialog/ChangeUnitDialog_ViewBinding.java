/*
 * Binds the weight and height UnitView of ChangeUnitDialog and sends Cancel and OK clicks to
 * onViewClicked through debouncing listeners. Both fields are set before the listeners are
 * attached, so onViewClicked finds them filled. unbind clears the fields and the listeners, and a
 * second call throws IllegalStateException.
 */
package com.zalnotec.thirtydayfitnesschallenge.loseweight.ui.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.zalnotec.thirtydayfitnesschallenge.loseweight.R;
import com.zalnotec.thirtydayfitnesschallenge.loseweight.ui.view.UnitView;

public class ChangeUnitDialog_ViewBinding implements Unbinder {
  public ChangeUnitDialog target;

  public View viewButtonCancel;

  public View viewButtonOk;

  public ChangeUnitDialog_ViewBinding(final ChangeUnitDialog target, View source) {
    this.target = target;

    View view;
    // Fails at bind time if either id is missing or its view is not a UnitView.
    target.unitWeight = Utils.findRequiredViewAsType(source, R.id.unitWeight, "field 'unitWeight'", UnitView.class);
    target.unitHeight = Utils.findRequiredViewAsType(source, R.id.unitHeight, "field 'unitHeight'", UnitView.class);
    view = Utils.findRequiredView(source, R.id.buttonCancel, "method 'onViewClicked'");
    viewButtonCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.buttonOK, "method 'onViewClicked'");
    viewButtonOk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    ChangeUnitDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.unitWeight = null;
    target.unitHeight = null;

    // The stored button views are the only handles left for removing these listeners once target
    // is cleared.
    viewButtonCancel.setOnClickListener(null);
    viewButtonCancel = null;
    viewButtonOk.setOnClickListener(null);
    viewButtonOk = null;
  }
}
