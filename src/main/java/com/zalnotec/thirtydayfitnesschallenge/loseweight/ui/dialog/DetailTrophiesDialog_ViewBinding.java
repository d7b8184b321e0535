/*
 * Binds DetailTrophiesDialog's image, texts and share button, and routes both share and close
 * clicks to its onViewClicked, which tells them apart by view id.
 */
package com.zalnotec.thirtydayfitnesschallenge.loseweight.ui.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnotec.thirtydayfitnesschallenge.loseweight.R;

public class DetailTrophiesDialog_ViewBinding implements Unbinder {
  public DetailTrophiesDialog target;

  public View viewButtonShare;

  public View viewButtonClose;

  public DetailTrophiesDialog_ViewBinding(DetailTrophiesDialog target, View source) {
    this.target = target;

    View view;
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tvDesc, "field 'tvDesc'", TextView.class);
    // The share button is both a field and a click target, so the same view is stored on the
    // dialog and also kept here for unbinding.
    view = Utils.findRequiredView(source, R.id.buttonShare, "field 'buttonShare' and method 'onViewClicked'");
    target.buttonShare = view;
    viewButtonShare = view;
    // Both listeners pass the clicked view through so the switch in onViewClicked can match its
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.buttonClose, "method 'onViewClicked'");
    viewButtonClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    DetailTrophiesDialog target = this.target;
    // Clearing target first makes any second unbind throw; afterwards the fields are nulled and
    // the listeners detached so the views stop referencing the dialog.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
    target.tvTitle = null;
    target.tvDesc = null;
    target.buttonShare = null;

    viewButtonShare.setOnClickListener(null);
    viewButtonShare = null;
    viewButtonClose.setOnClickListener(null);
    viewButtonClose = null;
  }
}
