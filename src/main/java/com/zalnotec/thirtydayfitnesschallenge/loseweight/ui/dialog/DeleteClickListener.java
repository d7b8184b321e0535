/*
 * A debounced click listener that RoutineMoreDialog_ViewBinding sets on the delete button; its
 * constructor ignores the binding it receives.
 */
package com.zalnotec.thirtydayfitnesschallenge.loseweight.ui.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public class DeleteClickListener extends DebouncingOnClickListener {

  public DeleteClickListener(RoutineMoreDialog_ViewBinding binding) {
  }

  @Override
  public void doClick(View clicked) {
    throw null;
  }
}
