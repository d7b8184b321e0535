/*
 * Binds the title field of ChangeTitleDialog and sends Cancel and OK clicks to its onViewClicked
 * through debouncing listeners. Both button views are kept so unbind can detach them. unbind can
 * run only once, because it clears target and throws on a second call.
 */
package com.zalnotec.thirtydayfitnesschallenge.loseweight.ui.dialog;

import android.view.View;
import android.widget.EditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.zalnotec.thirtydayfitnesschallenge.loseweight.R;

public class ChangeTitleDialog_ViewBinding implements Unbinder {
  public ChangeTitleDialog target;

  public View viewButtonCancel;

  public View viewButtonOk;

  public ChangeTitleDialog_ViewBinding(final ChangeTitleDialog target, View source) {
    this.target = target;

    View view;
    // Throws during binding if the layout has no edtTitle or that view is not an EditText.
    target.edtTitle = Utils.findRequiredViewAsType(source, R.id.edtTitle, "field 'edtTitle'", EditText.class);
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
    ChangeTitleDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtTitle = null;

    // Detaching the listeners stops later taps on views still on screen from reaching the dialog.
    viewButtonCancel.setOnClickListener(null);
    viewButtonCancel = null;
    viewButtonOk.setOnClickListener(null);
    viewButtonOk = null;
  }
}
