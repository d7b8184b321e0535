/*
 * Connects a ChangeBackgroundMusicDialog to its inflated layout. It stores the RecyclerView in the
 * dialog's field and sends Cancel and OK clicks to onViewClicked through ButterKnife's
 * DebouncingOnClickListener, which drops a click that comes too soon after the previous one. The
 * button views are kept so unbind can detach their listeners and clear the dialog's field.
 */
package com.zalnotec.thirtydayfitnesschallenge.loseweight.ui.dialog;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.zalnotec.thirtydayfitnesschallenge.loseweight.R;

public class ChangeBackgroundMusicDialog_ViewBinding implements Unbinder {
  public ChangeBackgroundMusicDialog target;

  /**
   * Kept only so unbind can remove the click listener set on it.
   */
  public View viewButtonCancel;

  public View viewButtonOk;

  public ChangeBackgroundMusicDialog_ViewBinding(final ChangeBackgroundMusicDialog target,
      View source) {
    this.target = target;

    View view;
    // Throws at bind time if the id is missing from the layout or the view is not a RecyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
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
    ChangeBackgroundMusicDialog target = this.target;
    // target is cleared first, so a second unbind throws instead of running again on a released
    // dialog.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;

    viewButtonCancel.setOnClickListener(null);
    viewButtonCancel = null;
    viewButtonOk.setOnClickListener(null);
    viewButtonOk = null;
  }
}
