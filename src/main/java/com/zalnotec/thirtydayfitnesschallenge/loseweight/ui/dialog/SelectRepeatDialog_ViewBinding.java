/*
 * Wires SelectRepeatDialog to its inflated layout for ButterKnife. The constructor looks up the
 * RecyclerView and both buttons in source, stores the list in the dialog and routes both button
 * clicks to onViewClicked. unbind later undoes all of it.
 */
package com.zalnotec.thirtydayfitnesschallenge.loseweight.ui.dialog;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.zalnotec.thirtydayfitnesschallenge.loseweight.R;

public class SelectRepeatDialog_ViewBinding implements Unbinder {
  public SelectRepeatDialog target;

  public View buttonCancelView;

  public View buttonOkView;

  public SelectRepeatDialog_ViewBinding(final SelectRepeatDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView and findRequiredViewAsType throw if the id is missing from source, so the
    // layout must contain all three views.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.buttonCancel, "method 'onViewClicked'");
    buttonCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.buttonOK, "method 'onViewClicked'");
    buttonOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    SelectRepeatDialog target = this.target;
    // unbind works only once. A second call throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;

    // Removing the click listeners drops their references to the dialog.
    buttonCancelView.setOnClickListener(null);
    buttonCancelView = null;
    buttonOkView.setOnClickListener(null);
    buttonOkView = null;
  }
}
