package com.zalnotec.thirtydayfitnesschallenge.loseweight.ui.dialog;

import android.view.View;
import android.widget.CheckBox;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.zalnotec.thirtydayfitnesschallenge.loseweight.R;

public class ChangeBackgroundMusicDialog$Adapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Binding fails here if the item layout has no view with id chk or that view is not a CheckBox.
   */
  public ChangeBackgroundMusicDialog$Adapter$ViewHolder_ViewBinding(ChangeBackgroundMusicDialog.Adapter.ViewHolder target,
      View source) {
    target.chk = Utils.findRequiredViewAsType(source, R.id.chk, "field 'chk'", CheckBox.class);
  }

  @Override
  public void unbind() {
    // No reference to the holder is kept, so there is nothing to release
  }
}
