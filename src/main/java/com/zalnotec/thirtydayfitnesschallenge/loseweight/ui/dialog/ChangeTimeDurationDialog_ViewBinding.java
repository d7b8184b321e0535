/*
 * Binds the title and time views of ChangeTimeDurationDialog. It sends clicks on its four buttons
 * (previous, next, Cancel and OK) to a single onViewClicked, which tells them apart by view id.
 * Each listener is a DebouncingOnClickListener, so a tap that comes too soon after another is
 * dropped, even on the step buttons. Each button view is kept in its own field so unbind can
 * detach its listener.
 */
package com.zalnotec.thirtydayfitnesschallenge.loseweight.ui.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.zalnotec.thirtydayfitnesschallenge.loseweight.R;

public class ChangeTimeDurationDialog_ViewBinding implements Unbinder {
  public ChangeTimeDurationDialog target;

  public View viewButtonPrev;

  public View viewButtonNext;

  public View viewButtonCancel;

  public View viewButtonOk;

  public ChangeTimeDurationDialog_ViewBinding(final ChangeTimeDurationDialog target, View source) {
    this.target = target;

    View view;
    // These lookups throw if an id is missing or the view has a different type, so the dialog
    // never holds a wrongly typed field.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.edtTime = Utils.findRequiredViewAsType(source, R.id.edtTime, "field 'edtTime'", EditText.class);
    // The description string names the bound method and appears only in the exception text when
    // the button is missing.
    view = Utils.findRequiredView(source, R.id.buttonPrev, "method 'onViewClicked'");
    viewButtonPrev = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.buttonNext, "method 'onViewClicked'");
    viewButtonNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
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
    ChangeTimeDurationDialog target = this.target;
    // Clearing target first means a second unbind throws instead of reaching released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.edtTime = null;

    // Listeners are removed from the views themselves, which may live longer than this binding, so
    // later taps no longer reach the dialog.
    viewButtonPrev.setOnClickListener(null);
    viewButtonPrev = null;
    viewButtonNext.setOnClickListener(null);
    viewButtonNext = null;
    viewButtonCancel.setOnClickListener(null);
    viewButtonCancel = null;
    viewButtonOk.setOnClickListener(null);
    viewButtonOk = null;
  }
}
