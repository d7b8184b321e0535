package com.zalnotec.thirtydayfitnesschallenge.loseweight.ui.dialog;

import android.view.View;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnotec.thirtydayfitnesschallenge.loseweight.R;

public class RepeatsAdapter$ViewHolder_ViewBinding implements Unbinder {
  public RepeatsAdapter$ViewHolder_ViewBinding(RepeatsAdapter.ViewHolder target, View source) {
    // Throws if the row layout has no chk view or the view is not a CheckBox.
    target.chk = Utils.findRequiredViewAsType(source, R.id.chk, "field 'chk'", CheckBox.class);
  }

  @Override
  public void unbind() {
    // No reference to the holder is kept, so there is nothing to release
  }
}
