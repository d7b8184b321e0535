/*
 * Connects TTSSelectionDialog to its layout through ButterKnife. The constructor finds the message
 * text and both buttons in source and stores them in the dialog's fields. It sends clicks on
 * either button to onViewClicked through debouncing listeners. unbind reverses this in one pass
 * and may be called only once.
 */
package com.zalnotec.thirtydayfitnesschallenge.loseweight.ui.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.zalnotec.thirtydayfitnesschallenge.loseweight.R;

public class TTSSelectionDialog_ViewBinding implements Unbinder {
  public TTSSelectionDialog target;

  public View buttonLeftView;

  public View buttonRightView;

  public TTSSelectionDialog_ViewBinding(final TTSSelectionDialog target, View source) {
    this.target = target;

    View view;
    target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tvMessage, "field 'tvMessage'", TextView.class);
    // One lookup serves both as the bound Button field and as the click target. castView throws if
    // the view is not a Button.
    view = Utils.findRequiredView(source, R.id.buttonLeft, "field 'buttonLeft' and method 'onViewClicked'");
    target.buttonLeft = Utils.castView(view, R.id.buttonLeft, "field 'buttonLeft'", Button.class);
    buttonLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.buttonRight, "field 'buttonRight' and method 'onViewClicked'");
    target.buttonRight = Utils.castView(view, R.id.buttonRight, "field 'buttonRight'", Button.class);
    buttonRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    TTSSelectionDialog target = this.target;
    // A second unbind throws, since target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMessage = null;
    target.buttonLeft = null;
    target.buttonRight = null;

    // The listeners can still be cleared after the dialog's fields are nulled, because the button
    // views are also held in buttonLeftView and buttonRightView.
    buttonLeftView.setOnClickListener(null);
    buttonLeftView = null;
    buttonRightView.setOnClickListener(null);
    buttonRightView = null;
  }
}
